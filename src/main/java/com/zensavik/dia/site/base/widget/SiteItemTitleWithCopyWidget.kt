/*
 * Builds a one-line bold title with an optional copy button entirely in code, without a layout
 * file. The title takes all remaining width and ellipsizes, while the copy button keeps its
 * natural width on the right and starts hidden. setTitleWithCopyVisible updates both views in one
 * call. getCopyBtn hands the button out so callers attach the copy action themselves.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.resources9.DrawableIds
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class SiteItemTitleWithCopyWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val copyBtn: TextView

    init {
        // Both children use these same top and bottom paddings so the title and the copy button
        // line up vertically in the row.
        val paddingTop = DisplayUtils.dpToPx(12f)
        val paddingBottom = DisplayUtils.dpToPx(5f)
        orientation = HORIZONTAL
        val theme = ThemeColors
        // 标题
        titleView = TextView(context).apply {
            setTextColor(theme.textDark)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            setPadding(0, paddingTop, 0, paddingBottom)
            // Zero width with weight 1 lets the title fill the space left over by the button, so a
            // long title ellipsizes instead of pushing the button off the row.
            layoutParams = LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
        }
        addView(titleView)

        // 右侧复制按钮
        copyBtn = TextView(context).apply {
            setTextColor(theme.textGray)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
            setText("复制")
            // The 15dp start padding keeps a gap between the end of the title and the copy icon.
            setPadding(DisplayUtils.dpToPx(15f), paddingTop, 0, paddingBottom)
            compoundDrawablePadding = DisplayUtils.dpToPx(4f)
            setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableIds.icon_yys_site_contact_copy_2, 0, 0, 0)
            gravity = Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            visibility = View.GONE // 默认隐藏
        }
        addView(copyBtn)
    }

    fun setTitleWithCopyVisible(title: String, visible: Boolean) {
        titleView.text = title
        // GONE rather than INVISIBLE, so a hidden button frees its width and the weighted title
        // spans the whole row.
        copyBtn.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getCopyBtn(): View = copyBtn
}
