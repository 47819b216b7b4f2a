/*
 * Gives every list item the same left and right inset, a small gap above it, and a larger gap
 * above the first item and below the last.
 */
package app.ui.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.DisplayUtils

class SpaceItemDecoration : RecyclerView.ItemDecoration() {
    private val sideSpacing = DisplayUtils.dpToPx(11.5f)
    private val topSpacing = DisplayUtils.dpToPx(6f)
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right = sideSpacing
        outRect.left = sideSpacing
        val adapter = parent.adapter ?: return
        val position = parent.getChildAdapterPosition(view)
        // A list with one item matches both this check and position 0, so it gets side spacing
        // above and below.
        if (position == adapter.itemCount - 1) {
            outRect.bottom = sideSpacing
        }
        if (position == 0) {
            outRect.top = sideSpacing
        } else {
            outRect.top = topSpacing
        }
    }


}
