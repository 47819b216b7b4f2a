/*
 * Stand-in for Android-PickerView 4.x (com.contrarywind:Android-PickerView, not served): a picker shown
 * as a dialog with a cancel and a submit button above its content; submit hands the choice to
 * onSubmit with the view given to show.
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnDismissListener;

public abstract class BasePickerView {

    protected final Context context;
    private Dialog dialog;
    private OnDismissListener onDismissListener;
    private View clickView;
    final LinearLayout root;

    BasePickerView(PickerOptions options) {
        this.context = options.context;
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout titleBar = new LinearLayout(context);
        TextView cancelButton = new TextView(context);
        cancelButton.setText(options.textContentCancel == null ? "Cancel" : options.textContentCancel);
        TextView submitButton = new TextView(context);
        submitButton.setText(options.textContentConfirm == null ? "Submit" : options.textContentConfirm);
        if (options.textColorCancel != 0) {
            cancelButton.setTextColor(options.textColorCancel);
        }
        if (options.textColorConfirm != 0) {
            submitButton.setTextColor(options.textColorConfirm);
        }
        if (options.textSizeSubmitCancel != 0) {
            cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
            submitButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, options.textSizeSubmitCancel);
        }
        View space = new View(context);
        titleBar.addView(cancelButton);
        titleBar.addView(space, new LinearLayout.LayoutParams(0, 1, 1f));
        titleBar.addView(submitButton);
        if (options.bgColorTitle != 0) {
            titleBar.setBackgroundColor(options.bgColorTitle);
        }
        root.addView(titleBar);
        if (options.bgColorWheel != 0) {
            root.setBackgroundColor(options.bgColorWheel);
        }
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(clickView);
                dismiss();
            }
        });
    }

    abstract void onSubmit(View clickView);

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    public void show(View v) {
        clickView = v;
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(root);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
            }
            dialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(android.content.DialogInterface d) {
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss(BasePickerView.this);
                    }
                }
            });
        }
        dialog.show();
    }

    public void show() {
        show(null);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
