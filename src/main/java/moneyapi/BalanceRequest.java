package moneyapi;

import android.content.Context;

import com.zensavik.dia.common.bean.mine.BalanceListBean;
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.ui.listener.AbstractConsumer;
import collection.ParamMap;

/**
 * The balance's requests: binding WeChat (weixinBind(..).submit(code)) and withdrawing to it
 * (withdraw(..).execute(amount)).
 */
public class BalanceRequest {
    private final Context context;
    private AbstractConsumer<MdUserWeixinBean> bindConsumer;
    private AbstractConsumer<HttpResult<BalanceListBean>> withdrawConsumer;

    private BalanceRequest(Context context) {
        this.context = context;
    }

    public static BalanceRequest get(Context context) {
        return new BalanceRequest(context);
    }

    public BalanceRequest weixinBind(AbstractConsumer<MdUserWeixinBean> consumer) {
        this.bindConsumer = consumer;
        return this;
    }

    public BalanceRequest withdraw(AbstractConsumer<HttpResult<BalanceListBean>> consumer) {
        this.withdrawConsumer = consumer;
        return this;
    }

    /**
     * Binds the WeChat account of the auth code; the bound account is kept in GlobalData.
     */
    public void submit(String code) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("code", code);
        Api.post(HttpUrlList.MDUSER_WX_BINDONLOGIN, "BalanceRequest", params, new OnServerCallBack<HttpResult<MdUserWeixinBean>, MdUserWeixinBean>() {
            @Override
            public void onSuccess(MdUserWeixinBean bean) {
                GlobalData.getInstance().updateUserWxInfo(bean);
                if (bindConsumer != null) {
                    bindConsumer.accept(bean);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                ToastUtils.showToast(context, error);
            }
        });
    }

    /**
     * Withdraws amount; the consumer gets the whole answer, a failure as an error result.
     */
    public void execute(double amount) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("money", String.valueOf(amount));
        Api.post(HttpUrlList.WXPAYMENT_WITHDRAW, "BalanceRequest", params, new OnServerCallBack<HttpResult<BalanceListBean>, BalanceListBean>() {
            @Override
            public void onSuccess(BalanceListBean bean) {
                if (withdrawConsumer != null) {
                    withdrawConsumer.accept(HttpResult.success(bean));
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (withdrawConsumer != null) {
                    withdrawConsumer.accept(HttpResult.error(code, error));
                }
            }
        });
    }
}
