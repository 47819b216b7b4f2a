/*
 * Stand-in for Aliyun EMAS push (com.alibaba.sdk.android.push, not served): the push service. There
 * is no push server here: once PushServiceFactory.init has run, register gives this install a
 * device id at once, and messages reach the app only when a test hands MessageReceiver an intent
 * (see MessageReceiver's actions).
 */
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class CloudPushService {

    private String deviceId;

    CloudPushService() {
    }

    public void register(Context context, final CommonCallback callback) {
        if (!PushServiceFactory.isInitialized()) {
            if (callback != null) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailed("not_initialized", "PushServiceFactory.init was not called");
                    }
                });
            }
            return;
        }
        final String id;
        synchronized (this) {
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            id = deviceId;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(id);
                }
            });
        }
    }

    public synchronized String getDeviceId() {
        return deviceId == null ? "" : deviceId;
    }
}
