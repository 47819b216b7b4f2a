// Stand-in for the Weibo SDK (com.sina.weibo.sdk, old share API, not served). Weibo is not installed, so a log-in is
// reported to its listener as an error; a test's own call may set the values Weibo answers with instead.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {

    private static Bundle sAuthValues;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    /** For tests: the values (access_token, expires_in, uid ...) Weibo answers a log-in with (null: not installed). */
    public static synchronized void setAuthValues(Bundle values) {
        sAuthValues = values;
    }

    public void authorize(WeiboAuthListener listener) {
        Bundle values;
        synchronized (SsoHandler.class) {
            values = sAuthValues;
        }
        if (values == null) {
            listener.onWeiboException(new WeiboException("Weibo is not installed"));
        } else {
            listener.onComplete(new Bundle(values));
        }
    }
}
