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
 * 训练详情页 Tab 控件
 * Tab 按文字自然宽度排列，相邻 Tab 之间由分隔 drawable 留出间距，指示线随 ViewPager 滚动移动
 */
class TrainDetailTabWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val tabContainer: LinearLayout
    private val indicator: View
    private var viewPager: ViewPager? = null
    private var selectedIndex = 0
    private val selectedColor = Color.parseColor("#ff222222")
    private val normalColor = Color.parseColor("#ff666666")

    private var indicatorWidth = 0

    private var tabSpacing = 0 // spacing between tabs, same as the divider width

    // Text width of the last added tab
    private var lastTextWidth = 0

    private var pageListener = DetailPageListener(this)

    init {
        orientation = VERTICAL

        tabContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            showDividers = SHOW_DIVIDER_MIDDLE
            dividerDrawable = ContextCompat.getDrawable(
                context, R.drawable.divider_23dp_color_00000000_width
            )
        }
        addView(tabContainer)

        indicatorWidth = DisplayUtils.dpToPx(20f)
        indicator = View(context).apply {
            background = ContextCompat.getDrawable(
                context, R.drawable.shape_corners_1dp_solid_ffed5824
            )
            layoutParams = LayoutParams(indicatorWidth, DisplayUtils.dpToPx(2f)).apply {
                bottomMargin = DisplayUtils.dpToPx(7.5f)
            }
        }
        addView(indicator)
        indicator.visibility = View.INVISIBLE

        // LEFT_MARGIN adds this on every tab step, so it has to change together with the divider
        // drawable set above.
        tabSpacing = DisplayUtils.dpToPx(23f)
    }

    private fun createTab(title: String, isSelected: Boolean): TextView {
        val tv = TextView(context).apply {
            text = title
            if (isSelected) {
                setTextColor(selectedColor)
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                setTextColor(normalColor)
                typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setPadding(0, DisplayUtils.dpToPx(12f), 0, DisplayUtils.dpToPx(3.5f))
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        return tv
    }

    /**
     * 根据 viewpager 滚动偏移，移动指示线。
     */
    private fun LEFT_MARGIN(position: Int, positionOffset: Float) {
        val lp = indicator.layoutParams as LayoutParams
        // position is the page left of the scroll and must have a tab, since a ViewPager with more
        // pages than tabs gets no child here.
        val current = tabContainer.getChildAt(position)
        val nextWidth = tabContainer.getChildAt(position + 1)?.width ?: current.width
        var translation = current.left
        // The step toward the next tab is the current tab's width plus tabSpacing. For example,
        // with a tab 100 px wide, tabSpacing 69 px and positionOffset 0.5, the indicator moves
        // 84 px past the current tab's left edge.
        translation += ((current.width + tabSpacing) * positionOffset).toInt()
        // Centers the indicator under the text, blending toward the next tab's width while
        // scrolling. With text 100 px wide and an indicator 60 px wide, it sits 20 px in from the
        // tab's left edge.
        val tabOffset = ((current.width + (nextWidth - current.width) * positionOffset).toInt() - indicatorWidth) / 2
        lp.leftMargin = translation + tabOffset
        indicator.layoutParams = lp
    }

    /** 切换选中项 */
    private fun setSelectedTab(position: Int) {
        if (position == selectedIndex) return
        val childCount = tabContainer.childCount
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
     * 绑定 ViewPager，根据 tabs 创建 Tab 项
     * @param viewPager 关联的 ViewPager
     * @param tabs Tab 数据列表
     * @param initialTabIndex 初始选中索引
     */
    fun setupWithViewPager(viewPager: ViewPager, tabs: List<TabItem>, initialTabIndex: Int = 0) {
        this.viewPager = viewPager
        // Removing first keeps a single registration when this is called again with the same
        // ViewPager.
        viewPager.removeOnPageChangeListener(pageListener)
        tabContainer.removeAllViews()
        if (tabs.isEmpty()) return

        indicator.visibility = View.VISIBLE

        tabs.forEachIndexed { index, item ->
            val tab = createTab(item.title, index == initialTabIndex)
            // Measured with the tab's own paint after its size and typeface are set. Each pass
            // overwrites it, so it holds the last tab's width.
            lastTextWidth = tab.paint.measureText(item.title).toInt()
            tab.tag = index
            tab.setOnClickListener {
                val pos = (it.tag as? Int) ?: 0
                this@TrainDetailTabWidget.viewPager?.setCurrentItem(pos, true)
            }
            tabContainer.addView(tab)
        }

        this.viewPager?.addOnPageChangeListener(pageListener)
        // Set before moving the ViewPager, so an onPageSelected for this index hits the early
        // return in setSelectedTab. createTab has already styled the initial tab.
        selectedIndex = initialTabIndex
        this.viewPager?.currentItem = initialTabIndex

        if (selectedIndex < tabContainer.childCount) {
            tabContainer.post {
                if (selectedIndex < tabContainer.childCount) {
                    val lp = indicator.layoutParams as LayoutParams
                    val tab = tabContainer.getChildAt(selectedIndex)
                    val tabOffset = (tab.width - indicatorWidth) / 2
                    lp.leftMargin = tab.left + tabOffset
                    indicator.layoutParams = lp
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
        viewPager?.addOnPageChangeListener(pageListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewPager?.removeOnPageChangeListener(pageListener)
    }

    /** 更新评价 Tab 的动态 title */
    fun setEvaluationNum(value: String?) {
        // Only the third tab carries the count, so with fewer than three tabs this does nothing.
        // Null, empty or "0" shows the bare title, and "5" shows "评价(5)".
        if (tabContainer.childCount >= 3) {
            val tabView = tabContainer.getChildAt(2) as TextView
            tabView.text = if (value.isNullOrEmpty() || value == "0") "评价" else "评价($value)"
        }
    }

    private class DetailPageListener(private val widget: TrainDetailTabWidget) : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            widget.LEFT_MARGIN(position, positionOffset)
        }
        override fun onPageSelected(position: Int) {
            widget.setSelectedTab(position)
        }
        override fun onPageScrollStateChanged(state: Int) {}
    }
}
