/*
 * Provides a header row with a weighted title on the left, which may carry a start icon, and an
 * optional expand/collapse label on the right. The label starts hidden. setHeader sets the title
 * and icon, and shows the label only when isSelf is true. setExpanded then switches the label's
 * text and arrow between the two states. isExpandVisible lets callers check whether the label is
 * shown before toggling it.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resource2.DrawableIds
import ui.recycler.DisplayUtils

/**
 * headerView, 可以设置左侧图标和标题文本，右边的展开收回图标和文案
 */
class SelectPositionHeaderWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val titleView = TextView(context)
    private val expandView = TextView(context)

    init {
        this.orientation = HORIZONTAL
        titleView.run {
            setTextColor(Color.parseColor("#ff222222"))
            textSize = 16f
            layoutParams = LayoutParams(
                0, LayoutParams.WRAP_CONTENT, 1F
            )
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            compoundDrawablePadding = DisplayUtils.dpToPx(8f)
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(titleView)
        expandView.run {
            setTextColor(Color.parseColor("#ffed5824"))
            // Set in DIP units, unlike the title's textSize, which uses the default SP unit. This
            // label therefore does not scale with the user's font-size setting.
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT
            )
            text = "展开"
            visibility = View.GONE
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.icon_yys_position_arrow_down, 0
            )
            compoundDrawablePadding = DisplayUtils.dpToPx(4f)
            gravity = Gravity.CENTER_VERTICAL
        }
        addView(expandView)
        this.setPadding(0, DisplayUtils.dpToPx(1f), 0, DisplayUtils.dpToPx(20f))
    }

    fun isExpandVisible(): Boolean {
        return expandView.visibility == View.VISIBLE
    }

    fun setExpanded(expand: Boolean) {
        // A hidden label is left untouched, so after setHeader with isSelf false, this call does
        // nothing.
        if (expandView.visibility == View.GONE) return
        if (expand) {
            expandView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.icon_yys_position_arrow_up, 0
            )
            expandView.text = "收起"
        } else {
            expandView.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0, 0, DrawableIds.icon_yys_position_arrow_down, 0
            )
            expandView.text = "展开"
        }
    }

    fun setHeader(title: String, titleResId: Int, isSelf: Boolean) {
        titleView.text = title
        // titleResId is drawn at the title's start side, and 0 shows no icon.
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(titleResId, 0, 0, 0)
        expandView.visibility = if (isSelf) View.VISIBLE else View.GONE
    }

    companion object
}
