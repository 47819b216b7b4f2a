/*
 * Stand-in for the vivo push SDK's PushClient (com.vivo.push, not served): initialising gives this
 * device a registration id; queries are answered on the main thread.
 */
package com.vivo.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vivo.push.listener.IPushQueryActionListener;

import java.util.UUID;

public class PushClient {

    public static final int ERROR_NOT_REGISTERED = 1003;

    private static final PushClient INSTANCE = new PushClient();

    private String regId;

    public static PushClient getInstance(Context context) {
        return INSTANCE;
    }

    public synchronized void initialize() {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public void getRegId(final IPushQueryActionListener listener) {
        final String id;
        synchronized (this) {
            id = regId;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (id == null) {
                    listener.onFail(ERROR_NOT_REGISTERED);
                } else {
                    listener.onSuccess(id);
                }
            }
        });
    }
}
