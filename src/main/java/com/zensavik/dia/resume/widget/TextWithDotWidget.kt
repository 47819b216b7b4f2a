/*
 * Builds a horizontal, vertically centered row of single-line grey text labels with small dot
 * views between them. Each setViewData call clears the row and rebuilds it from its non-empty
 * arguments.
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
import app.resource2.R
import ui.recycler.DisplayUtils

class TextWithDotWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    private fun addTextView(text: String) {
        val tv = TextView(context)
        tv.setTextColor(Color.parseColor("#ff666666"))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        tv.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        // Single line with an end ellipsis, so long text is cut off instead of wrapping and
        // growing the row's height.
        tv.maxLines = 1
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.text = text
        addView(tv)
    }

    private fun addDotView() {
        val dotView = View(context)
        dotView.setBackgroundResource(R.drawable.divider_dot_size_2dp_solid_ff666666)
        // The dot is a 2dp square with 5dp of space on each side.
        val lp = LayoutParams(DisplayUtils.dpToPx(2f), DisplayUtils.dpToPx(2f))
        lp.leftMargin = DisplayUtils.dpToPx(5f)
        lp.rightMargin = DisplayUtils.dpToPx(5f)
        dotView.layoutParams = lp
        addView(dotView)
    }

    fun setViewData(vararg strs: String) {
        // Clearing first means repeated calls replace the row instead of adding to it.
        removeAllViews()
        val list = ArrayList<String>()
        for (text in strs) {
            // Empty strings are dropped before dots are placed, so ("A", "", "B") gives two labels
            // and one dot, not a dangling one.
            if (text.isNotEmpty()) {
                list.add(text)
            }
        }
        val listText = list.toList()
        val size = listText.size
        // Texts separated by dots, no dot after the last one
        listText.forEachIndexed { index, s ->
            addTextView(s)
            // With no non-empty arguments the loop never runs and the row stays empty.
            if (index != size -1) {
                addDotView()
            }
        }
    }
}
