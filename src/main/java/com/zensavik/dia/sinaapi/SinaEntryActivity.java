package com.zensavik.dia.sinaapi;

import android.app.Activity;
import android.os.Bundle;

import com.orhanobut.hawk.Hawk;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;
import com.zensavik.util.Constants;
import com.zensavik.util.ToastUtils;

/**
 * Shares the text of the extra AKEY_WEIBO_SHARE_CONTENT to Weibo, with the token a Weibo log-in
 * left under the Hawk key "AccessToken", tells the user how it went and closes.
 */
public class SinaEntryActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWeiboShareAPI weiboShareAPI = WeiboShareSDK.createWeiboAPI(this, Constants.APP_KEY);
        weiboShareAPI.registerApp();

        TextObject textObject = new TextObject();
        textObject.text = getIntent().getStringExtra("AKEY_WEIBO_SHARE_CONTENT");
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.textObject = textObject;
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;

        AuthInfo authInfo = new AuthInfo(this, Constants.APP_KEY, Constants.REDIRECT_URL, Constants.SCOPE);
        Oauth2AccessToken accessToken = Hawk.get("AccessToken");
        String token = accessToken != null ? accessToken.getToken() : "";
        weiboShareAPI.sendRequest(this, request, authInfo, token, new WeiboAuthListener() {
            @Override
            public void onComplete(Bundle values) {
                Oauth2AccessToken newToken = Oauth2AccessToken.parseAccessToken(values);
                if (newToken.isSessionValid()) {
                    Hawk.put("AccessToken", newToken);
                }
                ToastUtils.show(SinaEntryActivity.this, "分享成功");
                finish();
            }

            @Override
            public void onWeiboException(WeiboException e) {
                ToastUtils.show(SinaEntryActivity.this, "分享失败");
                finish();
            }

            @Override
            public void onCancel() {
                ToastUtils.show(SinaEntryActivity.this, "取消分享");
                finish();
            }
        });
    }
}
