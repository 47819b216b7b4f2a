/*
 * Draws a row of equal-width text tabs above a sliding bar and keeps both in step with a
 * ViewPager2. setTabs builds one TextView per TabItem, attaches the page-change callback and moves
 * the pager to the starting index. After that the pager drives everything: scroll events move the
 * bar through updateIndicator, and page selection restyles the tabs through updateSelection. A tab
 * click only asks the pager to change page and leaves the rest to those callbacks. The callback is
 * removed when the widget leaves the window.
 */
package com.zensavik.dia.user.association.follows

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import tabs.TabItem
import ui.recycler.DisplayUtils

class UserModulesTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var tabs = ArrayList<TabItem>()
    private var viewPager: ViewPager2? = null
    /**
     * Tracks the pager's current page; onTabClick compares against it to ignore taps on the tab
     * already shown.
     */
    private var selectedIndex: Int = 0

    private val selectedColor = Color.parseColor("#FF222222")  // 深灰色
    private val unselectedColor = Color.parseColor("#FF666666")  // 浅灰色

    // 指示器尺寸
    private val indicatorWidth = DisplayUtils.dpToPx(20f)
    /**
     * Both sizes are in pixels; the bar's gravity pins it to the bottom edge, and updateIndicator
     * centres it under a tab.
     */
    private val indicatorHeight = DisplayUtils.dpToPx(2f)

    private val tabContainer: LinearLayout
    private val indicator: View

    init {
        // 创建Tab容器
        tabContainer = LinearLayout(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
            )
            orientation = LinearLayout.HORIZONTAL
        }

        // 创建指示器
        indicator = View(context).apply {
            layoutParams = LayoutParams(
                indicatorWidth,
                indicatorHeight,
                Gravity.BOTTOM
            )
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFED5824"))
                // A radius of half the height gives the bar fully rounded ends.
                cornerRadius = indicatorHeight / 2f
            }
        }

        // Only the tab row is added here; the bar is added later in setTabs, so it draws on top of
        // the tabs.
        addView(tabContainer)
    }

    fun setTabs(
        tabs: ArrayList<TabItem>,
        viewPager: ViewPager2?,
        selectedIndex: Int = 0
    ) {
        this.tabs = tabs
        this.tabContainer.removeAllViews()

        // 添加Tab视图
        tabs.forEachIndexed { index, item ->
            val tabView = TextView(context).apply {
                text = item.title
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                gravity = Gravity.CENTER
                // Zero width with weight 1 splits the row equally, which updateIndicator relies on
                // when it divides the measured width by the tab count.
                layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
                // The index is stored as the tag so the one shared click handler can tell which
                // tab was tapped.
                tag = index
                setOnClickListener(::onTabClick)
            }
            tabContainer.addView(tabView)
        }

        // 添加指示器
        addView(indicator)

        // 关联ViewPager
        this.viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        this.viewPager = viewPager
        // The old pager's callback is removed first, so a widget moved to another pager is not
        // driven by both.
        this.viewPager?.registerOnPageChangeCallback(pageChangeCallback)

        // 设置初始选中状态
        this.selectedIndex = selectedIndex
        // Without animation, so the starting page shows at once instead of scrolling into place.
        this.viewPager?.setCurrentItem(this.selectedIndex, false)
    }

    /**
     * 处理Tab点击
     */
    private fun onTabClick(view: View) {
        val clickIndex = view.tag as? Int ?: return
        if (clickIndex != selectedIndex) {
            // This scrolls smoothly by default; the tab styles change only when onPageSelected
            // fires for the new page.
            viewPager?.setCurrentItem(clickIndex)
        }
    }

    /**
     * ViewPager页面变化回调
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            // This fires repeatedly during a drag or settle, so the bar follows the swipe instead
            // of jumping when the page changes.
            updateIndicator(position, positionOffset)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            updateSelection(position)
        }
    }

    /**
     * 更新选中状态
     */
    private fun updateSelection(position: Int) {
        selectedIndex = position
        tabContainer.children.forEachIndexed { index, view ->
            (view as? TextView)?.let { tabView ->
                styleTab(tabView, index == selectedIndex)
            }
        }
    }

    /**
     * 设置Tab样式
     */
    private fun styleTab(view: TextView, selected: Boolean) {
        if (selected) {
            view.setTextColor(selectedColor)
            view.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            view.setTextColor(unselectedColor)
            view.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }

    /**
     * 更新指示器位置
     */
    private fun updateIndicator(position: Int, positionOffset: Float) {
        val tabCount = tabContainer.childCount
        if (tabCount == 0) return

        val tabWidth = measuredWidth * 1f / tabCount
        val offset = when {
            // Clamping keeps the offset within 0 to 1, so the bar never moves more than one tab
            // past the reported position.
            positionOffset < 0 -> 0f
            positionOffset > 1 -> 1f
            else -> positionOffset
        }

        // The bar's left edge is the start of the current tab, plus the gap that centres the bar,
        // plus the part of a tab already scrolled. For example, a 1000 px width with 4 tabs gives
        // a tabWidth of 250; with a 60 px bar at position 1 and offset 0.5, the edge lands at 250
        // + 95 + 125 = 470.
        val left = tabWidth * position + (tabWidth - indicatorWidth) / 2f + tabWidth * offset
        with(indicator.layoutParams as LayoutParams) {
            leftMargin = left.toInt()
            // Reassigning the same params object makes the view request a new layout, which
            // applies the changed margin.
            indicator.layoutParams = this
        }
    }

    override fun onDetachedFromWindow() {
        // Unregistering here stops a pager that outlives the widget from calling into it and
        // keeping it reachable.
        viewPager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDetachedFromWindow()
    }
}
