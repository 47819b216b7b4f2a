/*
 * Renders a price as one styled string: a bold currency sign, a bold enlarged current price with
 * two decimals, and optionally a grey struck-through original price. The base is 12dp orange text,
 * and spans resize and recolour parts of it, so every span offset depends on the exact layout of
 * the assembled string.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView

class MoneyWidget : AppCompatTextView {
    private val priceColor = Color.parseColor("#FFFF5A2C")
    private val originalPriceColor = Color.parseColor("#FF999999")

    private val bigTextSize = 17f
    private val smallTextSize = 12f

    private val format = "%.2f"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The base size is the small one; the current price is scaled up later by a relative span
        // rather than by a second text size.
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, smallTextSize)
        setTextColor(priceColor)
    }

    fun setPriceText(currentPrice: Double?, originalPrice: Double?, showOriginalPrice: Boolean) {
        if (currentPrice == null) {
            // A null current price clears the text entirely, even when an original price is given.
            text = ""
            return
        }
        // The trailing space counts in currentPriceText.length, so the bold and enlarged spans
        // also cover the gap before the original price.
        val currentPriceText = String.format(format, currentPrice) + " "
        var originalPriceText = ""
        if (originalPrice != null && showOriginalPrice) {
            val tempPriceText = String.format(format, originalPrice)
            originalPriceText = "¥$tempPriceText"
        }
        // Example: 12.5 and 20 with showOriginalPrice give "¥12.50 ¥20.00"; index 0 is the sign, 1
        // until 7 is "12.50 ", and 7 to the end is "¥20.00".
        val priceText = "¥$currentPriceText$originalPriceText"

        val spannable = SpannableString(priceText)
        //标志
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0, 1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //现价
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            1,
            1 + currentPriceText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // A scale of 17/12 makes the current price appear at about 17dp against the 12dp base.
        spannable.setSpan(
            RelativeSizeSpan(bigTextSize / smallTextSize),
            1,
            1 + currentPriceText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        //原价
        if (originalPriceText.isNotEmpty()) {
            // The range starts right after the space, so the original price's own currency sign is
            // also grey and struck through.
            spannable.setSpan(
                ForegroundColorSpan(originalPriceColor),
                1 + currentPriceText.length,
                priceText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                StrikethroughSpan(),
                1 + currentPriceText.length,
                priceText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }

        text = spannable
    }
}
