/*
 * Stand-in for the vivo push SDK's logger (com.vivo.push.util.u_2, not served; short names as the
 * tree's restructure/node files call them): b logs an error, d a debug line.
 */
package com.vivo.push.util;

import android.util.Log;

public class u_2 {

    public static void b(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
