package com.zensavik.dia.tools.job.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows a text (a letter of thanks) underlined from its first to its last character.
 */
class TextUnderlineSpan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatTextView(context, attrs) {

    fun setContent(content: String?) {
        val spannable = SpannableString(content.orEmpty())
        spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text = spannable
    }
}
