/*
 * Converts dp to pixels with the system display density, rounding to nearest.
 */
package com.lornerel.platform.yysitemlayout;

import android.content.res.Resources;

public class Utils {


    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

}
