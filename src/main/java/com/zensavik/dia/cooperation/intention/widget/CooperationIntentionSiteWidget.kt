/*
 * Lays out a vertical block of a header, a bordered selector row and a wrapping list of items.
 * bind supplies the list's adapter and the title, and always marks the header as multiple choice.
 * The selector row has no click handling here; getSelectView is the only outside access to it. The
 * list uses a flexbox layout manager, so items flow onto new rows according to their own widths.
 */
package com.zensavik.dia.cooperation.intention.widget

import adapter.IntentHospitalAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import app.drawable.DrawableIds
import ui.recycler.DisplayUtils

class CooperationIntentionSiteWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr) {

    private val headerWidget: CooperationIntentionHeaderWidget

    private val selectView: TextView

    private val recyclerView: RecyclerView

    init {
        orientation = VERTICAL

        headerWidget = CooperationIntentionHeaderWidget(getContext()).also {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.topMargin = DisplayUtils.dpToPx(15f)
                it.leftMargin = DisplayUtils.dpToPx(15f)
                it.rightMargin = DisplayUtils.dpToPx(15f)
            }
            it.layoutParams = params
        }
        addView(headerWidget)

        // Shows a fixed prompt inside a rounded 1dp border; nothing in this class changes the text
        // later.
        selectView = TextView(context).also {
            it.text = "请选择中心名称"
            it.setTextColor(Color.parseColor("#FF666666"))
            it.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            it.maxLines = 1
            it.ellipsize = TextUtils.TruncateAt.END
            it.gravity = Gravity.CENTER_VERTICAL

            val background = GradientDrawable().apply {
                cornerRadius = DisplayUtils.dpToPxFloat(4f)
                setStroke(DisplayUtils.dpToPx(1f), Color.parseColor("#FFDCDCDC"))
            }
            it.background = background

            // The arrow goes in the end slot, so it sits on the right in left-to-right layouts and
            // on the left in right-to-left ones.
            it.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                DrawableIds.arrow_right_ff222222_10x18,
                0
            )

            // Padding is set absolutely, not relatively: 15dp on the left and 11.5dp on the right,
            // the right one spacing the arrow from the border.
            it.setPadding(
                DisplayUtils.dpToPx(15f),
                0,
                DisplayUtils.dpToPx(11.5f),
                0
            )
        }
        // The height is fixed at 44dp; with one line and vertical centring, the text sits in the
        // middle of the bordered box.
        val height = DisplayUtils.dpToPx(44f)
        val selectParams = LayoutParams(LayoutParams.MATCH_PARENT, height).also {
            it.topMargin = DisplayUtils.dpToPx(15f)
            it.leftMargin = DisplayUtils.dpToPx(15f)
            it.rightMargin = DisplayUtils.dpToPx(15f)
        }
        addView(selectView, selectParams)

        // The layout manager is set once here, so bind only swaps the adapter and title.
        recyclerView = RecyclerView(context).also {
            val layoutManager = FlexboxLayoutManager(context)
            it.layoutManager = layoutManager
        }

        recyclerView.addItemDecoration(SiteItemDecoration())

        val recyclerParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.topMargin = DisplayUtils.dpToPx(12.5f)
            it.leftMargin = DisplayUtils.dpToPx(15f)
            it.rightMargin = DisplayUtils.dpToPx(15f)
            it.bottomMargin = DisplayUtils.dpToPx(15f)
        }
        addView(recyclerView, recyclerParams)
    }

    /**
     * Calling bind again replaces the adapter and the title, and an empty title hides the header.
     */
    fun bind(adapter: IntentHospitalAdapter, title: String) {
        recyclerView.adapter = adapter
        headerWidget.setTitle(title, true)
    }

    /**
     * Returned typed as View, so callers can attach listeners to it but cannot set its text
     * without a cast.
     */
    fun getSelectView(): View = selectView

    /**
     * Every item gets 11dp to its right and 10dp below it, with nothing on top or left. So
     * neighbours in a row are 11dp apart and the last item in a row also keeps 11dp. Rows are 10dp
     * apart, and the last row's 10dp adds to the list's 15dp bottom margin for 25dp in all.
     */
    class SiteItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            outRect.right = DisplayUtils.dpToPx(11f)
            outRect.bottom = DisplayUtils.dpToPx(10f)
        }
    }

}
