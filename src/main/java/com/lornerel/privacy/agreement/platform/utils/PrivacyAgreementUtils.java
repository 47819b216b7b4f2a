/*
 * Gathers helpers shared by the widgets: dp-to-pixel conversion using the system display density,
 * a lookup of the app's label that falls back to an empty string, and a fixed palette of colour
 * ints. The colours are parsed once when the class loads and are read through instance getters on
 * INSTANCE, and the class holds no mutable state.
 */
package com.lornerel.privacy.agreement.platform.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyAgreementUtils {
    public static final PrivacyAgreementUtils INSTANCE = new PrivacyAgreementUtils();
    public static final int color_ff999999 = Color.parseColor("#FF999999");
    public static final int color_ff222222 = Color.parseColor("#FF222222");
    public static final int color_ffdfdfdf = Color.parseColor("#FFDFDFDF");
    public static final int color_ff666666 = Color.parseColor("#FF666666");
    public static final int color_fffafafa = Color.parseColor("#FFFAFAFA");

    private PrivacyAgreementUtils() {

    }

    /**
     * Uses the system Resources density, not a Context's, and adds 0.5 before truncating so
     * positive values round to the nearest pixel; e.g. density 2.75 and 11 dp give 30.25 + 0.5 =
     * 30.75, returned as 30.
     */
    public static int dp2px(int dp) {
        return (int) (Resources.getSystem().getDisplayMetrics().density * dp + 0.5f);
    }

    public static float dp2pxFloat(float dp) {
        return Resources.getSystem().getDisplayMetrics().density * dp + 0.5f;
    }

    public static String getAppName(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            PackageManager packageManager = context.getApplicationContext().getPackageManager();
            Intrinsics.checkNotNullExpressionValue(packageManager, "context.applicationContext.packageManager");
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getApplicationContext().getPackageName(),
                    0
            );
            Intrinsics.checkNotNullExpressionValue(packageInfo, "packageManager.getPackag\u2026kageName, 0\n            )");
            int labelRes = packageInfo.applicationInfo.labelRes;
            // A label resource id of 0 means the label was given as plain text, so that text is
            // returned instead of a resource lookup.
            if (labelRes == 0 && packageInfo.applicationInfo.nonLocalizedLabel != null) {
                return packageInfo.applicationInfo.nonLocalizedLabel.toString();
            }
            return context.getApplicationContext().getResources().getString(labelRes);
        } catch (Exception e) {
            Log.e("tck6666", "get appName error:" + e);
            return "";
        }
    }

    public final int getColor_ff222222() {
        return color_ff222222;
    }

    public final int getColor_ff666666() {
        return color_ff666666;
    }

    public final int getColor_ff999999() {
        return color_ff999999;
    }

    public final int getColor_ffdfdfdf() {
        return color_ffdfdfdf;
    }

    public final int getColor_fffafafa() {
        return color_fffafafa;
    }
}
