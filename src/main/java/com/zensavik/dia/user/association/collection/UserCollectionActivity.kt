/*
 * Builds a tabbed pager from fragments supplied by services looked up through ServiceLocator.
 * initData reads a RouterBean from the intent, falling back to one for the current user with
 * routing type "my_pub". getLayoutView inflates the binding, which setViewData then uses.
 * setViewData fills tabs with a posts tab and a trial tab, hands them to the pager adapter and tab
 * widget, and narrows the tab widget.
 */
package com.zensavik.dia.user.association.collection

import androidx.core.view.updateLayoutParams
import app.user.binding.UserCollectionBinding
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import tabs.TabItem
import tabs.TabPagerAdapter
import services.PostsFeatureService
import services.ServiceLocator
import services.TrialFeatureService

class UserCollectionActivity : BaseActivityUseKotlin() {
    private lateinit var binding: UserCollectionBinding

    private lateinit var routerBean: RouterBean
    private val tabs = ArrayList<TabItem>()

    override fun initData() {
        super.initData()
        // The fallback applies when the extra is missing or is not a RouterBean.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: run {
            RouterBean().apply {
                routingType = "my_pub"
                routingParameter = GlobalData.getInstance().userId
            }
        }
    }

    override fun getLayoutView() = UserCollectionBinding.inflate(layoutInflater).apply {
        // binding is lateinit, so setViewData needs this assignment to have happened first.
        this@UserCollectionActivity.binding = this
    }.root

    override fun setViewData() {
        super.setViewData()
        // If a service or its fragment is null, that tab is skipped, so tabs may hold zero, one or
        // two entries, with posts before trial when both are present.
        ServiceLocator.getInstance().getService(PostsFeatureService::class.java)
            ?.createPostsListFragment("my_pub")
            ?.apply {
                tabs.add(TabItem("帖子", this))
            }
        ServiceLocator.getInstance().getService(TrialFeatureService::class.java)
            ?.createTrialListFragment("my_pub")
            ?.apply {
                tabs.add(TabItem("试验", this))
            }
        binding.viewPager.adapter = TabPagerAdapter(this, tabs)
        binding.tabWidget.setTabs(tabs, binding.viewPager)

        binding.tabWidget.updateLayoutParams {
            // Width scales to 184/375 of the screen width; for example, 1080 px gives 529.92,
            // which truncates to 529.
            width = (resources.displayMetrics.widthPixels * 184.0 / 375.0).toInt()
        }
    }

}
