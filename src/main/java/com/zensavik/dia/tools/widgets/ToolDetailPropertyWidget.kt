/*
 * Stacks a value line above a label line, centred, with the value, unit and label read from XML
 * attributes. The unit is fixed at construction and decides how setValue formats each value:
 * without a unit the value is drawn at 18dp, with one the number is enlarged by a span and
 * followed by the unit at the 12dp base size. setValue can be called again later to replace the
 * shown value.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.resources4.StyleableRes
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import ui.recycler.DisplayUtils

class ToolDetailPropertyWidget : LinearLayout {
    private val valueView: TextView
    /**
     * Read once in the constructor and never changed, so every setValue call takes the same unit
     * branch.
     */
    private val unit: String

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            StyleableRes.ToolDetailPropertyWidget,
            defStyleAttr,
            0,
        )
        val value = typedArray.getString(
            StyleableRes.ToolDetailPropertyWidget_value,
        ) ?: ""
        unit = typedArray.getString(
            StyleableRes.ToolDetailPropertyWidget_unit,
        ) ?: ""
        val label = typedArray.getString(
            StyleableRes.ToolDetailPropertyWidget_label,
        ) ?: ""

        typedArray.recycle()

        orientation = VERTICAL
        gravity = Gravity.CENTER

        valueView = TextView(context)
        valueView.setTextColor(Color.parseColor("#FF333333"))
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        // One line with an ellipsis at the end cuts long values instead of wrapping them.
        valueView.maxLines = 1
        valueView.ellipsize = TextUtils.TruncateAt.END
        valueView.typeface = FontCompact.mediumTypeface
        // This call must come after unit and valueView are assigned, since setValue reads both.
        setValue(value)
        addView(
            valueView,
            LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
            ),
        )
        val labelView = TextView(context)
        labelView.setTextColor(Color.parseColor("#FF666666"))
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        labelView.text = label
        val labelLP = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )
        // Leaves a 4.5dp gap between the value line and the label.
        labelLP.topMargin = DisplayUtils.dpToPx(4.5f)
        addView(labelView, labelLP)
    }

    fun setValue(text: String) {
        if (unit.isEmpty()) {
            valueView.text = text
            // Without a unit the whole value uses 18dp instead of the 12dp base size.
            valueView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
        } else if (text.isEmpty()) {
            // With a unit but empty text, only the unit is shown, at the 12dp base size.
            valueView.text = unit
        } else {
            val textWithUnit = text + unit
            val spannable = SpannableString(textWithUnit)
            // Example: text "36" with unit "cm" gives "36cm", where "36" is 1.5 times 12dp, about
            // 18dp, and "cm" stays at 12dp.
            spannable.setSpan(
                RelativeSizeSpan(1.5f),
                0,
                text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            valueView.text = spannable
        }
    }

}
