// Stand-in for the Weibo SDK (com.sina.weibo.sdk, old share API, not served): the app key, redirect URL and scope of
// a Weibo log-in; with no Weibo to reach, nothing reads them.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {

    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
