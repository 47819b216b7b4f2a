/*
 * Stand-in for Aliyun EMAS push's OPPO channel (com.alibaba.sdk.android.push, not served): the
 * channel registers with the HeyTap SDK only on an OPPO device (Build.BRAND).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.HeytapPushManager;

public class OppoRegister {

    public static boolean register(Context context, String appKey, String appSecret) {
        if (!"oppo".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        HeytapPushManager.register(context, appKey, appSecret);
        return true;
    }
}
