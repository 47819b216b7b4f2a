/*
 * Stacks four parts in one vertical panel: a header, a two-column grid of positions, a hidden text
 * editor and a hidden submit button. The header is always set with its expand label off. The grid
 * gets its items from a PositionAdapter supplied by the caller. toggleEditor and hideEditor show
 * or hide the editor and the button together, so the two stay in step. rvPosition and btnSubmit
 * are public, so callers can reach them directly.
 */
package com.zensavik.dia.resume.widget

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import position.picker.PositionAdapter
import com.zensavik.dia.ui.widget.EditTextWidthIndexWidget
import decoration.GridItemDecoration
import res.ColorIds
import res.ShapeIds
import ui.recycler.DisplayUtils

class SelectPositionWidthEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val header: SelectPositionHeaderWidget
    val rvPosition: RecyclerView
    private val editWidget: EditTextWidthIndexWidget
    val btnSubmit: Button

    /**
     * Reads and writes pass straight through to the editor. The setter always passes 30 to
     * setContent along with the value.
     */
    var text: String?
        get() = editWidget.getEtContent()
        set(value) {
            editWidget.setContent(value, 30)
        }

    init {
        this.orientation = VERTICAL

        header = SelectPositionHeaderWidget(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
        }
        addView(header)

        // GridLayoutManager with a span count of 2 lays the items out two per row.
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

        editWidget = EditTextWidthIndexWidget(context).also {
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
            )
            it.visibility = View.GONE
        }
        addView(editWidget)

        // The text color comes from a color state list, so it changes with the button's state.
        // Setting stateListAnimator to null removes the default press elevation animation.
        btnSubmit = Button(context).also {
            it.text = "确定"
            it.setTextColor(
                ContextCompat.getColorStateList(
                    it.context, ColorIds.color_select_ffffffff_unselect_ffa5a9ad
                )
            )
            it.textSize = 16f
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            it.background = ContextCompat.getDrawable(it.context, ShapeIds.yys_common_btn)
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(45f)
            ).also {
                it.topMargin = DisplayUtils.dpToPx(15f)
            }
            it.visibility = View.GONE
            it.stateListAnimator = null
        }
        addView(btnSubmit)
    }

    fun isEditVisible(): Boolean {
        return editWidget.visibility == View.VISIBLE
    }

    fun resetEditText() {
        editWidget.focusAndShowKeyboard()
    }

    fun hideEditor() {
        editWidget.visibility = View.GONE
        btnSubmit.visibility = View.GONE
    }

    fun setHeaderTitle(title: String, resId: Int) {
        header.setHeader(title, resId, false)
    }

    /**
     * Whichever state the editor is in, the button is given the same visibility, so these methods
     * never let the two get out of step.
     */
    fun toggleEditor() {
        if (editWidget.visibility == View.VISIBLE) {
            editWidget.visibility = View.GONE
            btnSubmit.visibility = View.GONE
        } else {
            editWidget.visibility = View.VISIBLE
            btnSubmit.visibility = View.VISIBLE
        }
    }

    fun setAdapter(adapter: PositionAdapter) {
        rvPosition.adapter = adapter
    }
}
