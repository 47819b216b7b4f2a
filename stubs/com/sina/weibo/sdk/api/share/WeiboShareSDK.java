// Stand-in for the Weibo SDK (com.sina.weibo.sdk, old share API, not served). Weibo is not installed and no web page
// can be shown, so a share is refused and reported to its listener as an error; a test's own call may make Weibo
// take shares (the listener then completes with the values the test set).
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

    private static Bundle sShareValues;
    private static final List<BaseRequest> sSentRequests = new ArrayList<>();

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new Api();
    }

    /** For tests: the values Weibo answers shares with (null: Weibo not installed). */
    public static synchronized void setShareValues(Bundle values) {
        sShareValues = values;
    }

    /** The shares Weibo took, oldest first. */
    public static synchronized List<BaseRequest> getSentRequests() {
        return new ArrayList<>(sSentRequests);
    }

    private static class Api implements IWeiboShareAPI {

        @Override
        public boolean registerApp() {
            synchronized (WeiboShareSDK.class) {
                return sShareValues != null;
            }
        }

        @Override
        public boolean sendRequest(Activity activity, BaseRequest request, AuthInfo authInfo, String token,
                                   WeiboAuthListener listener) {
            Bundle values;
            synchronized (WeiboShareSDK.class) {
                values = sShareValues;
                if (values != null) {
                    sSentRequests.add(request);
                }
            }
            if (values == null) {
                listener.onWeiboException(new WeiboException("Weibo is not installed"));
                return false;
            }
            listener.onComplete(new Bundle(values));
            return true;
        }
    }
}
