/*
 * Builds a read-only selection row: a caption on the left and, on the right, a single-line
 * TextView with an arrow drawable at its end. That TextView shows either the chosen value or a
 * hint. Caption and hint come from XML attributes, with a fallback hint. Nothing here handles
 * taps. The value is set from outside through setText and read back, trimmed, through getText.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.resource2.DrawableIds
import res.StyleableIds
import ui.recycler.DisplayUtils

class ResumeInfoSelectWidget @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), TextStyle {

    private val leftTextView: TextView = TextView(context)
    private val rightTextView: TextView = TextView(context)

    init {
        val ta = context.obtainStyledAttributes(
            attributeSet, StyleableIds.ResumeInfoSelectWidget, defStyleAttr, 0
        )
        val leftTextInit =
            ta.getString(StyleableIds.ResumeInfoSelectWidget_resume_info_select_left_text) ?: ""
        val rightTextHintInit =
            ta.getString(StyleableIds.ResumeInfoSelectWidget_resume_info_select_right_text_hint) ?: "请选择"
        ta.recycle()

        this.orientation = HORIZONTAL
        this.gravity = Gravity.CENTER_VERTICAL

        leftTextView.run {
            text = leftTextInit
            textSize = titleSize()
            setTextColor(titleColor())
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        addView(leftTextView)

        // Single line with END ellipsizing cuts long values off with an ellipsis instead of
        // wrapping them, so the row keeps a one-line height.
        rightTextView.run {
            background = null
            hint = rightTextHintInit
            isSingleLine = true
            ellipsize = TextUtils.TruncateAt.END
            maxLines = 1
            setHintTextColor(dividerColor())
            textSize = subTitleSize()
            setTextColor(subTitleColor())
            // The arrow is placed at the relative end, so it moves to the left side in
            // right-to-left layouts. The 12dp padding keeps it apart from the text.
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.train_my_right_arrow, 0
            )
            compoundDrawablePadding = DisplayUtils.dpToPx(12f)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.leftMargin = DisplayUtils.dpToPx(10f)
            }
        }
        addView(rightTextView)
    }

    fun getText(): String {
        return rightTextView.text.toString().trim()
    }

    /**
     * Null or empty clears the text, so the hint shows again.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            rightTextView.text = ""
        } else {
            rightTextView.text = text
        }
    }
}
