/*
 * Shows the accounts, topics and other items a user follows, as pages in a ViewPager2 under a
 * custom tab row. initData works out whose follows these are from the RouterBean extra and falls
 * back to the signed-in user. initView picks the title from that. setViewData builds one tab list
 * and hands it to both the pager adapter and UserModulesTabWidget. The user tab is always present,
 * while each later tab appears only when its service is registered in ServiceLocator and returns a
 * fragment, so there are one to five tabs.
 */
package com.zensavik.dia.user.association.follows

import android.text.TextUtils
import android.view.View
import app.user.binding.UserFollowsBinding
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.zensavik.dia.user.association.fans.UserFansListOrFollowListFragment
import com.lornerel.platform.yysrouter.RouterBean
import tabs.TabItem
import tabs.TabPagerAdapter
import services.DoctorFragmentFactory
import services.PostsFeatureService
import services.ServiceLocator
import services.SiteFragmentFactory

class UserFollowsActivity :BaseActivityUseKotlin() {
    /**
     * The pager adapter and the tab widget share this list, so its order is both the page order
     * and the tab order.
     */
    private val tabs = ArrayList<TabItem>()
    private lateinit var routerBean: RouterBean
    private lateinit var binding: UserFollowsBinding

    override fun getLayoutView(): View {
        binding = UserFollowsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra, or one of the wrong type, falls back to the signed-in user's own follow
        // list, so routerBean is set after this; isSelf and setViewData read it and would throw if
        // they ran before this assignment.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean().apply {
                routingType = "md_user_follow"
                routingParameter = GlobalData.getInstance().userId
            }

    }

    private fun isSelf(): Boolean {
        // TextUtils.equals treats two nulls as equal, so a null routingParameter with no stored
        // user id counts as the user's own page.
        return TextUtils.equals(routerBean.routingParameter, GlobalData.getInstance().userId)
    }

    override fun initView() {
        super.initView()
        if (isSelf()) {
            binding.titleLayout.setTitleText("我的关注")
        } else {
            binding.titleLayout.setTitleText("TA的关注")
        }
    }

    override fun setViewData() {
        super.setViewData()
        tabs.add(
            TabItem(
                title = "用户",
                fragment = UserFansListOrFollowListFragment.newInstance(
                    routerBean.routingParameter,
                    UserFansFollowStatusManager.BusinessType.follow
                )
            )
        )

        // 获取PostsFeatureService并创建TopicListFragment
        ServiceLocator.getInstance().get(PostsFeatureService::class.java)
            ?.createTopicListFragment(routerBean.routingParameter)?.let {
                tabs.add(
                    TabItem(
                        title = "话题",
                        fragment = it
                    )
                )
            }

        // 使用PostsFeatureService创建专题列表Fragment
        val subjectListFragment = ServiceLocator.getInstance()
            .get(PostsFeatureService::class.java)
            ?.createSubjectListFragment(routerBean.routingParameter)
        subjectListFragment?.let {
            tabs.add(
                TabItem(
                    title = "专题",
                    fragment = it
                )
            )
        }

        // 使用SiteFragmentFactory创建中心列表Fragment
        val siteFragmentFactory = ServiceLocator.getInstance().get(SiteFragmentFactory::class.java)
        // The site factory also gets the routing type and whether this is the user's own page; a
        // null factory or a null fragment just leaves the tab out, as with the topic and subject
        // tabs above.
        siteFragmentFactory?.createSiteListFragment(routerBean.routingParameter, routerBean.routingType, isSelf())?.let {
            tabs.add(
                TabItem(
                    title = "中心",
                    fragment = it
                )
            )
        }

        // 使用DoctorFragmentFactory创建关注研究者列表Fragment
        val doctorFragmentFactory = ServiceLocator.getInstance().get(DoctorFragmentFactory::class.java)
        doctorFragmentFactory?.createDoctorListInUserFollowFragment(routerBean.routingParameter)?.let {
            tabs.add(
                TabItem(
                    title = "研究者",
                    fragment = it
                )
            )
        }
        // Keeps up to two pages on either side of the current one created and laid out, so
        // neighbouring tabs are ready before they are swiped to.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = TabPagerAdapter(this, tabs)
        // The widget gets the same list and the pager, so its titles line up index by index with
        // the adapter's pages.
        binding.tabWidget.setTabs(tabs, binding.viewPager)
    }
}
