/*
 * Stand-in for Aliyun EMAS push's vivo channel (com.alibaba.sdk.android.push, not served): the
 * channel starts the vivo push client only on a vivo device (Build.BRAND).
 */
package com.alibaba.sdk.android.push.register;

import android.content.Context;
import android.os.Build;

import com.vivo.push.PushClient;

public class VivoRegister {

    public static boolean register(Context context) {
        if (!"vivo".equalsIgnoreCase(Build.BRAND)) {
            return false;
        }
        PushClient.getInstance(context).initialize();
        return true;
    }
}
