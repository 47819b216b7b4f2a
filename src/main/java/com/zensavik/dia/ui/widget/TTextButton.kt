/*
 * Gives an AppCompatTextView its background and typeface from XML attributes, read once in the
 * constructor. A two-colour gradient is used when the orientation code is 1–4 and both start and
 * end colours exist. Otherwise the background is a shape filled with the solid colour if one is
 * given. Both use the configured corner radius, and fontWeight then picks one of the FontCompact
 * typefaces.
 */
package com.zensavik.dia.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import res.StyleableIds
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSFontWeight

class TTextButton : AppCompatTextView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context, attrs, 0
    )

    /**
     * Codes 1–4 pick a direction; any other value returns null and forces the flat shape.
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
            attrs, StyleableIds.TTextButton, defStyleAttr, 0
        ).also {
            val radius = it.getDimension(
                StyleableIds.TTextButton_android_radius, 0f
            )
            // hasValue separates a missing colour from an explicit 0, so only an unset fill leaves
            // the shape unfilled.
            val solidColor = if (it.hasValue(StyleableIds.TTextButton_TTextButton_solid_color)) {
                it.getColor(StyleableIds.TTextButton_TTextButton_solid_color, 0)
            } else {
                null
            }
            val startColor = if (it.hasValue(StyleableIds.TTextButton_android_startColor)) {
                it.getColor(StyleableIds.TTextButton_android_startColor, 0)
            } else {
                null
            }
            val endColor = if (it.hasValue(StyleableIds.TTextButton_android_endColor)) {
                it.getColor(StyleableIds.TTextButton_android_endColor, 0)
            } else {
                null
            }
            // 400 is the fallback when the attribute is missing. It reaches the else branch unless
            // a YYSFontWeight constant has that weight.
            val fontWeight = it.getInt(
                StyleableIds.TTextButton_TTextButton_fontWeight,
                400
            )
            val oValue = it.getInt(
                StyleableIds.TTextButton_TTextButton_GradientOrientation, 0
            )
            // recycle comes after the last read; the typed array cannot be read afterwards.
            it.recycle()
            val orientation = parseOrientation(oValue)
            // In the gradient branch solidColor is ignored. With no gradient and no solid colour,
            // the background is an empty shape that only rounds the corners.
            val drawable = if (null == orientation || null == startColor || null == endColor) {
                GradientDrawable().also { d ->
                    if (null != solidColor) {
                        d.setColor(solidColor)
                    }
                }
            } else {
                GradientDrawable(orientation, intArrayOf(startColor, endColor))
            }
            drawable.cornerRadius = radius
            background = drawable
            // Only weights equal to SemiBold or Medium get their own typeface; every other value
            // falls back to the normal one. Assigning typeface here replaces whatever typeface the
            // superclass constructor applied.
            typeface = when (fontWeight) {
                YYSFontWeight.SemiBold.weight -> FontCompact.semiBoldTypeface
                YYSFontWeight.Medium.weight -> FontCompact.mediumTypeface
                else -> FontCompact.normalTypeface
            }
        }
    }
}
