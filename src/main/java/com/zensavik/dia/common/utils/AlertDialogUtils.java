/*
 * Shows a two-button confirm dialog and reports which button was pressed through an optional
 * listener. A caller creates an instance, may chain setOnDismissListener, then calls showDialog.
 * The listener field is read at click time, so setting it later still takes effect.
 */
package com.zensavik.dia.common.utils;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import resources.Colors;

public class AlertDialogUtils {
    private Context context;
    private OnDismissListener onDismissListener;


    public AlertDialogUtils(Context context) {
        this.context = context;
    }

    public static AlertDialogUtils newInstance(Context context) {
        return new AlertDialogUtils(context);
    }

    public AlertDialogUtils setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    /**
     * leftText labels the negative button, which reports 0, and rightText labels the positive
     * button, which reports 1; closing the dialog any other way reports nothing.
     */
    public void showDialog(String text, String leftText, String rightText) {
        AlertDialog alertDialog = new AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(rightText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(1);
                        }
                    }
                })
                .setNegativeButton(leftText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (onDismissListener != null) {
                            onDismissListener.onDismiss(0);
                        }
                    }
                })
                .create();
        alertDialog.show();
        // The buttons exist only once the dialog is shown, so the colouring must follow show().
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context,Colors.color_8891a7));
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context,Colors.yys_app_theme_text_color));
    }

    /**
     * Receives 0 for the left button or 1 for the right one.
     */
    public interface OnDismissListener {
        void onDismiss(int type);
    }
}
