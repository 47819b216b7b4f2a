/*
 * Stand-in for the vivo push SDK's PushMessageCallback (com.vivo.push, not served): what the app's
 * push receiver is told.
 */
package com.vivo.push.sdk;

import android.content.Context;

public interface PushMessageCallback {
    void onReceiveRegId(Context context, String regId);

    void onTransmissionMessage(Context context, String message);
}
