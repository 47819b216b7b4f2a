/*
 * Shows content text that folds to a few lines, with a toggle label and arrow below it, using the
 * defaults from CollapsibleStyle. Every text change resets to collapsed, lifts the line limit and
 * posts updateCollapsedState. That method compares the full line count with the limit and shows or
 * hides the toggle. Taps on the toggle flip isExpand, and setExpandBtnState applies the line
 * limit, label and icon together.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.site.databinding.TitleContentCollapsibleBinding

class TitleContentCollapsibleWidget  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), CollapsibleStyle{

    /**
     * Reset to false on every text change so that new content always starts collapsed.
     */
    private var isExpand = false

    private val binding = TitleContentCollapsibleBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL

        binding.tvSiteContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.tvSiteContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                isExpand = false
                // The limit is lifted first so the later lineCount reflects the whole text rather
                // than the previous cap.
                binding.tvSiteContent.maxLines = Integer.MAX_VALUE
                // Deferred with post so the check runs after the text change, when lineCount can
                // reflect the new text.
                binding.tvSiteContent.post { updateCollapsedState() }
            }
        })
        binding.tvSiteContentCollapsible.setOnClickListener {
            onExpandClick(it)
        }
    }

    private fun onExpandClick(view: View) {
        isExpand = !isExpand
        setExpandBtnState(isExpand)
    }

    private fun setExpandBtnState(isExpand: Boolean) {
        // While the toggle is hidden, the content keeps its unlimited maxLines, so short text is
        // never capped.
        if (binding.tvSiteContentCollapsible.visibility == GONE) return

        if (isExpand) {
            binding.tvSiteContent.maxLines = Integer.MAX_VALUE
            binding.tvSiteContentCollapsible.text = getFoldText()
            binding.tvSiteContentCollapsible.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, getFoldIconId(), 0
            )
        } else {
            binding.tvSiteContent.maxLines = getTextDefaultShowLineCount()
            binding.tvSiteContentCollapsible.text = getUnFoldText()
            binding.tvSiteContentCollapsible.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, getUnFoldIconId(), 0
            )
        }
    }


    private fun updateCollapsedState() {
        // 检查内容是否超过可折叠行数
        if (binding.tvSiteContent.lineCount > getTextDefaultShowLineCount()) {
            binding.tvSiteContentCollapsible.visibility = VISIBLE
            binding.tvSiteContent.maxLines = getTextDefaultShowLineCount()
        } else {
            binding.tvSiteContentCollapsible.visibility = GONE
        }
        setExpandBtnState(false)
    }
}
