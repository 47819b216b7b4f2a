/*
 * Single-row search box built in code: an EditText with a search icon that takes the remaining
 * width, followed by a clear button. The clear button shows only while the trimmed input is
 * non-empty. Pressing the keyboard's search action passes the trimmed text to the listener from
 * setOnTextSearchListener, and getText returns the same trimmed text. The text watcher is removed
 * on detach and re-added on attach.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import app.resources9.DrawableIds
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class SearchWidget: LinearLayout {

    /**
     * Assigned in initEditText, which the constructor calls before anything reads it.
     */
    private lateinit var etContent: EditText

    /**
     * Kept as a field so the same instance can be removed and re-added as the view attaches and
     * detaches.
     */
    private var textWatcher: TextWatcher? = null

    private val clearButton: ImageButton

    private var onTextSearchListener: ((String)->Unit)? = null

    constructor(context: Context): this(context,null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            :super(context,attrs,defStyleAttr){
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        // Added first so the field sits to the left of the clear button. The watcher installed
        // here reads clearButton only when the text changes, which happens after construction
        // ends.
        initEditText()

        clearButton = ImageButton(context)
        clearButton.setImageResource(DrawableIds.icon_delete_circle)
        clearButton.setBackground( null)
        clearButton.setPadding(
            DisplayUtils.dpToPx(17f),
            0,
            DisplayUtils.dpToPx(17f),
            0)
        val clearLP = FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
            LayoutParams.MATCH_PARENT)
        clearButton.layoutParams = clearLP
        // Starts hidden because the field starts empty.
        clearButton.visibility = View.GONE
        addView(clearButton)
        clearButton.setOnClickListener(::onClearClick)
    }

    private fun onClearClick(v: View) {
        // Setting empty text fires the watcher, which hides the clear button; the search listener
        // is not called.
        etContent.setText("")
    }

    private fun initEditText() {
        etContent = EditText(context)
        etContent.setTextColor(ThemeColors.textDark)
        etContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
        etContent.background = null
        etContent.isSingleLine = true
        etContent.maxLines = 1
        etContent.hint = "请输入关键词搜索.."
        etContent.setHintTextColor(ThemeColors.textMid)
        // Makes the keyboard offer a search action, which onEditorAction handles.
        etContent.imeOptions = EditorInfo.IME_ACTION_SEARCH
        etContent.setImeActionLabel("search", EditorInfo.IME_ACTION_SEARCH)
        etContent.gravity = Gravity.CENTER_VERTICAL
        etContent.compoundDrawablePadding = DisplayUtils.dpToPx(7f)
        etContent.setCompoundDrawablesRelativeWithIntrinsicBounds(
            DrawableIds.icon_yys_site_search, 0,
            0, 0)
        etContent.gravity = Gravity.CENTER_VERTICAL
        // Zero width with weight 1 lets the field take all space left after the clear button.
        val editLP = LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
        editLP.leftMargin = DisplayUtils.dpToPx(17f)
        etContent.layoutParams = editLP
        addView(etContent)

        // Shows the clear button only while there is non-blank input
        textWatcher = object : TextWatcher{
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Input that is only whitespace counts as empty, so "  " keeps the button hidden.
                val text = s?.toString()?.trim()
                if (text.isNullOrEmpty()) {
                    clearButton.visibility = View.GONE
                } else {
                    clearButton.visibility = View.VISIBLE
                }
            }

        }
        etContent.addTextChangedListener(textWatcher)
        etContent.setOnEditorActionListener(::onEditorAction)
    }

    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed by returning true; other actions return false so
        // default handling goes on.
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                // The trimmed text may be empty, and the listener still receives it; with no
                // listener set, nothing is called but the action is still consumed.
                val text = v.text.toString().trim()
                onTextSearchListener?.invoke(text)
                return true
            }
            else -> return false
        }
    }

    fun requestSearchFocus() {
        etContent.requestFocus()
    }

    fun getText(): String {
        return etContent.text.toString().trim()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Removing first keeps exactly one registration, since initEditText already added the
        // watcher before the first attach.
        etContent.removeTextChangedListener(textWatcher)
        etContent.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // While detached, text changes no longer update the clear button.
        etContent.removeTextChangedListener(textWatcher)
    }

    fun setOnTextSearchListener(listener: ((String)->Unit)?) {
        this.onTextSearchListener = listener
    }
}
