/*
 * Shows up to three lines of faint text, with an accent 查看全部 link below it that opens a web route.
 * The link's click handler reads the private text field and opens the md_web route with it only
 * when it is non-empty. It also locks the link for 600ms by clearing isClickable and restoring it
 * through a delayed post on the same view.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources9.DrawableIds
import app.router3.RouterJumpUtils
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class SiteRichTextWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val contentView: TextView
    private val expandBtn: TextView
    /**
     * Route argument read by the link's click handler, separate from the content TextView's
     * displayed text.
     */
    private var text = ""

    init {
        orientation = VERTICAL
        contentView = TextView(context).apply {
            setTextColor(ThemeColors.textFaint)
            textSize = 14f
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Content is capped at three lines with an end ellipsis. The link never expands it in
            // place; it navigates away instead.
            maxLines = 3
            ellipsize = TextUtils.TruncateAt.END
        }
        addView(contentView)

        expandBtn = TextView(context).apply {
            setTextColor(ThemeColors.accent)
            // Inside apply, this sets the link TextView's own text, not the widget's text field.
            text = "查看全部"
            gravity = Gravity.CENTER_VERTICAL
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            compoundDrawablePadding = DisplayUtils.dpToPx(5.0f)
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.arrow_right_ffed5824,
                0
            )
            setPadding(0, DisplayUtils.dpToPx(3f), DisplayUtils.dpToPx(15f), 0)
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        addView(expandBtn)

        // 点击后 600ms 内不可再次点击，防止重复跳转
        expandBtn.setOnClickListener {
            expandBtn.isClickable = false
            if (!text.isNullOrEmpty()) {
                RouterJumpUtils.openRoute(context, "md_web", "", text)
            }
            // The Runnable takes no parameter, so it here is the clicked view from the outer
            // lambda, and the same button is re-enabled.
            it.postDelayed({
                it.isClickable = true
            }, 600)
        }
    }

}
