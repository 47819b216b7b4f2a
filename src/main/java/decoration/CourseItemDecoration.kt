package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.DisplayUtils

/**
 * Spaces the course cards: 15dp at the sides, 12dp above each card and below the last.
 */
class CourseItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = DisplayUtils.dpToPx(15f)
        val space = DisplayUtils.dpToPx(12f)
        val position = parent.getChildAdapterPosition(view)
        outRect.set(side, space, side, if (position == (parent.adapter?.itemCount ?: 0) - 1) space else 0)
    }
}
