/*
 * Applies fixed left, top and right offsets to every item, and the bottom offset only to the
 * adapter's last item, leaving extra space after the list's end.
 */
package app.res4

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LastItemSpacingDecoration(
    private var left: Int,
    private var top: Int,
    private var right: Int,
    private var bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.left = left
        outRect.right = right
        outRect.top = top

        // 只给最后一项设置底部间距
        parent.adapter?.let {
            // With 5 items only position 4 gets the bottom offset; with no adapter set, no item
            // gets it.
            if (parent.getChildAdapterPosition(view) == it.itemCount - 1) {
                outRect.bottom = bottom
            }
        }
    }
}
