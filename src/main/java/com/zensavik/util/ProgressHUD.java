package com.zensavik.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.zensavik.dia.R;

/**
 * A small centred message box: show puts up the text and takes it down again after two seconds;
 * hidden takes it down at once. At most one is on screen.
 */
public class ProgressHUD extends Dialog {

    private static final int DURATION = 2000;

    private static ProgressHUD mHUD;

    private static Handler mHandler = new Handler(Looper.getMainLooper());

    private static Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hidden();
        }
    };

    private ProgressHUD(Context context, CharSequence message) {
        super(context, R.style.ProgressHUD);
        setContentView(R.layout.progress_hud);
        TextView messageView = (TextView) findViewById(R.id.message);
        messageView.setText(message);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        setCanceledOnTouchOutside(true);
    }

    public static void show(Context context, CharSequence message) {
        hidden();
        if (context == null) {
            return;
        }
        mHUD = new ProgressHUD(context, message);
        mHUD.show();
        mHandler.removeCallbacks(mHideRunnable);
        mHandler.postDelayed(mHideRunnable, DURATION);
    }

    public static void hidden() {
        mHandler.removeCallbacks(mHideRunnable);
        if (mHUD != null) {
            if (mHUD.isShowing()) {
                try {
                    mHUD.dismiss();
                } catch (RuntimeException e) {
                    // the window of its activity is already gone
                }
            }
            mHUD = null;
        }
    }
}
