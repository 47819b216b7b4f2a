/*
 * Stacks a horizontal tab row over a short indicator line and follows a ViewPager through a
 * private page listener. Scrolling moves the line by a fixed per-tab width, and page selection
 * makes one tab bold and dark while the rest turn grey. Indicator positions come from tabWidth
 * rather than from measured views, and detaching unregisters the listener and drops the pager.
 */
package com.zensavik.dia.train.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.res4.R
import ui.recycler.DisplayUtils

/**
 * Tab 控件，支持选中状态切换和 ViewPager 联动的指示线动画。
 */
class TrainTabWidget : LinearLayout {
    private val tabContainer: LinearLayout
    private val indicator: View
    private var viewPager: ViewPager? = null
    /**
     * This one width is used for every tab when placing the indicator, and the row's children are
     * never measured for it.
     */
    private var tabWidth = 0
    private val selectedColor = Color.parseColor("#ff222222")
    private val normalColor = Color.parseColor("#ff666666")

    /**
     * Starts at 0, so a selection of page 0 is treated as already applied.
     */
    private var selectedIndex = 0
    private var indicatorWidth = 0
    private var pageListener = TabPageListener(this)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * The other two constructors both end here, so the child views are built once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL

        tabContainer = LinearLayout(context)
        tabContainer.orientation = HORIZONTAL
        tabContainer.layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        addView(tabContainer)

        indicatorWidth = DisplayUtils.dpToPx(20f)
        indicator = View(context).apply {
            background = ContextCompat.getDrawable(
                context, R.drawable.shape_corners_1dp_solid_ffed5824
            )
            layoutParams = LayoutParams(indicatorWidth, DisplayUtils.dpToPx(2f))
        }
        addView(indicator)
        indicator.visibility = View.INVISIBLE
    }

    /**
     * 根据 viewpager 滚动偏移，移动指示线。
     */
    private fun LEFT_MARGIN(position: Int, positionOffset: Float) {
        // With tabWidth 150 px, a 60 px indicator, position 2 and offset 0.4, translation is 300 +
        // 60 = 360, and adding (150 - 60) / 2 = 45 gives a 405 px left margin. The fraction is
        // truncated only after the whole-tab steps are added.
        val lp = indicator.layoutParams as LayoutParams
        val translation = position * tabWidth + tabWidth * positionOffset
        val tabOffset = (tabWidth - indicatorWidth) / 2
        lp.leftMargin = translation.toInt() + tabOffset
        indicator.layoutParams = lp
    }

    private fun setSelectedTab(position: Int) {
        if (position == selectedIndex) return
        val childCount = tabContainer.childCount
        // An empty row or an out-of-range position leaves the styling untouched. Every child is
        // cast to TextView.
        if (childCount == 0 || position >= childCount) return

        selectedIndex = position
        for (i in 0 until childCount) {
            val child = tabContainer.getChildAt(i)
            val tv = child as TextView
            if (selectedIndex == i) {
                tv.setTextColor(selectedColor)
                tv.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                tv.setTextColor(normalColor)
                tv.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }

    /**
     * Clearing viewPager leaves the widget holding no pager after it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager = null
    }

    /**
     * A nested rather than inner class, holding an explicit widget reference and forwarding scroll
     * and selection events.
     */
    private class TabPageListener(private val widget: TrainTabWidget) : ViewPager.OnPageChangeListener {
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
