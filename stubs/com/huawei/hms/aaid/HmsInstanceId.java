/*
 * Stand-in for Huawei HMS push's HmsInstanceId (com.huawei.hms, not served): hands out this
 * device's push token, which exists only on a Huawei or Honor device (Build.BRAND).
 */
package com.huawei.hms.aaid;

import android.content.Context;
import android.os.Build;

import java.util.UUID;

public class HmsInstanceId {

    private static String token;

    private HmsInstanceId() {
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) {
        if (!"huawei".equalsIgnoreCase(Build.BRAND) && !"honor".equalsIgnoreCase(Build.BRAND)) {
            throw new IllegalStateException("HMS Core is not available on " + Build.BRAND);
        }
        synchronized (HmsInstanceId.class) {
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            return token;
        }
    }
}
