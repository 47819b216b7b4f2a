/*
 * Stacks a header row, a grid of options and an optional free-text box vertically, all built in
 * init. bind wires in the caller's adapter, column count, title and input callback. setInputData
 * then fills the text box and shows or hides it. Text changes reach the caller only through the
 * callback passed to bind, so bind must run before setInputData if the initial content is to be
 * reported.
 */
package com.zensavik.dia.cooperation.intention.widget

import adapter.CooperationPtiAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.EdgeSpacingDecoration
import ui.recycler.DisplayUtils

class CooperationIntentionItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defaultStyleAttr: Int = 0
) : LinearLayout(context, attrs, defaultStyleAttr) {

    private val inputWidget: EditTextWidthIndexWidget

    private val headerWidget: CooperationIntentionHeaderWidget

    private val recyclerView: RecyclerView

    init {
        orientation = VERTICAL

        // The header sits 16.5dp below the top with 15dp side margins, the same side inset the
        // grid and input box end up with.
        headerWidget = CooperationIntentionHeaderWidget(getContext()).also {
            val params = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.topMargin = DisplayUtils.dpToPx(16.5f)
                it.leftMargin = DisplayUtils.dpToPx(15f)
                it.rightMargin = DisplayUtils.dpToPx(15f)
            }
            it.layoutParams = params
        }
        addView(headerWidget)

        recyclerView = RecyclerView(context)
        // The decoration's 7.5dp sides add to the grid's 7.5dp margins. That gives 15dp from the
        // widget edge to item content, matching the header and input margins, and each item also
        // gets 15dp below it.
        val decoration = EdgeSpacingDecoration(
            left = DisplayUtils.dpToPx(7.5f),
            bottom = DisplayUtils.dpToPx(15f),
            right = DisplayUtils.dpToPx(7.5f)
        )
        recyclerView.addItemDecoration(decoration)
        val recyclerParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.topMargin = DisplayUtils.dpToPx(13.5f)
            it.leftMargin = DisplayUtils.dpToPx(7.5f)
            it.rightMargin = DisplayUtils.dpToPx(7.5f)
        }
        addView(recyclerView, recyclerParams)

        // Hidden from the start, so no text box shows until setInputData enables it.
        inputWidget = EditTextWidthIndexWidget(context).also {
            it.visibility = View.GONE
        }
        val inputParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
            it.leftMargin = DisplayUtils.dpToPx(15f)
            it.rightMargin = DisplayUtils.dpToPx(15f)
            it.bottomMargin = DisplayUtils.dpToPx(15f)
        }
        addView(inputWidget, inputParams)
    }

    /**
     * With the defaults, the title is empty, which hides the header, there are three columns and
     * there is no input callback.
     */
    fun bind(
        adapter: CooperationPtiAdapter,
        title: String = "",
        isMultiple: Boolean = false,
        line: Int = 3,
        onInputChange: ((String) -> Unit)? = null
    ) {
        // A new GridLayoutManager with line columns is made on every call; for example, line = 3
        // with 7 options gives rows of 3, 3 and 1. GridLayoutManager rejects a span count below 1.
        val layoutManager = GridLayoutManager(context, line)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        headerWidget.setTitle(title, isMultiple)
        inputWidget.onInputChange = onInputChange
    }

    /**
     * setViewData fires the text watcher, which passes the trimmed text to the callback set in
     * bind. So this call also reports inputContent to the caller, even when the box stays hidden.
     */
    fun setInputData(inputEnable: Boolean, inputContent: String = "") {
        inputWidget.setViewData(inputContent)
        inputWidget.visibility = if (inputEnable) View.VISIBLE else View.GONE
    }

}
