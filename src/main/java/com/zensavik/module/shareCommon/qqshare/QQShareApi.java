/*
 * Wraps the Tencent QQ SDK to share a link as an image-and-text message. The constructor builds
 * the Tencent instance from the application context. onShareQQ packs title, optional summary,
 * target URL and image URL into a Bundle and passes it with the caller's listener to shareToQQ.
 */
package com.zensavik.module.shareCommon.qqshare;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.zensavik.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class QQShareApi {
    private Tencent mTencent;
    private Activity mContext;

    private String appId = "YOUR_QQ_APP_ID";

    public QQShareApi(Activity mContext) {
        this.mContext = mContext;
        this.mTencent = Tencent.createInstance(appId, mContext.getApplicationContext());
    }

    public void onShareQQ(String targetUrl, String title, String imageUrl, String summary, IUiListener listener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        // The summary key is left out entirely when it is null or empty.
        if (!TextUtils.isEmpty(summary)) {
            bundle.putString("summary", summary);
        }
        // req_type 1: default image-and-text share
        bundle.putInt("req_type", 1);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("imageUrl", imageUrl);

        try {
            mTencent.shareToQQ(mContext, bundle, listener);
        } catch (Exception e) {
            // Thrown errors become a failure toast; the caller's listener is not notified on this
            // path.
            ToastUtils.show(mContext, "分享QQ失败！");
        }
    }

    public Tencent getTencent() {
        return mTencent;
    }
}
