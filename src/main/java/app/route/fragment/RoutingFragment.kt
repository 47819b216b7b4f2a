/*
 * Hosts a container that swaps in either the master site search screen or a site detail screen.
 * The choice is driven by the site id in a view model shared with the activity. Each new siteId
 * value replaces the child fragment inside masterSiteOrSearchLayout, so the screen follows the
 * latest id.
 */
package app.route.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import app.databinding.FragmentHomeMasterSiteContainerBinding
import app.viewmodel.site.SiteViewModel
import com.zensavik.dia.site.detail.SiteDetailFragment
import com.zensavik.dia.site.master.MasterSiteSearchFragment
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean

class RoutingFragment : BaseFragment<FragmentHomeMasterSiteContainerBinding>() {

    private val viewModel: SiteViewModel by activityViewModels()

    override fun initData() {
        super.initData()

        // A site id of 0 shows the master site search, any other value the site detail
        viewModel.siteId.observe(this) {
            // Returns before binding is read when isViewAlive reports that the view is gone.
            if(!isViewAlive()) return@observe
            if(it == null || it != 0){
                // A null id also takes this branch, and the id text is passed as the second
                // RouterBean argument.
                SiteDetailFragment.show(childFragmentManager, binding.masterSiteOrSearchLayout.id, RouterBean("app_home_master_site_tab", it.toString(), ""))
            }else{
                MasterSiteSearchFragment.show(childFragmentManager, binding.masterSiteOrSearchLayout.id)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeMasterSiteContainerBinding {
        return FragmentHomeMasterSiteContainerBinding.inflate(
            inflater,
            container,
            false
        )
    }
}
