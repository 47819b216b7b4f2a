/*
 * Lays out a bold single-line name followed by a smaller single-line tag in one row, built in
 * code. setNameAndTag sets both texts. When both are non-empty, it posts adjustNameWidth, which
 * narrows the name so the tag still fits but never below the measured width of
 * getNameDefaultShowText from CollapsibleStyle.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class NameAndTagWidget: LinearLayout,CollapsibleStyle {

    private val nameView: TextView

    private val tagView: TextView

    /**
     * 8 dp in pixels, used both as the tag's left margin and in the width math in adjustNameWidth,
     * so the two stay in step.
     */
    private var spacing: Int = 0

    /**
     * Width in pixels of the default name text; it is the lower bound for the name's width when
     * shrinking.
     */
    private var minNameWidth: Int

    constructor(context: Context): this(context,null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            :super(context,attrs,defStyleAttr){
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        spacing = DisplayUtils.dpToPx(8f)

        nameView = TextView(context)
        nameView.setTextColor ( ThemeColors.textDark )
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
        nameView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        nameView.maxLines = 1
        nameView.ellipsize = TextUtils.TruncateAt.END
        nameView.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        addView(nameView)

        tagView = TextView(context)
        tagView.setTextColor( ThemeColors.textDeep )
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        tagView.maxLines = 1
        tagView.ellipsize = TextUtils.TruncateAt.END
        val tagLP = LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT)
        tagLP.leftMargin = spacing
        tagView.layoutParams = tagLP
        addView(tagView)

        // Measured after the name view's size and bold typeface are set, so the width matches how
        // names are drawn.
        minNameWidth = nameView.paint.measureText(getNameDefaultShowText()).toInt()
    }

    fun setNameAndTag(name: String?,tag: String?) {
        nameView.text = name ?: ""
        tagView.text = tag ?: ""
        // Width adjustment is skipped when either text is null or empty, and the name keeps its natural width.
        if (name.isNullOrEmpty() || tag.isNullOrEmpty()) {
            val nameLP = nameView.layoutParams
            nameLP.width = LayoutParams.WRAP_CONTENT
            nameView.layoutParams = nameLP
            return
        }

        // Deferred with post so measuredWidth of this row is read later on the UI thread instead
        // of during the call.
        post {
            adjustNameWidth(name,tag)
        }
    }

    // Shrinks a longer name so the tag still fits, but not below the width of the default name text
    private fun adjustNameWidth(name: String,tag: String) {
        val totalWidth = measuredWidth
        // Widths come from each view's paint over the raw text, so view padding is not counted.
        val nameWidth = nameView.paint.measureText(name).toInt()
        val tagWidth = tagView.paint.measureText(tag).toInt()
        val needWidth = nameWidth + tagWidth + spacing
        val nameLP = nameView.layoutParams


        // Example: total 300, name 250, tag 80, spacing 24 gives need 354 > 300. Because the name
        // is wider than the tag, it gets 300 − 80 − 24 = 196, or minNameWidth if that is larger.
        // When the tag is wider, the name stays WRAP_CONTENT.
        if (needWidth > totalWidth) {
            if (nameWidth > tagWidth) {
                if (totalWidth - tagWidth - spacing < minNameWidth) {
                    nameLP.width = minNameWidth
                } else {
                    nameLP.width = totalWidth - tagWidth - spacing
                }
            } else {
                nameLP.width = LayoutParams.WRAP_CONTENT
            }
        } else {
            nameLP.width = LayoutParams.WRAP_CONTENT
        }
        nameView.layoutParams = nameLP
    }
}
