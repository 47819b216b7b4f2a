/*
 * Builds a one-row form field in code: a caption on the left and a borderless, single-line input
 * on the right. The caption text and the input hint come from XML attributes, and a fallback hint
 * is used when none is set. Callers fill the field through setText and read it back through
 * getText, which trims surrounding whitespace.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import res.StyleableIds
import ui.recycler.DisplayUtils

class ResumeInfoEditWidget @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr), TextStyle {

    private val leftTextView: TextView = TextView(context)
    private val rightEditText: EditText = EditText(context)

    init {
        // Both strings are read before the TypedArray is recycled, and the array is not used after
        // recycle.
        val ta = context.obtainStyledAttributes(
            attributeSet, StyleableIds.ResumeInfoEditWidget, defStyleAttr, 0
        )
        val leftTextInit =
            ta.getString(StyleableIds.ResumeInfoEditWidget_resume_info_edit_left_text) ?: ""
        val rightTextHintInit =
            ta.getString(StyleableIds.ResumeInfoEditWidget_resume_info_edit_right_text_hint) ?: "请输入"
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

        // MATCH_PARENT width lets the input take the rest of the row after the caption. END
        // gravity aligns the typed text against the row's end edge.
        rightEditText.run {
            background = null
            hint = rightTextHintInit
            isSingleLine = true
            setHintTextColor(dividerColor())
            textSize = subTitleSize()
            setTextColor(subTitleColor())
            gravity = Gravity.END
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.leftMargin = DisplayUtils.dpToPx(10f)
            }
        }
        addView(rightEditText)
    }

    fun getText(): String {
        return rightEditText.text.toString().trim()
    }

    /**
     * Null and empty both clear the field. Otherwise the selection at text.length puts the cursor
     * after the last character, so "abc" leaves it at position 3.
     */
    fun setText(text: String?) {
        if (text.isNullOrEmpty()) {
            rightEditText.setText("")
        } else {
            rightEditText.setText(text)
            rightEditText.setSelection(text.length)
        }
    }
}
