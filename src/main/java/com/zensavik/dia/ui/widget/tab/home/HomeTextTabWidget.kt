/*
 * Builds a bottom tab with a 20dp icon above a small title, plus a tiny dot badge at the icon's
 * top-right corner. setData stores the title and the two icon resources. The overridden
 * setSelected switches the icon, title colour and weight between the selected and normal states,
 * so setData has to run before any selection change for the right icons to show. The badge only
 * toggles its visibility.
 */
package com.zensavik.dia.ui.widget.tab.home

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ui.recycler.DisplayUtils.dpToPx

/**
 * 首页底部 Tab 包含图标文本内容
 */
class HomeTextTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private val iconView: ImageView
    private val badgeView: TextView
    private val titleView: TextView

    private val selectedColor = Color.parseColor("#FFFF5A2C")
    private val normalColor = Color.parseColor("#FF000000")

    /**
     * Both are 0 until setData runs. setSelected passes whichever one applies straight to the icon
     * view.
     */
    private var selectedIcon: Int = 0
    private var normalIcon: Int = 0

    init {
        clipChildren = false
        orientation = VERTICAL
        gravity = Gravity.CENTER

        val framLayout = FrameLayout(context)
        addView(framLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        iconView = ImageView(context)
        framLayout.addView(
            iconView,
            FrameLayout.LayoutParams(
                dpToPx(20f),
                dpToPx(20f)
            )
        )

        val badgeSize = dpToPx(4f)

        // The badge never gets text, so it shows as a small oval filled with selectedColor.
        badgeView = TextView(context).apply {
            setTextColor(normalColor) // 徽标文本颜色
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f) // 数字大小
            gravity = Gravity.CENTER
            background = GradientDrawable().apply {
                cornerRadius = badgeSize / 1f
                setColor(selectedColor) // 红色背景
                shape = GradientDrawable.OVAL
            }
            visibility = View.INVISIBLE
        }
        val badgeParams = FrameLayout.LayoutParams(badgeSize, badgeSize).apply {
            gravity = Gravity.END
            // Negative margins move the dot up and to the right by half its size. If dpToPx maps
            // 4dp to 12 px, both margins become -6 px. rightMargin copies the already negative
            // topMargin.
            topMargin = -badgeSize / 2
            rightMargin = topMargin
        }
        framLayout.addView(badgeView, badgeParams)

        titleView = TextView(context).apply {
            setTextColor(normalColor) // 文字颜色
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10.01f)
            gravity = Gravity.CENTER
        }
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dpToPx(4f)
        })
    }

    fun setData(tabText: String, selectedIcon: Int, normalIcon: Int, defaultSelected: Boolean = false) {
        titleView.text = tabText
        this.selectedIcon = selectedIcon
        this.normalIcon = normalIcon
        // Assigning isSelected runs the override below even when the state does not change, so the
        // stored icon and the title style are applied right away.
        isSelected = defaultSelected

    }

    fun setBadgeVisible(visible: Boolean) {
        if (visible) {
            badgeView.visibility = View.VISIBLE
        } else {
            // INVISIBLE keeps the dot's space, so showing or hiding it never shifts the icon.
            badgeView.visibility = View.INVISIBLE
        }
    }

    /**
     * HomeBottomLayout drives this by setting isSelected on each tab view.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        if (selected) {
            titleView.setTextColor(selectedColor)
            titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            iconView.setImageResource(selectedIcon)
        } else {
            titleView.setTextColor(normalColor)
            titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            iconView.setImageResource(normalIcon)
        }
    }
}
