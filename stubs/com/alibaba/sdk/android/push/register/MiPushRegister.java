/*
 * Stand-in for Aliyun EMAS push's Xiaomi channel (com.alibaba.sdk.android.push, not served): the
 * channel registers with the Xiaomi SDK only on a Xiaomi or Redmi device (Build.BRAND).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;

public class MiPushRegister {

    public static boolean register(Context context, String appId, String appKey) {
        if (!"xiaomi".equalsIgnoreCase(Build.BRAND) && !"redmi".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        MiPushClient.registerPush(context, appId, appKey);
        return true;
    }
}
