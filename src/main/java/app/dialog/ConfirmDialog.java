/*
 * Shows a centered confirmation dialog with a message and up to two text buttons, built with a
 * static create call and optional chained listener setters before show. onCreate applies the
 * layout, the window styling and any custom labels, then wires the clicks. Message and labels are
 * read once in onCreate, but the two listener fields are read at click time, so listeners can be
 * set or replaced while the dialog is showing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zensavik.dia.common.config.GlobalData;

import router.LayoutIds;
import router.StyleIds;
import router.ViewIds;

import app.ui.listener.ItemEventListener;

public class ConfirmDialog extends Dialog {
    private String message = "";
    /**
     * Read only in onCreate: 0 hides the ok button, and 1 and 2 force the buttons visible. Nothing
     * in this class changes it from 2.
     */
    private int buttonMode = 2; // 1 ~ cancelButton   2 ~ all
    /**
     * Only the ok button notifies this listener, with position 0 and action "ok". Cancel never
     * reaches it.
     */
    private ItemEventListener listener;
    private String okText;
    private String cancelText;
    private OnActionListener actionListener;

    /**
     * Told which button closed the dialog: "ok" or "cancel".
     */
    public interface OnActionListener {
        void onAction(View v, String action);
    }

    public ConfirmDialog(Context context, String message) {
        super(context);
        // A back press or an outside touch closes the dialog through cancel, which calls neither
        // listener, because only the button handlers invoke them.
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);

        this.message = message;
    }

    private void listener(TextView tvCancel, final TextView tvOk) {
        tvCancel.setOnClickListener(this::onCancelClick);
        tvOk.setOnClickListener(v -> onOkClick(tvOk, v));
    }

    private void onCancelClick(View v) {
        if (this.actionListener != null) this.actionListener.onAction(v, "cancel");
        this.dismiss();
    }

    private void onOkClick(TextView tvOk, View v) {
        // The item listener runs before the action listener, and both run before dismiss.
        if (this.listener != null) this.listener.onItemEvent(tvOk, 0, "ok");
        if (this.actionListener != null) this.actionListener.onAction(tvOk, "ok");

        this.dismiss();
    }

    public static ConfirmDialog create(Context context, String message) {
        return new ConfirmDialog(context, message);
    }

    /**
     * A null okText or cancelText keeps the label from the layout, because onCreate only overrides
     * non-null values.
     */
    public static ConfirmDialog create(Context context, String message, String okText, String cancelText) {
        ConfirmDialog dialog = new ConfirmDialog(context, message);
        dialog.okText = okText;
        dialog.cancelText = cancelText;
        return dialog;
    }

    /**
     * Returns this so calls can chain, e.g. create(ctx, msg).setOnActionListener(l).show().
     */
    public ConfirmDialog setOnActionListener(OnActionListener actionListener) {
        this.actionListener = actionListener;
        return this;
    }

    public ConfirmDialog setListener(ItemEventListener listener) {
        this.listener = listener;

        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(LayoutIds.lornerel_center_dialog);

        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // With a transparent window background, the layout's own background shows instead of
            // the window's default one.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogWindow.setWindowAnimations(StyleIds.CenterDialog_AnimationStyle);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            // The width below is 80% of the stored screen width, truncated by the int cast: 1080
            // px gives 864, and 1081 px gives 864.8, so also 864.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            //动态宽度读取
            lp.width = (int) (GlobalData.widthPixels * 0.8);

            dialogWindow.setAttributes(lp);
        }

        final TextView messageView = (TextView) this.findViewById(ViewIds.tv_message_desc);
        messageView.setText(this.message);

        final TextView tvCancel = (TextView) this.findViewById(ViewIds.tv_cancel);
        final TextView tvOk = (TextView) this.findViewById(ViewIds.tv_ok);
        if (this.okText != null) tvOk.setText(this.okText);
        if (this.cancelText != null) tvCancel.setText(this.cancelText);

        if (this.buttonMode == 0) {
            tvOk.setVisibility(View.GONE);
        } else if (this.buttonMode == 1) {
            tvCancel.setVisibility(View.VISIBLE);
        } else if (this.buttonMode == 2) {
            tvCancel.setVisibility(View.VISIBLE);
            tvOk.setVisibility(View.VISIBLE);
        }

        this.listener(tvCancel, tvOk);
    }
}
