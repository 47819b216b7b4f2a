/*
 * Stand-in for the OPPO (HeyTap) push SDK's HeytapPushManager (com.heytap.msp.push, not served):
 * registering gives this device a registration id.
 */
package com.heytap.msp.push;

import android.content.Context;

import java.util.UUID;

public class HeytapPushManager {

    private static String registerId;

    public static synchronized void register(Context context, String appKey, String appSecret) {
        if (registerId == null) {
            registerId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getRegisterID() {
        return registerId;
    }
}
