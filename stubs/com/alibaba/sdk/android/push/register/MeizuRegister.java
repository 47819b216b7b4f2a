/*
 * Stand-in for Aliyun EMAS push's Meizu channel (com.alibaba.sdk.android.push, not served): the
 * channel registers with the Meizu SDK only on a Meizu device (Build.BRAND).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.meizu.cloud.pushsdk.PushManager;

public class MeizuRegister {

    public static boolean register(Context context, String appId, String appKey) {
        if (!"meizu".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        PushManager.register(context, appId, appKey);
        return true;
    }
}
