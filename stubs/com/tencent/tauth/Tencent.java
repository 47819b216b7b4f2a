// Stand-in for the QQ Open SDK (com.tencent.tauth.Tencent, not served). QQ is not installed, so a share is reported to
// its listener as an error; a test's own call may set the answer QQ gives instead (onComplete with that response).
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -6;

    private static Object sShareResponse;
    private static final List<Bundle> sSharedParams = new ArrayList<>();

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    /** For tests: the response QQ answers shares with (null: QQ not installed). */
    public static synchronized void setShareResponse(Object response) {
        sShareResponse = response;
    }

    /** The shares QQ took, oldest first. */
    public static synchronized List<Bundle> getSharedParams() {
        return new ArrayList<>(sSharedParams);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        Object response;
        synchronized (Tencent.class) {
            response = sShareResponse;
            if (response != null) {
                sSharedParams.add(new Bundle(params));
            }
        }
        if (response == null) {
            listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", null));
        } else {
            listener.onComplete(response);
        }
    }

    /** Shares answer their listener at once, so no activity result carries a QQ answer. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }
}
