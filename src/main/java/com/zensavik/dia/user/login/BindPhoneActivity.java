package com.zensavik.dia.user.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.bean.userinfo.WeiXinLoginBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPhoneView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;

import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;
import collection.ParamMap;
import loginutil.InputValidator;
import sms.SmsSender;

/**
 * 微信登录后绑定手机号: the WeChat account of the "WeiXinLoginBean" extra is bound to the phone
 * that the SMS code proves, and the user is logged in.
 */
public class BindPhoneActivity extends BaseActivity {

    private InputPhoneView phoneInputView;
    private InputVerificationCodeView verificationCodeView;
    private Button submitButton;
    private WeiXinLoginBean weixinLoginBean;
    private final ParamMap<String, Object> requestParams = new ParamMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initData() {
        super.initData();
        weixinLoginBean = (WeiXinLoginBean) getIntent().getSerializableExtra("WeiXinLoginBean");
    }

    @Override
    public void initView() {
        super.initView();
        phoneInputView = findViewById(R.id.ll_phone);
        verificationCodeView = findViewById(R.id.verification_code);
        submitButton = findViewById(R.id.btn_submit);
    }

    @Override
    public void setListener() {
        super.setListener();
        verificationCodeView.setOnTextChangeListener(new InputVerificationCodeView.VerificationCodeListener() {
            @Override
            public void onTextChanged(String text) {
            }

            @Override
            public void onSendClick() {
                String phone = phoneInputView.getContent();
                if (!InputValidator.isPhoneInvalid(mContext, phone)) {
                    SmsSender.from(mContext).setCallback(new AbstractConsumer<SMSModel>() {
                        @Override
                        public void accept(SMSModel smsModel) {
                            verificationCodeView.startCountdown();
                        }
                    }).send(getSupportFragmentManager(), 3, phone);
                }
            }
        });
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                bindPhone();
            }
        });
    }

    private void bindPhone() {
        String phone = phoneInputView.getContent();
        String smsCode = verificationCodeView.getCode();
        if (weixinLoginBean == null || InputValidator.isPhoneInvalid(mContext, phone) || InputValidator.isSmsCodeInvalid(mContext, smsCode)) {
            return;
        }
        requestParams.clear();
        requestParams.put("mobile", AESUtils.encrypt(phone));
        requestParams.put("smsCode", smsCode);
        requestParams.put("unionId", weixinLoginBean.unionid);
        requestParams.put("openId", weixinLoginBean.openid);
        requestParams.put("nickName", weixinLoginBean.nickName);
        requestParams.put("avatar", weixinLoginBean.avatar);
        requestParams.put("pushId", GlobalData.ALI_PUSH_ID);
        Api.post(HttpUrlList.MDUSER_WX_BINDUNLOGIN_URL, TAG, requestParams, new OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                userInfo.loginType = 2;
                InputValidator.onLoginSuccess(mContext, userInfo);
            }

            @Override
            public void onFailure(int code, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenterToast(mContext, message);
                }
            }
        });
    }
}
