/*
 * Builds one horizontal row of three text views: a fixed marker, a title and a hint, all styled
 * and spaced in code. The marker is created in init and no reference to it is kept, so it never
 * changes. Only the title and hint change afterwards, through setTitle, which also decides whether
 * the whole row is shown.
 */
package com.zensavik.dia.cooperation.intention.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import ui.recycler.DisplayUtils

class CooperationIntentionHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr) {

    private val hintView: TextView
    private val titleView: TextView

    /**
     * Children are added in the order marker, title, hint. In a horizontal LinearLayout that order
     * is their left-to-right position, and the 4.5dp and 5dp left margins are the gaps between
     * them.
     */
    init {
        orientation = HORIZONTAL

        TextView(getContext()).also {
            it.setTextColor(Color.parseColor("#FFED5824"))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL
            it.text = "*"
            addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }

        titleView = TextView(getContext()).also {
            it.setTextColor(Color.parseColor("#ff333333"))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL
        }
        val titleParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.leftMargin = DisplayUtils.dpToPx(4.5f)
        }
        addView(titleView, titleParams)

        hintView = TextView(getContext()).also {
            it.setTextColor(Color.parseColor("#ff999999"))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL
        }
        val hintParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).also {
            it.leftMargin = DisplayUtils.dpToPx(5f)
        }
        addView(hintView, hintParams)

        // Padding is 1dp above and 5dp below, with none at the sides, so horizontal alignment is
        // left to the margins the parent gives this row.
        setPadding(0, DisplayUtils.dpToPx(1f), 0, DisplayUtils.dpToPx(5f))
    }

    /**
     * An empty title sets GONE, so the row takes no space, and the old title and hint text stay in
     * place. A non-empty title shows the row and picks one of two fixed hint labels from
     * isMultiple; for example, setTitle("A", true) shows A followed by the multiple label.
     */
    fun setTitle(title: String, isMultiple: Boolean) {
        if (title.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            titleView.text = title
            hintView.text = if (isMultiple) "(多选)" else "(单选)"
        }
    }

}
