/*
 * Shows a text with a gradient bar across its lower part, the bar as wide as the measured text.
 * The constructor reads the text and two gradient colours from XML attributes, then adds the text
 * view first and the bar second, so FrameLayout draws the bar over the text. The text is fixed at
 * construction; no method changes it later.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources4.StyleableRes
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import ui.recycler.DisplayUtils

class TextWidthUnderLineView : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.TextWidthUnderLineView,
            defStyleAttr,
            0,
        )
        val value = typedArray.getString(
            StyleableRes.TextWidthUnderLineView_TextWidthUnderLineView_value,
        ) ?: ""

        val startColor = if (typedArray.hasValue(
                StyleableRes.TextWidthUnderLineView_android_startColor,
            )
        ) {
            typedArray.getColor(
                StyleableRes.TextWidthUnderLineView_android_startColor,
                Color.parseColor("#80FFA02C"),
            )
        } else {
            Color.parseColor("#80FFA02C")
        }
        val endColor = if (typedArray.hasValue(
                StyleableRes.TextWidthUnderLineView_android_endColor,
            )
        ) {
            typedArray.getColor(
                StyleableRes.TextWidthUnderLineView_android_endColor,
                Color.parseColor("#80FFFFFF")
            )
        } else {
            Color.parseColor("#80FFFFFF")
        }

        // The array is recycled only after every attribute has been read, since a recycled
        // TypedArray must not be read again.
        typedArray.recycle()

        val valueView = TextView(context)
        valueView.setTextColor(Color.parseColor("#FF333333"))
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        valueView.text = value
        valueView.typeface = FontCompact.mediumTypeface
        val valueLP = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT,
        )
        // The bottom margin lifts the text 5.5dp off the layout's bottom edge, so the 12.5dp bar
        // pinned there overlaps only the lower 7dp of the text area.
        valueLP.bottomMargin = DisplayUtils.dpToPx(5.5f)
        addView(valueView, valueLP)


        val lineView = View(context)
        // TOP_BOTTOM places startColor at the bar's top, fading to endColor at its bottom.
        val bg = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(startColor, endColor)
        )
        bg.cornerRadius = DisplayUtils.dpToPxFloat(6.25f)
        lineView.background = bg
        val lineWidth: Int
        // The text's paint already has the 15dp size and medium typeface set above, so the
        // measured width matches the drawn text; this must stay after those setters. Example: a
        // width of 120.7px gives a 120px bar, since toInt truncates.
        val width = valueView.paint.measureText(value)
        lineWidth = if (width != 0f) {
            width.toInt()
        } else {
            // Empty text measures 0, and the bar then falls back to WRAP_CONTENT instead of a zero
            // width.
            FrameLayout.LayoutParams.WRAP_CONTENT
        }
        // Gravity.BOTTOM pins the bar to the layout's bottom, under the margin left below the
        // text.
        val lineLP = FrameLayout.LayoutParams(
            lineWidth, DisplayUtils.dpToPx(12.5f),
            Gravity.BOTTOM,
        )
        addView(lineView, lineLP)
    }
}
