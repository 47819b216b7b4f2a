/*
 * Adds bottomSpacing below the item at the adapter's last position only, and leaves every other
 * offset as the superclass sets it, zero on all sides. Example: with five items, position 4 gets
 * the spacing. Without an adapter, nothing is added. A view at RecyclerView.NO_POSITION (-1)
 * matches only when the adapter reports zero items.
 */
package app.ui.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LastItemSpacingDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpacing;

    public LastItemSpacingDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        if (parent.getAdapter() == null) {
            return;
        }
        if (itemPosition == parent.getAdapter().getItemCount() - 1) {
            outRect.bottom = bottomSpacing;
        }
    }
}
