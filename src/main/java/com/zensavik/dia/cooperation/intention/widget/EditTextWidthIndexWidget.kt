/*
 * Provides a rounded multi-line text box capped at 20 characters, with a live character counter in
 * its bottom-end corner. A FrameLayout holds the EditText and the counter on top of each other,
 * and the EditText's 43dp bottom padding keeps typed text clear of the counter. Every text change,
 * whether typed or set through setViewData, goes through InputTextWatcher. It trims the text,
 * updates the counter and passes the trimmed text to onInputChange.
 */
package com.zensavik.dia.cooperation.intention.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import ui.recycler.DisplayUtils

class EditTextWidthIndexWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : FrameLayout(context, attrs, defaultStyleAttr) {

    var onInputChange: ((String) -> Unit)? = null

    /**
     * Declared before init, so it already holds a watcher when init registers it on the EditText.
     * Moved below init, it would still be uninitialised at that point.
     */
    private val inputTextWatcher = InputTextWatcher()

    private val editText: EditText

    private val countView: TextView

    init {
        val background = GradientDrawable().also {
            it.cornerRadius = DisplayUtils.dpToPxFloat(8f)
            it.setColor(Color.parseColor("#FFF8F8F8"))
        }
        this.background = background

        val editText = EditText(context)
        editText.run {
            setTextColor(Color.parseColor("#FF333333"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            setHintTextColor(Color.parseColor("#FF999999"))
            hint = "请填写内容"
            this.background = null
            gravity = Gravity.TOP
            // The 163.5dp minimum height keeps the box several lines tall even when empty, and TOP
            // gravity starts the text at its top.
            minHeight = DisplayUtils.dpToPx(163.5f)
            setPadding(
                DisplayUtils.dpToPx(15.5f),
                DisplayUtils.dpToPx(15.5f),
                DisplayUtils.dpToPx(15.5f),
                DisplayUtils.dpToPx(43f)
            )
        }
        this.editText = editText
        this.editText.addTextChangedListener(inputTextWatcher)
        // LengthFilter caps the raw text at 20 characters, and this also applies to setText. So
        // content longer than 20 characters passed to setViewData is cut to its first 20.
        this.editText.filters = arrayOf(InputFilter.LengthFilter(20))
        addView(this.editText)

        // Added after the EditText, so it is drawn above it at the bottom-end corner. It shows
        // nothing until the first text change sets its count.
        countView = TextView(context).also {
            it.setTextColor(Color.parseColor("#FF999999"))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
            val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
                it.rightMargin = DisplayUtils.dpToPx(11f)
                it.bottomMargin = DisplayUtils.dpToPx(11f)
                it.gravity = Gravity.END or Gravity.BOTTOM
            }

            it.layoutParams = params
        }
        addView(countView)
    }

    private fun setCountText(count: Int) {
        countView.text = "$count/20"
    }

    /**
     * Null and empty content both clear the box. Either way setText fires the watcher, so the
     * counter and onInputChange are updated.
     */
    fun setViewData(content: String?) {
        if (content.isNullOrEmpty()) {
            editText.setText("")
        } else {
            editText.setText(content)
        }
    }

    inner class InputTextWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

        /**
         * The counter counts the trimmed text, while the filter counts the raw text. For example,
         * "  ab " shows 2/20 yet uses 5 of the 20 allowed characters, and onInputChange receives
         * the same trimmed "ab".
         */
        override fun afterTextChanged(s: Editable?) {
            val text = s?.toString() ?: ""
            val content = text.trim()
            setCountText(content.length)
            onInputChange?.invoke(content)
        }

    }

    companion object

}
