/*
 * Stand-in for the Meizu push SDK's PushManager (com.meizu.cloud, not served): registering gives
 * this device a push id.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

import java.util.UUID;

public class PushManager {

    private static String pushId;

    public static synchronized void register(Context context, String appId, String appKey) {
        if (pushId == null) {
            pushId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getPushId(Context context) {
        return pushId;
    }
}
