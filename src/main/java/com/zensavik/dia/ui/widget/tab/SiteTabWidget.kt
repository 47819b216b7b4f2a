/*
 * Draws a row of equal-width text tabs above a thin indicator bar and keeps both in step with a
 * ViewPager. setupWithViewPager rebuilds the tabs in a posted block once the widget's width is
 * known, then registers pageChangeListener. From then on onPageScrolled slides the indicator by
 * changing its left margin, and onPageSelected restyles the tabs through setSelectedTab. Tab
 * clicks go the other way and ask the pager to scroll to the tab's stored index. All three paths
 * share tabWidth, indicatorWidth and selectedIndex, and onDetachedFromWindow drops the listener
 * and the pager.
 */
package com.zensavik.dia.ui.widget.tab

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import ui.recycler.DisplayUtils.dpToPx
import com.zensavik.dia.common.base.TabItem
import res.ShapeDrawableIds

class SiteTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var viewPager: ViewPager? = null
    private val tabContainer: LinearLayout
    private val indicator: View

    /**
     * Set in the posted setup block as width divided by tab count using integer division, so
     * leftover pixels stay at the right edge. It is 0 until that block runs.
     */
    private var tabWidth: Int = 0
    private var indicatorWidth: Int = 0
    /**
     * Index of the tab drawn bold in selectedColor; setSelectedTab compares against it to skip
     * restyling when nothing changed.
     */
    private var selectedIndex = 0
    private var setupGeneration = 0

    private val selectedColor = Color.parseColor("#ff222222")
    private val normalColor = Color.parseColor("#ff666666")

    init {
        orientation = VERTICAL
        
        tabContainer = LinearLayout(context).apply {
            orientation = HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        addView(tabContainer)

        // The indicator is a fixed 20dp wide and 2dp tall. It starts invisible and is shown only
        // once a non-empty tab list is set up.
        indicatorWidth = dpToPx(20f)
        indicator = View(context).apply {
            background = ContextCompat.getDrawable(context, ShapeDrawableIds.shape_corners_1dp_solid_ffed5824)
            layoutParams = LayoutParams(indicatorWidth, dpToPx(2f))
        }
        addView(indicator)
        indicator.visibility = View.INVISIBLE
    }

    /**
     * The tab whose index equals the requested start position starts bold in selectedColor. A
     * width of 0 with weight 1 on every tab splits the container width evenly.
     */
    private fun createTabView(title: String, isFirstTab: Boolean): TextView {
        return TextView(context).apply {
            text = title
            setTextColor(if (isFirstTab) selectedColor else normalColor)
            typeface = if (isFirstTab) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setPadding(0, dpToPx(10f), 0, dpToPx(8f))
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
        }
    }

    fun setupWithViewPager(viewPager: ViewPager, tabs: List<TabItem>, position: Int = 0) {
        this.viewPager = viewPager
        
        // 移除已有的监听器，避免重复添加
        viewPager.removeOnPageChangeListener(pageChangeListener)
        
        // Only the posted block of the latest setup call may add tabs.
        val generation = ++setupGeneration
        tabContainer.removeAllViews()
        // An empty list still bumps the generation above, so any block posted by an earlier call
        // is dropped and the widget stays blank.
        if (tabs.isNullOrEmpty()) {
            indicator.visibility = View.INVISIBLE
            return
        }

        indicator.visibility = View.VISIBLE
        
        // 使用 post 确保 TabWidget 的宽高已经测量完成
        post {
            // A newer setup call, including an empty-list one, has already bumped the counter, so
            // this stale block leaves the tabs alone.
            if (generation != setupGeneration) return@post
            val totalWidth = width
            tabWidth = totalWidth / tabs.size

            tabs.forEachIndexed { index, tabItem ->
                val isFirstTab = index == position 
                val tabView = createTabView(tabItem.title, isFirstTab)
                tabView.tag = index
                // The tag holds the tab index. The pager scroll this triggers comes back here
                // through onPageSelected, which restyles the tabs.
                tabView.setOnClickListener { 
                    val targetIndex = it.tag as? Int ?: 0
                    this.viewPager?.setCurrentItem(targetIndex, true)
                }
                tabContainer.addView(tabView)
            }

            // 重新添加监听器
            this.viewPager?.addOnPageChangeListener(pageChangeListener)
            // Matches the styling createTabView already applied, so an onPageSelected for this
            // same position returns early instead of restyling.
            selectedIndex = position
            
            // 切换到初始位置
            this.viewPager?.currentItem = position
            
            // 手动修正一次指示器位置
            if (selectedIndex < tabContainer.childCount) {
                val lp = indicator.layoutParams as LayoutParams
                // Example: a width of 1080 px with 4 tabs gives tabWidth 270. With a 60 px
                // indicator the centring offset is (270 - 60) / 2 = 105, so position 2 puts the
                // left margin at 540 + 105 = 645.
                lp.leftMargin = position * tabWidth + (tabWidth - indicatorWidth) / 2
                indicator.layoutParams = lp
            }
        }
    }

    private val pageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            val lp = indicator.layoutParams as LayoutParams
            // Tracks the swipe continuously. With the numbers above, position 1 and positionOffset
            // 0.5 give 270 + 135 + 105 = 510, halfway between tabs 1 and 2.
            lp.leftMargin = (position * tabWidth) + (tabWidth * positionOffset).toInt() + (tabWidth - indicatorWidth) / 2
            indicator.layoutParams = lp
        }

        override fun onPageSelected(position: Int) {
            setSelectedTab(position)
        }

        override fun onPageScrollStateChanged(state: Int) {}
    }

    private fun setSelectedTab(index: Int) {
        if (index == selectedIndex) return
        
        val childCount = tabContainer.childCount
        // Indices with no matching tab are ignored and selectedIndex is kept. Every child is cast
        // to TextView, so the container must hold only views built by createTabView.
        if (childCount == 0 || index >= childCount) return

        selectedIndex = index
        for (i in 0 until childCount) {
            (tabContainer.getChildAt(i) as TextView).apply {
                val isSelected = (selectedIndex == i)
                setTextColor(if (isSelected) selectedColor else normalColor)
                typeface = if (isSelected) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        }
    }
    
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the pager reference dropped, tab clicks do nothing until setupWithViewPager is
        // called again and registers the listener anew.
        viewPager?.removeOnPageChangeListener(pageChangeListener)
        viewPager = null
    }
}
