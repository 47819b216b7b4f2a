/*
 * Builds a tabbed history screen for a user. initData keeps the RouterBean passed in the intent,
 * or builds one with routing type "inner_my_history" and the current user id. setViewData asks the
 * ServiceLocator for the posts, course and trial services in that order. Each one adds a tab only
 * when both the service and the fragment it creates are non-null. The collected list then feeds
 * both the view pager and the tab widget.
 */
package com.zensavik.dia.user.association.history

import android.view.View
import androidx.fragment.app.Fragment
import app.user.binding.UserHistoryListBinding
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.zensavik.dia.user.association.follows.UserModulesTabWidget
import com.lornerel.platform.yysrouter.RouterBean
import tabs.TabItem
import tabs.TabPagerAdapter
import services.PostsFeatureService
import services.ServiceLocator
import services.TrainCourseListProvider
import services.TrialFeatureService

/**
 * 用户的历史记录列表
 */
class UserHistoryListActivity : BaseActivityUseKotlin() {
    private lateinit var binding: UserHistoryListBinding
    private var routerBean: RouterBean? = null
    /**
     * Tabs appear in the order they are added here, and the same list backs both the pager adapter
     * and the tab widget, so the two stay aligned.
     */
    private val tabItems = ArrayList<TabItem>()
    override fun getLayoutView(): View {
        binding = UserHistoryListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The as? cast gives null when the extra is missing or is not a RouterBean, and either
        // case falls through to the default bean.
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean)
            ?: RouterBean().apply {
                this.routingType = "inner_my_history"
                this.routingParameter = GlobalData.getInstance().userId
            }
    }

    override fun setViewData() {
        super.setViewData()
        ServiceLocator.getInstance().get(PostsFeatureService::class.java)?.let {
            // 帖子
            it.createPostsListFragment("inner_my_history")?.let { fragment ->
                tabItems.add(TabItem("帖子", fragment))
            }
        }
        ServiceLocator.getInstance().get(TrainCourseListProvider::class.java)?.let {
            // 课程
            it.createTrainCourseListInUserHistoryFragment()?.let { fragment ->
                tabItems.add(TabItem("课程", fragment))
            }
        }
        ServiceLocator.getInstance().get(TrialFeatureService::class.java)?.let {
            // 试验
            it.createTrialListFragment("inner_my_history")?.let { fragment ->
                tabItems.add(TabItem("试验", fragment))
            }
        }
        // When none of the three services or fragments is available, the list is empty and the
        // pager has no pages.
        binding.viewPager.adapter = TabPagerAdapter(this, tabItems)
        binding.tabWidget.setTabs(tabItems, binding.viewPager)
    }
}
