/*
 * Builds a bordered text box in code: an EditText that fills the frame, plus a counter TextView
 * pinned to its bottom-end corner that shows "typed/limit". setContent sets the text, the limit
 * and a length filter, and on its first non-null call attaches a TextWatcher that refreshes the
 * counter after each edit. The watcher is removed on detach and re-added on attach once it exists,
 * and getEtContent reads back the trimmed text.
 */
package com.zensavik.dia.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import res.ShapeIds
import ui.recycler.DisplayUtils
import java.util.Locale

class EditTextWidthIndexWidget : FrameLayout {

    /**
     * Denominator of the counter; each setContent call replaces it before the counter is drawn.
     */
    private var maxLength = MAX_LENGTH

    private lateinit var editText: EditText

    private lateinit var indexView: TextView

    /**
     * Set once by the first non-null setContent; it tells onAttachedToWindow whether the watcher
     * should be registered again.
     */
    private var watcherAdded = false

    private val textWatcher = ContentWatcher()

    /**
     * For example, 5 characters with maxLength 200 gives "5/200". A fixed locale keeps the number
     * format independent of the device locale.
     */
    private fun showCount(count: Int) = indexView.setText(String.format(Locale.CHINA, "%d/%d", count, maxLength))

    private fun setHintText(hint: String) = editText.setHint(hint)

    private inner class ContentWatcher : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // Counts the full untrimmed text, so surrounding spaces count here even though
            // getEtContent trims them.
            showCount(s?.toString()?.length ?: 0)
        }
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {

        background = ContextCompat.getDrawable(context, ShapeIds.shape_corners_3dp_stroke_ffd2d2d2)

        val etEnterContent = EditText(context).apply {
            this.setTextColor(Color.parseColor("#ff666666"))
            this.textSize = 15f
            this.setHintTextColor(Color.parseColor("#ffcccccc"))
            this.background = null
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                DisplayUtils.dpToPx(105f)
            )
            this.layoutParams = layoutParams
            this.gravity = Gravity.TOP
            // The 36dp bottom padding keeps typed text clear of the counter, which sits over the
            // box's bottom edge.
            this.setPadding(
                DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(10f),
                DisplayUtils.dpToPx(10f), DisplayUtils.dpToPx(36f)
            )
        }

        editText = etEnterContent

        addView(etEnterContent)

        val tvNumber = TextView(context).apply {
            this.setTextColor(Color.parseColor("#ffcccccc"))
            this.textSize = 15f
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams.rightMargin = DisplayUtils.dpToPx(5f)
            layoutParams.bottomMargin = DisplayUtils.dpToPx(5f)
            // Bottom-end gravity with 5dp margins places the counter inside the EditText's padded
            // bottom area. It draws on top because FrameLayout stacks children in the order they
            // are added.
            layoutParams.gravity = Gravity.END or Gravity.BOTTOM
            this.layoutParams = layoutParams
        }

        indexView = tvNumber

        addView(tvNumber)

        setHintText("请填写内容")
    }

    /**
     * Makes the field focusable first, since requestFocus fails on a view that is not. The
     * keyboard is requested only when the service is an InputMethodManager; otherwise the field
     * just takes focus.
     */
    fun focusAndShowKeyboard() {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        val systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE)
        if (systemService is InputMethodManager) {
            systemService.showSoftInput(editText, 0)
        }
    }

    /**
     * maxLength is set first so that, once the watcher is attached, the afterTextChanged fired by
     * setText already uses the new limit. A null contentText clears the box but leaves the filter
     * and the watcher as they were.
     */
    fun setContent(contentText: String?, limitText: Int) {
        this.maxLength = limitText
        if (contentText == null) {
            editText.setText("")
        } else {
            editText.setText(contentText)
            editText.setSelection(contentText.length)

            // Installed after setText, so limitText restricts later edits rather than contentText
            // itself.
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(limitText)))
            // The watcher and the first count are set up once per widget, on the first non-null
            // content.
            if (!watcherAdded) {
                watcherAdded = true
                editText.addTextChangedListener(textWatcher)
                showCount(contentText.length)
            }
        }
    }

    /**
     * Trims surrounding whitespace, so "  ab " returns "ab".
     */
    fun getEtContent() = editText.text.toString().trim()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing before adding keeps a single registration when the view is attached after
        // setContent has already added the watcher.
        if (watcherAdded) {
            editText.removeTextChangedListener(textWatcher)
            editText.addTextChangedListener(textWatcher)
            showCount(editText.text.length)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Unregistering here lets onAttachedToWindow add the watcher again without duplicates.
        editText.removeTextChangedListener(textWatcher)
    }

    companion object {

        private const val MAX_LENGTH = 20
    }
}
