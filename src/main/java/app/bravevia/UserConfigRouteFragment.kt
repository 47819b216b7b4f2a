/*
 * Loads the user config before a task route, then hands the resolved task URL to the activity and
 * removes itself. show places it over the activity's content view, at most once per tag, with the
 * RouterBean in its arguments. setViewData observes the config, reads the bean and starts the
 * load. handleResult shows the empty view on null, error or missing data, and on success publishes
 * the URL through the activity-scoped TaskWebViewModel.
 */
package app.bravevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import account.UserConfigViewModel
import app.binding.FragmentTaskWebViewControllerBinding
import app.resource.TaskRouter
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.userinfo.UserConfigBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean

class UserConfigRouteFragment : BaseFragment<FragmentTaskWebViewControllerBinding>() {

    companion object {
        fun show(activity: FragmentActivity, routerBean: RouterBean?) {
            // An existing instance with the same tag blocks a second add; a null routerBean is
            // stored as it is.
            val mFrag = activity.supportFragmentManager.findFragmentByTag("GetUrlFromUserConfigControlFragment")
            if (mFrag == null) {
                val fragment = UserConfigRouteFragment()
                val bundle = Bundle()
                bundle.putSerializable("RouterBean", routerBean)
                fragment.arguments = bundle
                val fg_tr = activity.supportFragmentManager.beginTransaction()
                fg_tr.add(android.R.id.content, fragment, "GetUrlFromUserConfigControlFragment")
                fg_tr.commit()
            }
        }
    }

    private val configViewModel by viewModels<UserConfigViewModel>()

    private var routerBean: RouterBean? = null

    private val routeViewModel by activityViewModels<TaskWebViewModel>()

    /**
     * Any status other than ERROR or SUCCESS leaves the view unchanged.
     */
    private fun handleResult(result: LoadDataResult<UserConfigBean>?) {
        if (result == null) {
            binding.emptyLayout.showEmptyView(true)
        } else {
            when (result.status) {
                LoadDataStatus.ERROR -> binding.emptyLayout.showEmptyView(true)
                LoadDataStatus.SUCCESS -> {
                    if (result.data == null) {
                        binding.emptyLayout.showEmptyView(true)
                    } else {
                        binding.emptyLayout.showEmptyView(false)
                        // 结束掉此fragment
                        routeViewModel.setResult(TaskRouter.resolveTaskUrl(routerBean))
                        parentFragmentManager.beginTransaction().remove(
                            this@UserConfigRouteFragment
                        ).commit()
                    }
                }
                else -> {}
            }
        }
    }

    override fun setViewData() {
        super.setViewData()

        // The fragment itself is the lifecycle owner, so results stop arriving once it is
        // destroyed.
        configViewModel.getConfig().observe(this) {
            handleResult(it)
        }

        // routerBean has to be set before a success result arrives, because handleResult resolves
        // the URL from it.
        routerBean = this.arguments?.getSerializable("RouterBean") as? RouterBean

        configViewModel.loadConfig()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentTaskWebViewControllerBinding = FragmentTaskWebViewControllerBinding.inflate(inflater, parent, false)

}
