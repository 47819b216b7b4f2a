package com.zensavik.dia.common.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zensavik.dia.common.bean.PayOrderBean;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.res7.WeChatConfig;

/**
 * WeChat open-SDK helpers. An instance follows its screen's lifecycle: registerWx connects to
 * WeChat, the requests go through that connection and it is let go when the screen ends.
 */
public class WxUtils implements DefaultLifecycleObserver {

    /**
     * The broadcast by which a finished payment (code 0: paid) reaches the screens that wait for it.
     */
    private static final String ACTION_PAY_RESULT = "com.zensavik.dia.action.PAY_RESULT";

    private IWXAPI api;

    public static void sendPayResult(Context context, int code) {
        Intent intent = new Intent(ACTION_PAY_RESULT);
        intent.putExtra("code", code);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static void registerPayResult(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, new IntentFilter(ACTION_PAY_RESULT));
    }

    public static void unRegisterPayResult(Context context, BroadcastReceiver receiver) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
    }

    /**
     * A request's transaction: its type followed by the time, e.g. "miniProgram1700000000000".
     */
    public static String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * False, with a toast, when WeChat is not installed.
     */
    public boolean registerWx(Context context) {
        api = WXAPIFactory.createWXAPI(context, WeChatConfig.APP_ID, false);
        api.registerApp(WeChatConfig.APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showToast(context, "你还未安装微信客户端");
            return false;
        }
        return true;
    }

    /**
     * Asks WeChat to authorize the binding; its code comes back as the "weixin_login_bind" event.
     */
    public void wxBind() {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_bind";
        req.transaction = buildTransaction("weixinBindAuth");
        api.sendReq(req);
    }

    public void shareWebpage(Context context, String url, String title, String description, int scene, byte[] thumb) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    public void shareMiniProgram(Context context, String userName, String path, String webpageUrl, String title,
                                 String description, byte[] thumb, boolean withShareTicket, int miniProgramType) {
        WXMiniProgramObject miniProgram = new WXMiniProgramObject();
        miniProgram.webpageUrl = webpageUrl;
        miniProgram.miniprogramType = miniProgramType;
        miniProgram.userName = userName;
        miniProgram.path = path;
        miniProgram.withShareTicket = withShareTicket;
        WXMediaMessage msg = new WXMediaMessage(miniProgram);
        msg.title = title;
        msg.description = description;
        msg.thumbData = thumb;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * Hands the order the server prepared to WeChat; nothing happens when WeChat is not installed.
     */
    public void pay(Activity activity, PayOrderBean payOrder) {
        if (!registerWx(activity)) {
            return;
        }
        PayReq req = new PayReq();
        req.appId = payOrder.appId;
        req.partnerId = payOrder.partnerId;
        req.prepayId = payOrder.prepayId;
        req.nonceStr = payOrder.nonceStr;
        req.timeStamp = payOrder.timeStamp;
        req.packageValue = payOrder.packageValue;
        req.sign = payOrder.sign;
        req.transaction = buildTransaction("pay");
        api.sendReq(req);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (api != null) {
            api.detach();
            api = null;
        }
    }
}
