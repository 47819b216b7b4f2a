package com.zensavik.module.shareCommon.weixinshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zensavik.dia.R;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.wxapi.WxAuthInfoBean;
import com.zensavik.module.common.HttpRequestProxy;
import com.zensavik.module.common.ResponseCallBack;
import com.zensavik.module.common.ResponseListener;
import com.zensavik.util.Constants;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;

import java.io.InputStream;
import java.net.URL;

import org.json.JSONObject;

/**
 * G1's way to WeChat: share a web page to a chat or the moments, log in (the answer comes back to
 * WXEntryActivity as a WxAuthEvent) and pay (WXPayEntryActivity posts a WxPayEvent).
 */
public class WeiXinApi {

    private static final String APP_SECRET = "YOUR_WECHAT_APP_SECRET";

    private Context mContext;
    private IWXAPI mApi;
    private HttpRequestProxy mHttpRequestProxy;

    public WeiXinApi(Context context) {
        this(context, false);
    }

    public WeiXinApi(Context context, boolean checkSignature) {
        mContext = context;
        mApi = WXAPIFactory.createWXAPI(context, Constants.APP_ID, checkSignature);
        mApi.registerApp(Constants.APP_ID);
        mHttpRequestProxy = new HttpRequestProxy(context, "WeiXinApi");
    }

    private boolean checkInstalled() {
        if (!mApi.isWXAppInstalled()) {
            ToastUtils.show(mContext, "您还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Shares the page to a chat (toSession) or to the moments. The thumbnail is loaded from
     * imageUrl off the main thread, with the app logo when it cannot be had.
     */
    public void weixinShare(final boolean toSession, final String title, final String description, final String url,
                            final String imageUrl) {
        if (!checkInstalled()) {
            return;
        }
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap thumb = null;
                if (!TextUtils.isEmpty(imageUrl)) {
                    try {
                        InputStream in = new URL(imageUrl).openStream();
                        thumb = BitmapFactory.decodeStream(in);
                        in.close();
                    } catch (Exception e) {
                        thumb = null;
                    }
                }
                if (thumb == null) {
                    thumb = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.app_share_logo);
                }
                final WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(url));
                msg.title = title;
                msg.description = description;
                if (thumb != null) {
                    msg.thumbData = Tool.bmpToByteArray(Bitmap.createScaledBitmap(thumb, 80, 80, true), true);
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        req.transaction = "WeiXinShare" + System.currentTimeMillis();
                        req.message = msg;
                        req.scene = toSession ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                        mApi.sendReq(req);
                    }
                });
            }
        }).start();
    }

    public void weixinAuth() {
        if (!checkInstalled()) {
            return;
        }
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "dia_weixin_auth";
        mApi.sendReq(req);
    }

    /**
     * Trades the code of a WeChat log-in for the user's access token and openid.
     */
    public void getWeixinUserInfo(String code, final ResponseCallBack<WxAuthInfoBean> callBack) {
        String url = HttpUrlList.WEIXIN_URL + "?appid=" + Constants.APP_ID + "&secret=" + APP_SECRET
                + "&code=" + code + "&grant_type=authorization_code";
        callBack.onStart();
        mHttpRequestProxy.doAsynGetRequest(url, new ResponseListener<JSONObject>() {
            @Override
            public void onResponse(int responseCode, String message, JSONObject response) {
                WxAuthInfoBean bean = new Gson().fromJson(response.toString(), WxAuthInfoBean.class);
                if (bean != null && !TextUtils.isEmpty(bean.openid)) {
                    callBack.onDataSuccess(0, message, bean);
                } else {
                    callBack.onFailure();
                }
                callBack.onFinish();
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                callBack.onFailure();
                callBack.onFinish();
            }
        });
    }

    public void weixinPay(String appId, String partnerId, String prepayId, String nonceStr, String timeStamp,
                          String packageValue) {
        if (!checkInstalled()) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = appId;
        req.partnerId = partnerId;
        req.prepayId = prepayId;
        req.nonceStr = nonceStr;
        req.timeStamp = timeStamp;
        req.packageValue = packageValue;
        mApi.sendReq(req);
    }
}
