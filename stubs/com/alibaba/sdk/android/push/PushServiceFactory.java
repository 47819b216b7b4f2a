/*
 * Stand-in for Aliyun EMAS push (com.alibaba.sdk.android.push, not served): sets up and hands out
 * the one push service of the app.
 */
package com.alibaba.sdk.android.push;

import android.content.Context;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService();
    private static volatile boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }

    static boolean isInitialized() {
        return initialized;
    }

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
