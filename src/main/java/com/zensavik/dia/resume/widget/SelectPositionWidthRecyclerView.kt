/*
 * Pairs a SelectPositionHeaderWidget with a two-column position grid in a vertical panel. Unlike
 * SelectPositionWidthEditText, it exposes the header's expand label. Its methods only forward
 * calls to the header or set the grid's adapter. The expanded state therefore lives in the header
 * label, and callers decide what expanding does to the list.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import position.picker.PositionAdapter
import decoration.GridItemDecoration

class SelectPositionWidthRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    val llHeader: SelectPositionHeaderWidget
    val rvPosition: RecyclerView

    init {
        this.orientation = VERTICAL

        llHeader = SelectPositionHeaderWidget(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        }
        addView(llHeader)

        rvPosition = RecyclerView(context).also {
            it.layoutManager = GridLayoutManager(
                it.context, 2
            )
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            it.addItemDecoration(GridItemDecoration())
        }
        addView(rvPosition)
    }

    fun isExpandVisible(): Boolean {
        return llHeader.isExpandVisible()
    }

    /**
     * Has no effect while the header's label is hidden, that is, after setHeader with isSelf
     * false.
     */
    fun setExpanded(expand: Boolean) {
        llHeader.setExpanded(expand)
    }

    fun setHeader(title: String, resId: Int, isSelf: Boolean) {
        llHeader.setHeader(title, resId, isSelf)
    }

    fun setAdapter(adapter: PositionAdapter) {
        rvPosition.adapter = adapter
    }
}
