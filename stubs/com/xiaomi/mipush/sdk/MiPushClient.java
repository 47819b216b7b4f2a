/*
 * Stand-in for the Xiaomi push SDK's MiPushClient (com.xiaomi.mipush, not served): registering
 * gives this device a registration id.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

import java.util.UUID;

public class MiPushClient {

    private static String regId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegId(Context context) {
        return regId;
    }
}
