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
import com.zensavik.util.Constants;
import com.zensavik.util.ToastUtils;

import de.greenrobot.event.EventBus;

/**
 * Where WeChat answers a log-in or a share: a log-in code goes out as a WxAuthEvent, the outcome
 * of a share from a detail screen as that screen's share event.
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
        if (resp instanceof SendAuth.Resp) {
            if (ok) {
                EventBus.getDefault().post(new WxAuthEvent(((SendAuth.Resp) resp).code));
            } else {
                ToastUtils.show(this, "微信授权失败");
            }
            return;
        }
        String transaction = resp.transaction == null ? "" : resp.transaction;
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
        ToastUtils.show(this, ok ? "分享成功" : "分享失败");
    }
}
