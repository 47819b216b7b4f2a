/*
 * Draws a LinearLayout's background from XML attributes as a GradientDrawable, built once in the
 * constructor. A two-colour linear gradient is used when the orientation code is 1–4 and both
 * start and end colours are given. Otherwise it uses a flat shape with an optional fill and an
 * optional stroke. The corner radius applies in both cases, and the attributes are not read again
 * later.
 */
package com.zensavik.dia.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import res.StyleableIds
import ui.recycler.DisplayUtils

class TLinearLayout : LinearLayout {
    constructor(context: Context) : this(context, null)

    @SuppressLint("RestrictedApi", "Recycle")
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Maps the GradientOrientation attribute to a direction. 0, which is the default, and any
     * other value give null, which rules out the gradient.
     */
    private fun parseOrientation(value: Int) = when (value) {
        1 -> GradientDrawable.Orientation.TOP_BOTTOM
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.RIGHT_LEFT
        4 -> GradientDrawable.Orientation.LEFT_RIGHT
        else -> null
    }

    @SuppressLint("RestrictedApi")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        context.obtainStyledAttributes(
            attrs, StyleableIds.TLinearLayout, defStyleAttr, 0
        ).also {
            val radius = it.getDimension(
                StyleableIds.TLinearLayout_android_radius, 0f
            )
            // Defaults to half a dp when the attribute is absent; it is used only if a stroke
            // colour is set.
            val strokeWidth = it.getDimension(
                StyleableIds.TLinearLayout_TLinearLayout_stroke_width, DisplayUtils.dpToPxFloat(0.5f)
            )
            // hasValue keeps "unset" apart from a colour value of 0, so a transparent fill can
            // still be chosen explicitly.
            val solidColor = if (it.hasValue(StyleableIds.TLinearLayout_TLinearLayout_solid_color)) {
                it.getColor(StyleableIds.TLinearLayout_TLinearLayout_solid_color, 0)
            } else {
                null
            }
            val strokeColor = if (it.hasValue(StyleableIds.TLinearLayout_TLinearLayout_stroke_color)) {
                it.getColor(StyleableIds.TLinearLayout_TLinearLayout_stroke_color, 0)
            } else {
                null
            }
            val startColor = if (it.hasValue(StyleableIds.TLinearLayout_android_startColor)) {
                it.getColor(StyleableIds.TLinearLayout_android_startColor, 0)
            } else {
                null
            }
            val endColor = if (it.hasValue(StyleableIds.TLinearLayout_android_endColor)) {
                it.getColor(StyleableIds.TLinearLayout_android_endColor, 0)
            } else {
                null
            }
            val oValue = it.getInt(
                StyleableIds.TLinearLayout_TLinearLayout_GradientOrientation, 0
            )
            // All values are read before recycle, since the typed array must not be used
            // afterwards.
            it.recycle()
            val orientation = parseOrientation(oValue)
            // For example, with startColor and endColor set but orientation 0, the flat shape is
            // used. When the gradient branch is taken, the solid and stroke colours are ignored.
            val drawable = if (null == orientation || null == startColor || null == endColor) {
                GradientDrawable().also { d ->
                    if (null != solidColor) {
                        d.setColor(solidColor)
                    }
                    // Widths are truncated: a 0.75px width becomes 0 and is raised to 1, so a set
                    // stroke colour always draws a line.
                    if (null != strokeColor) {
                        // stroke is at least 1px wide
                        d.setStroke(1.coerceAtLeast(strokeWidth.toInt()), strokeColor)
                    }
                }
            } else {
                GradientDrawable(orientation, intArrayOf(startColor, endColor))
            }
            drawable.cornerRadius = radius
            background = drawable
        }
    }
}
