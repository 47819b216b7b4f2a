/*
 * Puts a fixed gap to the right of every item in the list.
 */
package item.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zensavik.dia.common.config.GlobalData;

public class SpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 20/750 of the screen width, truncated: at 1080 px wide, 21600/750 gives 28. It is computed
     * once, when the decoration is created.
     */
    int spacing = 20 * GlobalData.widthPixels / 750;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.right = spacing;
    }
}
