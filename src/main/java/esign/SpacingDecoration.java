/*
 * Sets the left, right and bottom offsets of every RecyclerView item to offset, leaving top as the
 * superclass set it.
 */
package esign;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.config.GlobalData;

public class SpacingDecoration extends RecyclerView.ItemDecoration {

    /**
     * Computed once per instance; a width of 1500 px gives 60.
     */
    int offset = GlobalData.widthPixels * 30 / 750;

    @Override
    public void getItemOffsets(Rect rect, View itemView, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, itemView, parent, state);
        rect.left = rect.right = rect.bottom = offset;
    }
}
