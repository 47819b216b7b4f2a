/*
 * Lays out a horizontal bottom bar where each tab view is paired with the fragment at the same
 * index, and switches the visible fragment inside one container. setup stores the host activity
 * and container id, then hands the lists to setTabs, which adds the views and selects tab 0. Every
 * public method except setup and setOnTabSelectListener first asks isReady, so calls made before
 * setup, or after a setup with unusable lists, do nothing. Clicks and callers both go through
 * setCurrentTab, which updates view selection, commits one fragment transaction and then notifies
 * the listener.
 */
package com.zensavik.dia.ui.widget.tab.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zensavik.dia.common.bean.userinfo.MainHospitalBean
import ui.recycler.DisplayUtils.dpToPx
import listener.OnTabSelectListener
import app.res4.DrawableIds

class HomeBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var fragmentActivity: FragmentActivity? = null
    private var containerId: Int = 0

    private var homeTabs: List<View>? = null
    private var homeTabFragments: List<Fragment>? = null

    /** 底部 Tab 切换监听 */
    private var tabSelectListener: OnTabSelectListener? = null

    /**
     * -1 means nothing is selected yet, so the first setCurrentTab(0) is never treated as a
     * repeat.
     */
    private var currentTab: Int = -1

    init {
        orientation = HORIZONTAL
    }

    /**
     * Empty or mismatched lists are ignored without error, and any earlier tabs and fragments are
     * kept.
     */
    private fun setTabs(tabs: List<View>, fragments: List<Fragment>) {
        if (tabs.isEmpty()) return
        if (tabs.size != fragments.size) return

        homeTabs = tabs
        homeTabFragments = fragments

        removeAllViews()
        tabs.forEachIndexed { index, tabView ->
            tabView.isSelected = currentTab == index
            // The tag carries the index that the click listener reads back. Each view gets weight
            // 1 and a fixed 53dp height, so all tabs share the width evenly.
            tabView.tag = index
            addView(
                tabView,
                LayoutParams(0, dpToPx(53f), 1f)
            )
            tabView.setOnClickListener { (it.tag as? Int)?.let { setCurrentTab(it) } }
        }

        // Relies on setup having assigned the activity and container id first, because selecting
        // tab 0 adds fragment 0 to that container.
        setCurrentTab(0)
    }

    /** 检查数据是否已经准备完毕 */
    private fun isReady(): Boolean {
        if (fragmentActivity == null) {
            return false
        }
        val homeTabs = this.homeTabs ?: return false
        val homeTabFragments = this.homeTabFragments ?: return false
        if (containerId == 0) return false
        // Repeats the list checks from setTabs. Together with the activity and container checks
        // above, a zero container id or unequal lists leave the gated public methods inert.
        return !(homeTabs.isEmpty() || homeTabs.size != homeTabFragments.size)
    }

    /** 隐藏指定 TabView 的徽标 */
    fun hideBadge(tabIndex: Int) {
        if (!isReady()) return
        // getOrNull and the safe cast let an out-of-range index, or a tab of another type such as
        // the center tab, pass silently.
        val homeTabView: HomeTextTabWidget? =
            homeTabs!!.getOrNull(tabIndex) as? HomeTextTabWidget
        homeTabView?.setBadgeVisible(false)
    }

    /** 显示指定 TabView 的徽标 */
    fun showBadge(tabIndex: Int) {
        if (!isReady()) return
        val homeTabView: HomeTextTabWidget? =
            homeTabs!!.getOrNull(tabIndex) as? HomeTextTabWidget
        homeTabView?.setBadgeVisible(true)
    }

    fun setup(
        fragmentActivity: FragmentActivity, containerId: Int,
        homeTabs: List<View>, fragments: List<Fragment>
    ) {
        this.fragmentActivity = fragmentActivity
        this.containerId = containerId
        setTabs(homeTabs, fragments)
    }

    fun setCenterTabData(mainHospitalBean: MainHospitalBean?){
        if (!isReady()) return
        // Index 2 is where createTabs places the HomeCenterTabWidget. With any other tab list the
        // cast fails and nothing changes.
        val homeTabView: HomeCenterTabWidget? =
            homeTabs!!.getOrNull(2) as? HomeCenterTabWidget
        homeTabView?.setIconUrl(mainHospitalBean)
    }

    fun setCurrentTab(tabIndex: Int) {
        if (!isReady()) return
        if (tabIndex == currentTab) return
        // Out-of-range indices are ignored and currentTab is kept.
        if (tabIndex < 0 || tabIndex > homeTabs!!.size - 1) return

        val fragmentTransaction = fragmentActivity!!.supportFragmentManager!!.beginTransaction()
        // Example with five tabs and tabIndex 3: fragment 3 is shown if it is already added, or
        // else added to containerId. Every other added fragment is hidden, and fragments never
        // added stay out of the transaction.
        homeTabs!!.forEachIndexed { index, view ->
            val fragment = homeTabFragments!![index]
            if (tabIndex == index) {
                view.isSelected = true
                if (fragment.isAdded) {
                    fragmentTransaction.show(fragment)
                } else {
                    fragmentTransaction.add(containerId, fragment)
                }
            } else {
                view.isSelected = false
                if (fragment.isAdded) {
                    fragmentTransaction.hide(fragment)
                }
            }
        }
        // commit schedules the transaction rather than running it at once. currentTab and the
        // listener are therefore updated before the fragment change is applied.
        fragmentTransaction.commit()
        currentTab = tabIndex

        /** 回调 [tabSelectListener] */
        tabSelectListener?.onTabSelect(tabIndex)
    }

    fun setOnTabSelectListener(listener: OnTabSelectListener?) {
        tabSelectListener = listener
    }

    /**
     * Builds the five default tab views in bar order, with the icon-only center tab at index 2.
     * The fragments passed to setup must follow the same order.
     */
    companion object TabFactory {
        /**
         * 创建底部 Tab TabView
         */
        fun createTabs(context: Context): List<View> {
            return listOf(
                HomeTextTabWidget(context).apply {
                    setData(
                        "首页",
                        DrawableIds.tabbar_home_press,
                        DrawableIds.tabbar_home
                    )
                },
                HomeTextTabWidget(context).apply {
                    setData(
                        "关注",
                        DrawableIds.tabbar_recommend_press,
                        DrawableIds.tabbar_recommend
                    )
                },
                HomeCenterTabWidget(context),
                HomeTextTabWidget(context).apply {
                    setData(
                        "消息",
                        DrawableIds.tabbar_message_press,
                        DrawableIds.tabbar_message
                    )
                },
                HomeTextTabWidget(context).apply {
                    setData(
                        "我的",
                        DrawableIds.tabbar_mine_press,
                        DrawableIds.tabbar_mine
                    )
                }
            )
        }
    }

}
