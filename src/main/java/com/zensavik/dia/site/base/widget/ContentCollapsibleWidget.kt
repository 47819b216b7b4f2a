/*
 * Shows a block of text clamped to a default line count, with a toggle that expands it to all
 * lines and collapses it back. setViewData resets the widget to collapsed and, after layout, shows
 * the toggle only when the text runs longer than the default count. Each click flips the expanded
 * flag, and setExpandBtnState applies the line limit, label and icon taken from the
 * CollapsibleStyle getters.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.site.databinding.ContentCollapsibleBinding

class ContentCollapsibleWidget : LinearLayout,CollapsibleStyle {

    /**
     * Current toggle state; setViewData resets it to false for every new text.
     */
    private var expanded = false
    private var binding: ContentCollapsibleBinding

    constructor(context: Context): this(context,null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        orientation = VERTICAL
        binding = ContentCollapsibleBinding.inflate(LayoutInflater.from(context),this)

        binding.tvSiteContent.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14f)
        binding.tvSiteContentCollapsible.setOnClickListener(::onExpandClick)
    }

    private fun onExpandClick(v: View) {
        expanded = !expanded
        setExpandBtnState(expanded)
    }

    private fun setExpandBtnState(expanded: Boolean) {
        // When the toggle is hidden (short or empty text), state changes are ignored, so maxLines
        // keeps whatever setViewData left.
        if (binding.tvSiteContentCollapsible.visibility == GONE) {
            return
        }
        if (expanded) {
            // Int.MAX_VALUE removes the line limit so the whole text shows.
            binding.tvSiteContent.maxLines = Int.MAX_VALUE
            binding.tvSiteContentCollapsible.text = getFoldText()
            binding.tvSiteContentCollapsible.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,getFoldIconId(),0)
        } else {
            binding.tvSiteContent.maxLines = getTextDefaultShowLineCount()
            binding.tvSiteContentCollapsible.text = getUnFoldText()
            binding.tvSiteContentCollapsible.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,getUnFoldIconId(),0)
        }
    }

    fun setViewData(text: String?) {
        expanded = false

        binding.tvSiteContent.text = text

        if (text.isNullOrEmpty()) {
            binding.tvSiteContentCollapsible.visibility = GONE
        } else {
            // The line count is only known after layout
            binding.tvSiteContent.post {
                // Example: with a default count of 3, text laid out on 5 lines shows the toggle
                // and clamps to 3 lines, while text on 3 lines hides the toggle.
                if (binding.tvSiteContent.lineCount > getTextDefaultShowLineCount()) {
                    binding.tvSiteContentCollapsible.visibility = VISIBLE
                    binding.tvSiteContent.maxLines = getTextDefaultShowLineCount()
                } else {
                    binding.tvSiteContentCollapsible.visibility = GONE
                }
                // Applies the collapsed label and icon; setExpandBtnState does nothing if the line
                // above hid the toggle.
                setExpandBtnState(expanded = false)
            }
        }
    }
}
