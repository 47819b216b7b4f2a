/*
 * Adds a gap between the two columns of a two-column grid and below every cell.
 */
package item.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.config.GlobalData;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 30/750 of the screen width in pixels, using integer division: at 1080 px wide, 32400/750
     * gives 43.
     */
    int spacing = 30 * GlobalData.widthPixels / 750;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildLayoutPosition(view);
        // Even positions count as the left column and get half the gap on their right, odd ones
        // half on their left, so 43 becomes 21 on each side.
        if (position % 2 == 0) outRect.right = spacing / 2;
        else outRect.left = spacing / 2;
        outRect.bottom = spacing;
    }
}
