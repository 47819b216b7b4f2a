package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseDialogFragment;

import app.ui.listener.ThrottleClickListener;

/**
 * A message with a cancel and a confirm button, each in its own colour. The listener hears the
 * tag "cancel" or "ok"; either closes the dialog.
 */
public class MessageDialogFragment extends BaseDialogFragment {

    private ThrottleClickListener clickListener;

    public static MessageDialogFragment newInstance(int messageColor, String message, int cancelColor, String cancelText,
                                                    int confirmColor, String confirmText) {
        MessageDialogFragment fragment = new MessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt("messageColor", messageColor);
        args.putString("message", message);
        args.putInt("cancelColor", cancelColor);
        args.putString("cancelText", cancelText);
        args.putInt("confirmColor", confirmColor);
        args.putString("confirmText", confirmText);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnDialogClickListener(ThrottleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setConfirmListener(ThrottleClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_message;
    }

    @Override
    protected void initView(View view) {
        Bundle args = requireArguments();
        setText(view.findViewById(R.id.tv_message), args.getString("message"), args.getInt("messageColor"));
        setText(view.findViewById(R.id.tv_cancel), args.getString("cancelText"), args.getInt("cancelColor"));
        setText(view.findViewById(R.id.tv_confirm), args.getString("confirmText"), args.getInt("confirmColor"));
    }

    @Override
    protected void initListener(View view) {
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> onTag(v, "cancel"));
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> onTag(v, "ok"));
    }

    private static void setText(TextView textView, String text, int color) {
        textView.setText(text);
        textView.setTextColor(color);
    }

    private void onTag(View view, String tag) {
        if (clickListener != null) {
            clickListener.onTagClick(view, tag);
        }
        dismissDialog();
    }
}
