/*
 * Builds a two-tab header: a horizontal row of text tabs above a small rounded indicator bar that
 * sits under the selected tab. Tapping an unselected tab only reports its index through tabClick.
 * The colours, typefaces and indicator position change only when the host then calls
 * setCurrentTab. updateTabTitles swaps the text of the last tab between two fixed titles and
 * leaves the selection alone. The indicator is placed by its left margin, which is computed from a
 * fixed slot width.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import ui.recycler.DisplayUtils

class ToolDetailTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var tabTitles = arrayOf("介绍", "目录")
    private var selectedTab = 0

    private var normalColor = Color.parseColor("#FF666666")
    private var selectedColor = Color.parseColor("#FFFF5A2C")

    /**
     * Horizontal step per tab, used only for placing the indicator; tabWidths sets the actual
     * width of each TextView by the same index.
     */
    private val tabSlotWidth = DisplayUtils.dpToPx(55f)
    private val tabWidths = arrayOf(DisplayUtils.dpToPx(50f), DisplayUtils.dpToPx(70f))
    private val indicatorWidth = DisplayUtils.dpToPx(30f)
    private val indicatorHeight = DisplayUtils.dpToPx(2f)

    private val tabContainer = LinearLayout(context).apply {
        orientation = HORIZONTAL
    }
    private val indicatorView: View
    var tabClick: ((Int) -> Unit)? = null

    // 最后一个 tab，标题会随 updateTabTitles 变化
    private lateinit var llTv: TextView

    init {
        orientation = VERTICAL

        // tab 横向排列
        addView(
            tabContainer,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
        )

        for (i in tabTitles.indices) {
            val tabView = TextView(context).apply {
                setTextColor(if (selectedTab == i) selectedColor else normalColor)
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                typeface = if (selectedTab == i) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(
                    Typeface.NORMAL
                )
                gravity = Gravity.CENTER
                text = tabTitles[i]
                tag = i
                setOnClickListener {
                    // The tag holds the tab's position set above, and a missing or non-Int tag
                    // falls back to 0. Tapping the tab that is already selected is ignored, and
                    // nothing here changes the selection.
                    val index = it.tag as? Int ?: 0
                    if (index != selectedTab) {
                        tabClick?.invoke(index)
                    }
                }
            }
            tabContainer.addView(tabView, LayoutParams(tabWidths[i], LayoutParams.WRAP_CONTENT))
            // This is overwritten on each pass, so after the loop llTv refers to the last tab, the
            // one that updateTabTitles relabels.
            llTv = tabView
        }

        indicatorView = View(context).apply {
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#FFED5824"))
                cornerRadius = DisplayUtils.dpToPxFloat(1f)
            }
            layoutParams = LayoutParams(indicatorWidth, indicatorHeight).apply {
                topMargin = DisplayUtils.dpToPx(4.5f)
                // Centres the bar in the selected slot. At density 1 with tab 0, the left margin
                // is 0 * 55 + (55 - 30) / 2 = 12 px, because integer division drops the half
                // pixel.
                val currentTabCenter = selectedTab * tabSlotWidth + (tabSlotWidth - indicatorWidth) / 2
                leftMargin = currentTabCenter
            }
        }

        addView(indicatorView)
    }

    fun setCurrentTab(index: Int) {
        selectedTab = index
        updateTabs()
    }

    private fun updateTabs() {
        for (i in 0 until tabContainer.childCount) {
            val tabView = tabContainer.getChildAt(i) as? TextView ?: continue
            tabView.setTextColor(if (selectedTab == i) selectedColor else normalColor)
            // 用 Typeface 切换粗细
            tabView.typeface = if (selectedTab == i) {
                FontCompact.mediumTypeface
            } else {
                FontCompact.normalTypeface
            }
        }

        // 更新 indicator 位置
        val targetX = selectedTab * tabSlotWidth + (tabSlotWidth - indicatorWidth) / 2
        (indicatorView.layoutParams as LayoutParams).apply {
            leftMargin = targetX
        }
        // Reassigning the same params makes the view lay out again with the changed margin;
        // changing leftMargin alone does not request a new layout.
        indicatorView.layoutParams = indicatorView.layoutParams
    }

    fun updateTabTitles(conditionIndex: Int) {
        // Only the value 1 selects the alternative title, and any other value restores the
        // default. tabTitles is kept in step, but the visible text is set directly on llTv.
        if (conditionIndex == 1) {
            tabTitles = arrayOf("介绍", "报告预览")
            llTv.apply {
                text = "报告预览"
            }
        } else {
            tabTitles = arrayOf("介绍", "目录")
            llTv.apply {
                text = "目录"
            }
        }
    }
}
