package com.zensavik.dia.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.util.Constants;
import com.zensavik.util.ToastUtils;

import de.greenrobot.event.EventBus;

import static com.zensavik.dia.common.config.Constants.MESSAGE_WEIXIN_LOGIN;
import static com.zensavik.dia.common.config.Constants.MESSAGE_WEIXIN_LOGIN_BIND;
import static com.zensavik.dia.common.config.Constants.MESSAGE_WEIXIN_SHARE_SUCCESS;

/**
 * Where WeChat answers a log-in or a share: a log-in code goes out as a WxAuthEvent, the outcome
 * of a share from a detail screen as that screen's share event; for G2, on org.greenrobot's
 * EventBus, the code as the "weixin_login" (or, for a binding, "weixin_login_bind") MessageEvent and
 * a share's errCode as "SHARE_SUCCESS".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        mApi.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        boolean ok = resp.errCode == BaseResp.ErrCode.ERR_OK;
        String transaction = resp.transaction == null ? "" : resp.transaction;
        if (resp instanceof SendAuth.Resp) {
            if (ok) {
                EventBus.getDefault().post(new WxAuthEvent(((SendAuth.Resp) resp).code));
                org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>(transaction.startsWith("weixinBindAuth")
                        ? MESSAGE_WEIXIN_LOGIN_BIND : MESSAGE_WEIXIN_LOGIN, ((SendAuth.Resp) resp).code));
            } else {
                ToastUtils.show(this, "微信授权失败");
            }
            return;
        }
        int status = ok ? 1 : 0;
        if (transaction.startsWith("ActivityDetail")) {
            EventBus.getDefault().post(new ActivityDetailShareEvent(status));
        } else if (transaction.startsWith("OrganizationDetail")) {
            EventBus.getDefault().post(new OrganizationDetailShareEvent(status));
        } else if (transaction.startsWith("TrainDetail")) {
            EventBus.getDefault().post(new TrainDetailShareEvent(status));
        } else if (transaction.startsWith("ArticleDetail")) {
            EventBus.getDefault().post(new ArticleDetailShareEvent(status));
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent<>(MESSAGE_WEIXIN_SHARE_SUCCESS, resp.errCode));
        ToastUtils.show(this, ok ? "分享成功" : "分享失败");
    }
}
