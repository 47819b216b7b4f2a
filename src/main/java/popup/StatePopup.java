package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down popup built once from its content view and shown under an anchor.
 */
public class StatePopup {
    private final PopupWindow popupWindow;

    private StatePopup(Context context) {
        popupWindow = new PopupWindow(context);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
    }

    public static StatePopup with(Context context) {
        return new StatePopup(context);
    }

    public StatePopup setContentView(View contentView) {
        popupWindow.setContentView(contentView);
        return this;
    }

    public StatePopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        popupWindow.setOnDismissListener(listener);
        return this;
    }

    public StatePopup build() {
        return this;
    }

    /**
     * Shown below the anchor; yGravity and xGravity name where against it, xOffset and yOffset move
     * it from there.
     */
    public void showAsDropDown(View anchor, int yGravity, int xGravity, int xOffset, int yOffset) {
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
