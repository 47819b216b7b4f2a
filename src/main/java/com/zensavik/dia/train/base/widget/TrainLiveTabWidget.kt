/*
 * Builds a vertical strip: a horizontal row of text tabs with an indicator line beneath, kept in
 * step with a ViewPager. setupWithViewPager fills the row from the TabItem list, wires each tab's
 * click to the pager and registers one page listener. That listener drives LEFT_MARGIN while
 * swiping and setSelectedTab when a page settles. selectedIndex is the state that both the
 * listener and the posted initial placement read.
 */
package com.zensavik.dia.train.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.res4.R
import ui.recycler.DisplayUtils
import com.zensavik.dia.common.base.TabItem

/**
 * 直播页 Tab 控件
 * 支持选中指示线和 ViewPager 联动。
 */
class TrainLiveTabWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Holds one TextView per tab, and each child's index matches its page index.
     */
    private val tabContainer: LinearLayout
    private val indicator: View
    private var viewPager: ViewPager? = null

    /**
     * Index of the bold tab. setSelectedTab compares against it to skip a repeat selection.
     */
    private var selectedIndex = 0
    private val selectedColor = Color.parseColor("#ff222222")
    private val normalColor = Color.parseColor("#ff666666")

    private var indicatorWidth = 0
    /**
     * The same instance is used for the widget's whole lifetime, so removing it before adding it
     * keeps the pager from holding it twice.
     */
    private var pageListener = LivePageListener(this)

    init {
        orientation = VERTICAL

        tabContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(tabContainer)

        indicatorWidth = DisplayUtils.dpToPx(20f)
        indicator = View(context).apply {
            background = ContextCompat.getDrawable(
                context, R.drawable.shape_corners_1dp_solid_ffed5824
            )
            layoutParams = LayoutParams(indicatorWidth, DisplayUtils.dpToPx(2f))
        }
        addView(indicator)
        // Stays hidden until setupWithViewPager receives a non-empty tab list.
        indicator.visibility = View.INVISIBLE
    }

    private fun createTab(title: String, isSelected: Boolean): TextView {
        return TextView(context).apply {
            text = title
            if (isSelected) {
                setTextColor(selectedColor)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                setTextColor(normalColor)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            // The 12 dp side padding is part of each tab's measured width, so the indicator
            // centres on the text plus its padding.
            setPadding(
                DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(12f),
                DisplayUtils.dpToPx(12f), DisplayUtils.dpToPx(3.5f)
            )
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * Offsets by position times the current tab's measured width, plus the swiped fraction of that
     * width, plus half the leftover space. With tabs 120 px wide, a 60 px indicator, position 1
     * and offset 0.5, that is 120 + 60 + 30 = 210 px. Every earlier tab is counted at the current
     * tab's width.
     */
    private fun LEFT_MARGIN(position: Int, positionOffset: Float) {
        val lp = indicator.layoutParams as LayoutParams
        val tab = tabContainer.getChildAt(position)
        val translation = position * tab.measuredWidth + (tab.measuredWidth * positionOffset).toInt()
        lp.leftMargin = translation + (tab.measuredWidth - indicatorWidth) / 2
        indicator.layoutParams = lp
    }

    /**
     * Only the tab at position ends up bold and dark. The current index and any index past the
     * last tab are ignored.
     */
    private fun setSelectedTab(position: Int) {
        if (position == selectedIndex) return
        val childCount = tabContainer.childCount
        if (childCount == 0 || position >= childCount) return
        selectedIndex = position
        for (i in 0 until childCount) {
            val tv = tabContainer.getChildAt(i) as TextView
            if (selectedIndex == i) {
                tv.setTextColor(selectedColor)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tv.setTextColor(normalColor)
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    fun setupWithViewPager(viewPager: ViewPager, tabs: List<TabItem>, initialTabIndex: Int = 0) {
        this.viewPager = viewPager
        // Removing the listener first means a second setup call leaves only one registration.
        // Clearing the row also drops the old tabs' click listeners.
        viewPager.removeOnPageChangeListener(pageListener)
        tabContainer.removeAllViews()
        // With no tabs the row stays empty, no listener is attached and the indicator keeps its
        // old visibility.
        if (tabs.isEmpty()) return
        indicator.visibility = View.VISIBLE
        tabs.forEachIndexed { index, item ->
            val tab = createTab(item.title, index == initialTabIndex)
            // The tag carries the page index for the click handler, and a missing tag falls back
            // to page 0.
            tab.tag = index
            tab.setOnClickListener {
                val pos = (it.tag as? Int) ?: 0
                this@TrainLiveTabWidget.viewPager?.setCurrentItem(pos, true)
            }
            tabContainer.addView(tab)
        }
        // Added before currentItem is set, so callbacks raised by that change reach this widget.
        viewPager.addOnPageChangeListener(pageListener)
        // Set before currentItem, so an onPageSelected for this same index returns early in
        // setSelectedTab.
        selectedIndex = initialTabIndex
        viewPager.currentItem = initialTabIndex
        // Tab widths are only known after layout, so position the indicator afterwards
        post { updateIndicatorPosition(initialTabIndex) }
    }

    /**
     * Nothing re-adds the listener on re-attach. A widget attached again follows no pager until
     * setupWithViewPager runs again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = null
    }

    /**
     * Uses the width of the tab at selectedIndex and steps position widths from the row's start.
     * With a 120 px tab, a 60 px indicator and position 2, the margin is 240 + 30 = 270 px.
     */
    private fun updateIndicatorPosition(position: Int) {
        if (selectedIndex < tabContainer.childCount) {
            val lp = indicator.layoutParams as LayoutParams
            val tab = tabContainer.getChildAt(selectedIndex)
            lp.leftMargin = position * tab.measuredWidth + (tab.measuredWidth - indicatorWidth) / 2
            indicator.layoutParams = lp
        }
    }

    /**
     * Forwards scroll offsets and page selections to the widget's private methods and ignores
     * scroll-state changes.
     */
    private class LivePageListener(private val widget: TrainLiveTabWidget) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            widget.LEFT_MARGIN(
                position,
                positionOffset
            )
        }

        override fun onPageSelected(position: Int) {
            widget.setSelectedTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }
}
