/*
 * Renders one selectable tag as a frame holding a centred label of up to two lines, with a check
 * icon overlaid at the bottom-end corner. Construction only builds the views. bindTag sets the
 * text, colours, background and icon visibility for the selected or unselected state, and can be
 * called again to switch between them.
 */
package com.zensavik.dia.ui.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.res4.DrawableIds
import res.ShapeIds
import ui.recycler.DisplayUtils

/**
 * 可选中的标签组件
 * */
class TagMultipleChoiceWidget : FrameLayout {
    /**
     * Text colour for the selected state; unselectedColor is used for the other state.
     */
    private val selectedColor = Color.parseColor("#ffed5824")

    private val unselectedColor = Color.parseColor("#ff222222")

    private val tagText: TextView

    private val checkIcon: ImageView

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(
        context,
        attrs,
        defStyleAttrs
    ) {

        // MATCH_PARENT width with centre gravity centres the label in the frame. Text beyond two
        // lines is cut with an ellipsis at the end.
        tagText = TextView(context).apply {
            textSize = 14F
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.CENTER
            }
            gravity = Gravity.CENTER
            setPadding(
                DisplayUtils.dpToPx(13f),
                DisplayUtils.dpToPx(10f),
                DisplayUtils.dpToPx(13f),
                DisplayUtils.dpToPx(10f)
            )
        }

        addView(tagText)

        // Added after tagText, so the icon draws over the label in the bottom-end corner.
        checkIcon = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).also {
                it.gravity = Gravity.END or Gravity.BOTTOM
            }
            setImageResource(DrawableIds.cooperation_intention_selected)
        }

        // Until bindTag runs, the icon is visible and the frame has no background.
        addView(checkIcon)
    }

    fun bindTag(tagName: String, selected: Boolean) {
        tagText.text = tagName

        when (selected) {
            true -> {
                with(tagText) {
                    setTextColor(selectedColor)
                }

                // Here this is the widget itself, so the background goes on the whole frame, not
                // on the label.
                with(this) {
                    setBackgroundResource(ShapeIds.shape_corners_3dp_stroke_ffed5824_solid_1aed5824)
                }

                checkIcon.visibility = View.VISIBLE
            }
            else -> {
                with(tagText) {
                    setTextColor(unselectedColor)
                }

                with(this) {
                    setBackgroundResource(ShapeIds.shape_corners_3dp_solid_fff5f5f5)
                }

                // The label's full-width layout does not depend on the icon, because children
                // overlap in a FrameLayout.
                checkIcon.visibility = View.GONE
            }
        }
    }
}
