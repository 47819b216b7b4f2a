/*
 * Shows one blocking loading dialog at a time through a static reference. showLoding dismisses any
 * earlier instance before showing a new one, and hidden dismisses it and forgets it. The dialog
 * cannot be closed by an outside touch or the back key, so only hidden removes it.
 */
package com.zensavik.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;

import com.zensavik.dia.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog mDialog = null;

    private LoadingDialog(Context context) {
        super(context, R.style.CustomerDialogStyle);
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        // onCreate runs on the first show, after the field initializer has set keylistener, so the
        // listener is never null here.
        setOnKeyListener(keylistener);
    }

    public static void showLoding(Context context) {
        // A null context returns without touching the current dialog.
        if (context != null) {
            if (mDialog != null) {
                mDialog.dismiss();
                mDialog = null;
            }
            mDialog = new LoadingDialog(context);
            mDialog.show();
        }
    }

    /**
     * The reference is released after dismissal; the next showLoding creates a new dialog.
     */
    public static void hidden() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };
}
