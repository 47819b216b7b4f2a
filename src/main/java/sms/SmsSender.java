package sms;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.ui.listener.AbstractConsumer;
import collection.ParamMap;
import ui.verification.SmsVerificationDialog;

/**
 * Sends an SMS code of a type (1 register, 2 password, 4 login, 5 new phone). When the server
 * answers with a picture code, the picture-code dialog is shown first and the code is sent with
 * the picture code the user types.
 */
public class SmsSender {

    private final Context context;
    private AbstractConsumer<SMSModel> callback;

    private SmsSender(Context context) {
        this.context = context;
    }

    public static SmsSender from(Context context) {
        return new SmsSender(context);
    }

    public SmsSender setCallback(AbstractConsumer<SMSModel> callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Sends the code; a picture code asked for by the server opens SmsVerificationDialog.
     */
    public void send(FragmentManager fragmentManager, int smsType, String mobile) {
        request(smsType, "", mobile, new AbstractConsumer<SMSModel>() {
            @Override
            public void accept(SMSModel data) {
                if (data != null && !TextUtils.isEmpty(data.pictureTokenImage)) {
                    SmsVerificationDialog.newInstance(smsType, data.pictureTokenImage, mobile)
                            .setCallback(callback)
                            .show(fragmentManager, "SmsVerificationDialog");
                } else if (callback != null) {
                    callback.accept(data);
                }
            }

            @Override
            public void onIndexed(int code, String error) {
                if (callback != null) {
                    callback.onIndexed(code, error);
                }
            }
        });
    }

    /**
     * Sends the code with the picture code; an answer with a new picture means the code was wrong.
     */
    public void sendSms(int smsType, String pictureToken, String mobile) {
        request(smsType, pictureToken, mobile, callback);
    }

    /**
     * Asks for a new picture code.
     */
    public void refreshPictureToken(int smsType, String mobile) {
        request(smsType, "", mobile, callback);
    }

    private void request(int smsType, String pictureToken, String mobile, AbstractConsumer<SMSModel> consumer) {
        ParamMap<String, Object> params = new ParamMap<>();
        params.put("mobile", AESUtils.encrypt(mobile == null ? "" : mobile));
        params.put("type", smsType);
        if (!TextUtils.isEmpty(pictureToken)) {
            params.put("pictureToken", pictureToken);
        }
        Api.post(HttpUrlList.PUBLIC_SENDSMS_URL, "SmsSender", params, new OnServerCallBack<HttpResult<SMSModel>, SMSModel>() {
            @Override
            public void onSuccess(SMSModel result) {
                if (consumer != null) {
                    consumer.accept(result);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.showCenterToast(context, error);
                }
                if (consumer != null) {
                    consumer.onIndexed(code, error);
                }
            }
        });
    }
}
