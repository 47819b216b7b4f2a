/*
 * Draws a static search-box lookalike: a rounded light-grey FrameLayout holding one TextView that
 * shows only a hint and a leading search icon. The TextView is a plain non-editable view, so any
 * tap behaviour has to come from listeners the caller attaches.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.resources9.CommonResources
import app.resources9.DrawableIds
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class SiteSearchCommonWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        background = ContextCompat.getDrawable(context, CommonResources.shape_corners_19dp_solid_fff4f4f4)
        val searchTv = TextView(context).apply {
            hint = "请输入关键词搜索.."
            setHintTextColor(ThemeColors.textGray)
            textSize = 14f
            compoundDrawablePadding = DisplayUtils.dpToPx(5f)
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_site_search, 0, 0, 0)
            // The TextView wraps its content and is centred by FrameLayout gravity, so the icon
            // and hint stay together in the middle at any box width.
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply { gravity = Gravity.CENTER }
        }
        addView(searchTv)
    }

}
