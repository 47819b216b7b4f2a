package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A small popup shown at a view (e.g. a "delete" button over a list item).
 */
public class AnchorPopup {
    private final PopupWindow popupWindow;

    private AnchorPopup(Context context) {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public static AnchorPopup create(Context context) {
        return new AnchorPopup(context);
    }

    public AnchorPopup setContentView(View contentView) {
        popupWindow.setContentView(contentView);
        return this;
    }

    public AnchorPopup apply() {
        return this;
    }

    /**
     * xOffset and yOffset move it from the anchor's bottom left corner.
     */
    public void showAtAnchorView(View anchor, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
