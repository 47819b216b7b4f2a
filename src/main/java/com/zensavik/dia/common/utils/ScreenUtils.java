package com.zensavik.dia.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;

public class ScreenUtils {

    private static final int DEFAULT_STATUS_BAR_HEIGHT_DP = 25;

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * The status bar height in px, or 25dp when the system gives none.
     */
    public static int getStatusBarHeightWithDefaultValue() {
        Resources resources = Resources.getSystem();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        int height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
        return height > 0 ? height : dp2px(DEFAULT_STATUS_BAR_HEIGHT_DP);
    }

    public static int getStatusBarHeightWithDefaultValueUnitDp() {
        return (int) (getStatusBarHeightWithDefaultValue() / Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static boolean isLandscape() {
        return Resources.getSystem().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static void rotateScreen(Context context, boolean landscape) {
        if (context instanceof Activity) {
            ((Activity) context).setRequestedOrientation(landscape
                    ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
