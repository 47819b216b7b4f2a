/*
 * Stand-in for Aliyun EMAS push's Huawei channel (com.alibaba.sdk.android.push, not served): the
 * channel registers only on a Huawei or Honor device (Build.BRAND).
 */
package com.alibaba.sdk.android.push.huawei;

import android.app.Application;
import android.os.Build;

public class HuaWeiRegister {

    public static boolean register(Application application) {
        return "huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND);
    }
}
