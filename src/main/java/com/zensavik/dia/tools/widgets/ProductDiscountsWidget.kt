/*
 * A fixed tag whose constructor sets its label text, medium font, 11dp orange-red text, small
 * padding and a tinted rounded background; nothing changes after construction.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources4.ColorRes
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import ui.recycler.DisplayUtils

class ProductDiscountsWidget : AppCompatTextView {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // The text is set after the super constructor has applied XML attributes, so any text
        // given in layout XML is replaced.
        text = "限时优惠"
        typeface = FontCompact.mediumTypeface
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        setTextColor(ContextCompat.getColor(context, ColorRes.color_fffd794e))
        setPadding(
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(1.5f),
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(1.5f)
        )
        // A GradientDrawable given only a colour and a radius draws a solid rounded rectangle,
        // here with 2dp corners behind the 4dp by 1.5dp padding.
        val bg = GradientDrawable()
        bg.setColor(ContextCompat.getColor(context, ColorRes.color_1afd794e))
        bg.cornerRadius = DisplayUtils.dpToPxFloat(2f)
        background = bg
    }
}
