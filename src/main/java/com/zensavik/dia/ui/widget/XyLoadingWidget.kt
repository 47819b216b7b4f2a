/*
 * Builds a rounded loading box: a vertical container that holds only an indeterminate ProgressBar,
 * tinted with one solid color and centered horizontally over a drawable from ShapeIds. All sizes
 * pass through dpToPx at construction. The bar is 27 by 27, with 14 above it and 10 below, so when
 * the widget wraps its content, its height comes from those three values.
 */
package com.zensavik.dia.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import res.ShapeIds
import ui.recycler.DisplayUtils.dpToPx

class XyLoadingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    init {
        val bottomMargin = dpToPx(10f)
        val topMargin = dpToPx(14f)
        val progressBarSize = dpToPx(27f)

        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        background = ContextCompat.getDrawable(context, ShapeIds.shape_corners_4dp_solid_b3000000)

        //实例化进度条
        val progressBar = ProgressBar(context)
        progressBar.indeterminateTintList =
            ColorStateList.valueOf(Color.parseColor("#ffffffff"))
        progressBar.layoutParams =
            LayoutParams(progressBarSize, progressBarSize).apply {
                this.topMargin = topMargin
                this.bottomMargin = bottomMargin
            }
        addView(progressBar)
    }
}
