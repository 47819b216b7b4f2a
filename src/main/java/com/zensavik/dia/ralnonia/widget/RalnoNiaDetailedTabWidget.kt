/*
 * Draws a two-tab header with a thin vertical divider centered between the tabs, and keeps the tab
 * styling in step with an attached ViewPager2. Tapping a tab sets the pager's current item, and
 * the pager's page-selected callback then restyles the tabs, so the styling follows the pager
 * rather than the tap. Taps do nothing until setViewPage2 is called. When the pager is replaced,
 * the callback is moved to the new one.
 */
package com.zensavik.dia.ralnonia.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import ui.recycler.DisplayUtils
import app.ui.theme.ThemeColors

class RalnoNiaDetailedTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val tabContainer:LinearLayout
    /**
     * The order here fixes which page index each tab selects: 0 for the first and 1 for the
     * second.
     */
    private val tabTitles = arrayOf("收支明细","兑换记录")

    private var viewPager:ViewPager2?=null

    private val selectedColor = ThemeColors.textDark
    private val normalColor =ThemeColors.textMid

    init {
        // 创建 Tab 容器
        tabContainer= LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        }
        addView(tabContainer)
        // 添加中间分割线
        val divider = View(context).apply {
            setBackgroundColor( ThemeColors.borderMid)
            layoutParams = LayoutParams(
                DisplayUtils.dpToPx( 0.5f),
                DisplayUtils.dpToPx( 12f),
                Gravity.CENTER
            )
        }
        // The divider is added after the container so it draws on top, centered over the boundary
        // between the two halves.
        addView(divider )
        createTabs()
    }

    private fun createTabs() {
        tabTitles.forEachIndexed { logIndex, title ->
            val tabView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    1f
                )
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                // Tab 0 starts out styled as selected, before any pager is attached.
                updateTabStyle(this, logIndex == 0)
                text = title
                gravity = Gravity.CENTER
                // The tag holds the tab's page index, and the click listener reads it back.
                tag = logIndex

                setOnClickListener {
                    viewPager?.let { pager ->
                        tag?.let { position ->
                            if (position is Int && pager.currentItem != position) {
                                pager.currentItem = position
                            }
                        }
                    }
                }
            }
            tabContainer.addView(tabView)
        }
    }

    private fun updateTabStyle(tabView: TextView, isSelected: Boolean) {
        if (isSelected) {
            tabView.setTextColor(selectedColor)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            tabView.setTextColor(normalColor)
            tabView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
    }



    private fun setCurrentItem(position: Int) {
        // The container holds only TextViews, so each child's index matches its page index. A
        // position outside 0..1 leaves every tab unselected.
        tabContainer.children.forEachIndexed { index, view ->
            if (view is TextView) {
                updateTabStyle(view, index == position)
            }
        }
    }

    /**
     * The callback only restyles the tabs; it never sets currentItem, so it cannot start another
     * page change.
     */
    private val pageCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // 只处理UI样式更新，不触发页面切换
            setCurrentItem(position)
        }
    }

    /**
     * Unregistering on detach stops the pager from calling back into a view that has left the
     * window.
     */
    override fun onDetachedFromWindow() {
        viewPager?.unregisterOnPageChangeCallback(pageCallback)
        super.onDetachedFromWindow()
    }

    fun setViewPage2(value:ViewPager2?){
        // Unregistering from the old pager first stops two pagers from driving the styles at once.
        // Passing null only detaches the current pager.
        if (null!=viewPager){viewPager?.unregisterOnPageChangeCallback(pageCallback)}
        viewPager=value
        viewPager?.registerOnPageChangeCallback(pageCallback)
    }

}
