package popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup window over an anchor view; while it shows, the screen behind is dimmed to the
 * background alpha.
 */
public class PopupDialog {

    public static final int BELOW = 2;
    public static final int ALIGN_RIGHT = 4;

    private final Context context;
    private final PopupWindow window;
    private float backgroundAlpha = 1f;

    private PopupDialog(Builder builder) {
        context = builder.context;
        backgroundAlpha = builder.backgroundAlpha;
        window = new PopupWindow(builder.contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setOutsideTouchable(builder.outsideTouchable);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dimBehind(1f);
            }
        });
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    /**
     * Shows the popup below the anchor (BELOW) or above it, its right edge on the anchor's
     * (ALIGN_RIGHT) or its left edge, moved by x and y.
     */
    public void showAsDropDown(View anchor, int verticalGravity, int horizontalGravity, int x, int y) {
        View content = window.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xOff = horizontalGravity == ALIGN_RIGHT ? anchor.getWidth() - content.getMeasuredWidth() + x : x;
        int yOff = verticalGravity == BELOW ? y : -(anchor.getHeight() + content.getMeasuredHeight()) + y;
        window.showAsDropDown(anchor, xOff, yOff, Gravity.START);
        dimBehind(backgroundAlpha);
    }

    public void dismiss() {
        window.dismiss();
    }

    private void dimBehind(float alpha) {
        if (context instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) context).getWindow().getAttributes();
            params.alpha = alpha;
            ((Activity) context).getWindow().setAttributes(params);
        }
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private boolean outsideTouchable;
        private float backgroundAlpha = 1f;

        Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public PopupDialog build() {
            return new PopupDialog(this);
        }
    }
}
