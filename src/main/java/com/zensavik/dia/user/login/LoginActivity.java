/*
 * Logs a user in by one of three routes: phone and password, phone and SMS code, or WeChat. A
 * checkbox switches between password and SMS modes, swapping the visible input and the help text,
 * and the login button reflects only the fields needed for the current mode. Every route fills the
 * shared requestParams, posts it, and on success stores the returned user with a route number (0
 * password, 1 SMS, 2 WeChat). For WeChat, startWeixinAuth hands off to the WeChat SDK, and the
 * auth code comes back as an EventBus event. That event drives a token request, then a profile
 * request, then a unionId login. Server error 10011 from that login offers to bind a phone number
 * instead.
 */
package com.zensavik.dia.user.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.bean.userinfo.WeiXinLoginBean;
import com.zensavik.dia.common.bean.userinfo.WeiXinUserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.AlertDialogUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPhoneView;
import com.zensavik.dia.user.login.widget.InputPwdView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;
import com.zensavik.dia.user.login.widget.LoginBgView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;
import com.lornerel.privacy.agreement.platform.widget.AgreePrivacyAgreementWidget;

import loginutil.InputValidator;
import sms.SmsSender;

import collection.ParamMap;

import app.res7.WeChatConfig;
import app.resource7.IdRes;
import app.resource7.LayoutRes;
import app.resource7.StringResources;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */

public class LoginActivity extends BaseActivity {

    /**
     * Bound in initView and used by all the handlers wired in setListener.
     */
    private LoginBgView loginBgView;
    private InputPhoneView phoneInputView;
    private InputPwdView passwordInputView;
    private InputVerificationCodeView verificationCodeView;
    private Button loginButton;
    private CheckBox smsLoginCheckBox;
    private TextView helpTextView;
    private ImageButton wxLoginButton;

    private AgreePrivacyAgreementWidget privacyAgreementWidget;
    //网络请求参数
    private final ParamMap<String, Object> requestParams = new ParamMap<>();
    private int loginType = 0;
    //微信登录信息
    private WeiXinLoginBean weixinLoginBean;

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_login_v3710;
    }

    @Override
    public void initView() {
        super.initView();
        loginBgView = findViewById(IdRes.fl_login_header);
        phoneInputView = findViewById(IdRes.ll_phone);
        passwordInputView = findViewById(IdRes.ll_password);
        verificationCodeView = findViewById(IdRes.verification_code);
        loginButton = findViewById(IdRes.btn_login);
        smsLoginCheckBox = findViewById(IdRes.cb_login_in_sms);
        helpTextView = findViewById(IdRes.tv_get_help_or_forget_pwd);
        wxLoginButton = findViewById(IdRes.ib_login_by_wx);
        privacyAgreementWidget = findViewById(IdRes.agree_privacy_agreement_widget);
    }

    /**
     * Runs on the main thread. Only events tagged "weixin_login" are handled, and their data is
     * taken as the WeChat auth code.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event != null && event.getTag().equals("weixin_login")) {
            requestWeixinAccessToken((String) event.getData());
        }
    }

    /**
     * 请求微信token
     *
     * @param code
     */
    private void requestWeixinAccessToken(String code) {
        // Builds the token-exchange query by joining the app id, app secret, auth code and
        // grant_type as plain GET parameters.
        String requestUrl = HttpUrlList.WEIXIN_URL + "?" + "appid=" + WeChatConfig.APP_ID + "&" + "secret=" + WeChatConfig.APP_SECRET + "&" + "code=" + code + "&" + "grant_type=authorization_code";
        OkGo.<WeiXinLoginBean>get(requestUrl).tag(TAG).execute(new AbsCallback<WeiXinLoginBean>() {

            @Override
            public WeiXinLoginBean convertResponse(okhttp3.Response response) throws Throwable {
                // convertResponse parses the raw body with Gson before onSuccess runs, so
                // onSuccess receives a WeiXinLoginBean or null.
                return new Gson().fromJson(response.body().string(), WeiXinLoginBean.class);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<WeiXinLoginBean> response) {
                weixinLoginBean = response.body();
                // Without a unionid the chain stops with a failure toast. Otherwise the params are
                // rebuilt now, but they are only posted by postWeixinLogin after the profile
                // request finishes.
                if (weixinLoginBean != null && !TextUtils.isEmpty(weixinLoginBean.unionid)) {
                    requestParams.clear();
                    requestParams.put("unionId", weixinLoginBean.unionid);
                    requestParams.put("pushId", GlobalData.ALI_PUSH_ID);
                    fetchWeixinUserInfo();
                } else {
                    ToastUtils.showToast(mContext, getResources().getString(StringResources.wx_authentication_failed));
                }
            }
        });
    }

    private void showBindPhoneDialog() {
        AlertDialogUtils alertDialog = AlertDialogUtils.newInstance(mContext);
        alertDialog.setOnDismissListener(new AlertDialogUtils.OnDismissListener() {
            @Override
            public void onDismiss(int i) {
                // Only dismiss value 1 opens BindPhoneActivity, passing along the WeChat bean with
                // any avatar and nickname already filled in; any other value does nothing.
                if (i == 1) {
                    //去绑定
                    Intent intent = new Intent(mContext, BindPhoneActivity.class);
                    intent.putExtra("WeiXinLoginBean", weixinLoginBean);
                    startActivity(intent);
                    openActivityAnimation();
                }
            }
        });
        alertDialog.showDialog("是否去绑定手机号", "取消", "确定");
    }

    private boolean isInvalidPhone(final String phoneNumber) {
        //手机号校验
        if (phoneNumber == null || !phoneNumber.matches("^(1(([1-9][0-9])))\\d{8}$")) {
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.hint_input_phone_string));
            return true;
        }
        return false;
    }

    private void fetchWeixinUserInfo() {
        // Uses the access_token and openid saved from the token response, so it must run only
        // after weixinLoginBean has been set.
        String requestUrl = HttpUrlList.WEIXIN_USER_INFO + "?" + "access_token=" + weixinLoginBean.access_token
                + "&" + "openid=" + weixinLoginBean.openid;
        OkGo.<WeiXinUserInfoBean>get(requestUrl).tag(TAG).execute(new AbsCallback<WeiXinUserInfoBean>() {
            @Override
            public WeiXinUserInfoBean convertResponse(okhttp3.Response response) throws Throwable {
                return new Gson().fromJson(response.body().string(), WeiXinUserInfoBean.class);
            }

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<WeiXinUserInfoBean> response) {
                WeiXinUserInfoBean userInfoBean = response.body();
                // The profile only adds the avatar and nickname, and postWeixinLogin is called
                // even when the profile body is null.
                if (userInfoBean != null) {
                    weixinLoginBean.avatar = userInfoBean.getHeadimgurl();
                    weixinLoginBean.nickName = userInfoBean.getNickname();
                }
                postWeixinLogin();
            }
        });
    }

    private void onSmsSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        switchLoginMode(isChecked);
    }

    private void onHelpClick(View view) {
        // The help text doubles as a link: in password mode it opens the forgot-password screen,
        // and in SMS mode it opens the contact web page, matching the text switchLoginMode shows.
        if (!smsLoginCheckBox.isChecked()) {
            openActivity(ForgetPasswordActivity.class);
        } else {
            openWebPage("md_web", "", HttpUrlList.H5_USER_CONTACT);
        }
    }

    private void onRegisterClick(View view) {
        openActivity(RegisterActivity.class);
    }

    private void onWxLoginClick(View v) {
        // WeChat login needs the privacy agreement, and the keyboard is hidden whichever way the
        // check goes.
        if (privacyAgreementWidget.isAgreePrivacyAgreement()) {
            startWeixinAuth();
        } else {
            ToastUtils.showCenterToast(mContext, mContext.getString(StringResources.please_check_the_bottom_user_agreement));
        }
        hideSoftKeyBord();
    }

    private void onLoginClick() {
        if (smsLoginCheckBox.isChecked()) {
            loginBySms();
        } else {
            loginByPassword();
        }
    }

    private void saveUserInfo(UserInfoBean userInfo, int loginType) {
        // Stamps the route on the user before passing it to InputValidator.onLoginSuccess: 0 from
        // postPasswordLogin, 1 from postSmsLogin, 2 from postWeixinLogin.
        userInfo.loginType = loginType;
        InputValidator.onLoginSuccess(mContext, userInfo);
    }

    private void openWebPage(String title, String content, String href) {
        RouterJumpUtils.openRoute(mContext, title, content, href);
    }

    private void loginByPassword() {
        //校验手机号码
        String phoneNumber = phoneInputView.getContent();
        if (isInvalidPhone(phoneNumber)) {
            return;
        }
        //校验密码
        String password = passwordInputView.getContent();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.hint_input_password_string));
            return;
        }
        // The length must be 6 to 17 characters inclusive, so a 5-character or 18-character
        // password is rejected and a 17-character one is accepted.
        if (password.length() < 6 || password.length() > 17) {
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.password_error_string));
            return;
        }
        // The user name and password are AES-encrypted, and pushId is added.
        requestParams.clear();
        requestParams.put("userName", AESUtils.encrypt(phoneNumber == null ? "" : phoneNumber));
        requestParams.put("password", AESUtils.encrypt(password));
        requestParams.put("pushId", GlobalData.ALI_PUSH_ID);
        postPasswordLogin();
    }

    private void sendVerificationCode() {
        String phoneNumber = phoneInputView.getContent();
        if (isInvalidPhone(phoneNumber)) {
            return;
        }
        // Sending a code also needs the privacy agreement, checked after the phone number.
        if (!privacyAgreementWidget.isAgreePrivacyAgreement()) {
            ToastUtils.showCenterToast(mContext, mContext.getString(StringResources.please_check_the_bottom_user_agreement));
            return;
        }

        // Shows the "unable to get verification code" help text before sending; switchLoginMode
        // later restores it only if the countdown is still running.
        helpTextView.setText(getResources().getText(StringResources.unable_to_get_verification_code));
        requestSmsCode(phoneNumber);
    }

    private void requestSmsCode(String phoneNumber) {
        sendSmsCode(phoneNumber);
    }

    private void updateLoginButtonState() {
        String phoneNumber = phoneInputView.getContent();

        // An empty phone number disables login in either mode; otherwise only the password
        // (password mode) or the code (SMS mode) is checked for being non-empty.
        if (TextUtils.isEmpty(phoneNumber)) {
            loginButton.setEnabled(false);
            return;
        }
        boolean isLoginInSms = smsLoginCheckBox.isChecked();
        if (!isLoginInSms) {
            String password = passwordInputView.getContent();
            if (TextUtils.isEmpty(password)) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        } else {
            String verificationCode = verificationCodeView.getCode();
            if (TextUtils.isEmpty(verificationCode)) {
                loginButton.setEnabled(false);
            } else {
                loginButton.setEnabled(true);
            }
        }
    }

    private void switchLoginMode(boolean useSmsLogin) {
        if (useSmsLogin) {
            passwordInputView.setVisibility(View.GONE);
            verificationCodeView.setVisibility(View.VISIBLE);

            // The help text depends on the countdown: it is the "unable to get code" text while
            // counting down, and empty otherwise.
            if (verificationCodeView.isCountingDown()) {
                helpTextView.setText(getResources().getText(StringResources.unable_to_get_verification_code));
            } else {
                helpTextView.setText("");
            }
            smsLoginCheckBox.setText(getResources().getString(StringResources.login_by_pwd));
        } else {
            passwordInputView.setVisibility(View.VISIBLE);
            verificationCodeView.setVisibility(View.GONE);

            helpTextView.setText(getResources().getString(StringResources.forget_password));
            smsLoginCheckBox.setText(getResources().getString(StringResources.login_by_sms));
        }
    }

    private void loginBySms() {
        //校验手机号码
        String phoneNumber = phoneInputView.getContent();
        if (isInvalidPhone(phoneNumber)) {
            return;
        }

        String verificationCode = verificationCodeView.getCode();
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.please_input_verification_code));
            return;
        }
        // The phone number is encrypted but the SMS code is sent as typed.
        requestParams.clear();
        requestParams.put("userName", AESUtils.encrypt(phoneNumber == null ? "" : phoneNumber));
        requestParams.put("smsCode", verificationCode);
        requestParams.put("pushId", GlobalData.ALI_PUSH_ID);
        postSmsLogin();
    }

    private void postSmsLogin() {
        Api.post(HttpUrlList.MDUSER_LOGIN_BYSMSCODE_URL, TAG, requestParams, new OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                saveUserInfo(userInfo, 1);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenterToast(mContext, message);
                }
            }
        });
    }

    /**
     * 微信登录Auth
     */
    private void startWeixinAuth() {
        // The app is registered with WeChat first; if the WeChat client is not installed, a toast
        // is shown and no auth request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, WeChatConfig.APP_ID, false);
        api.registerApp(WeChatConfig.APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mContext, "你还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo";
        String flag = "weixinLoginAuth";
        // Appending the current time makes each auth request's transaction id distinct.
        req.transaction = flag + System.currentTimeMillis();
        api.sendReq(req);
    }

    private void postWeixinLogin() {
        Api.post(HttpUrlList.MDUSER_LOGIN_BYUNIONID_URL, TAG, requestParams, new OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfo) {
                saveUserInfo(userInfo, 2);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // Error 10011 shows the bind-phone dialog instead of a toast; any other failure
                // toasts the message as given, even an empty one.
                if (errorCode == 10011) {
                    showBindPhoneDialog();
                } else {
                    ToastUtils.showCenterToast(mContext, message);
                }
            }
        });
    }


    public void postPasswordLogin() {
        Api.post(HttpUrlList.USER_LOGIN_URL, TAG, requestParams, new OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                saveUserInfo(userInfoBean, 0);
            }

            @Override
            public void onFailure(int errorCode, String message) {
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenterToast(mContext, message);
                }
            }
        });
    }

    /**
     * Passes 4 and the number to SmsSender; the countdown starts only in accept, and onIndexed
     * just defers to the superclass.
     */
    public void sendSmsCode(String mobile) {
        SmsSender.from(mContext)
                .setCallback(new AbstractConsumer<SMSModel>() {
                    @Override
                    public void onIndexed(int errorCode, String errorMessage) {
                        super.onIndexed(errorCode, errorMessage);
                    }

                    @Override
                    public void accept(SMSModel smsModel) {
                        verificationCodeView.startCountdown();
                    }
                }).send(getSupportFragmentManager(), 4, mobile);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        verificationCodeView.cancelCountdown();
        // Registration happens in onStart and removal only here, so events still arrive while the
        // activity is stopped; the isRegistered checks stop a second register or unregister on
        // repeat calls.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setViewData() {
        super.setViewData();
        loginBgView.setRegisterBtnText("注册");
    }

    @Override
    public void setListener() {
        super.setListener();


        verificationCodeView.setOnTextChangeListener(new InputVerificationCodeView.VerificationCodeListener() {
            @Override
            public void onTextChanged(String text) {
                updateLoginButtonState();
            }

            @Override
            public void onSendClick() {
                sendVerificationCode();
            }
        });

        // Toggling the checkbox only swaps the mode's views and texts through switchLoginMode.
        smsLoginCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSmsSwitchChanged(buttonView, isChecked));

        helpTextView.setOnClickListener(v -> onHelpClick(v));

        loginBgView.getRegisterBtn().setOnClickListener(v -> onRegisterClick(v));

        wxLoginButton.setOnClickListener(v -> onWxLoginClick(v));

        privacyAgreementWidget.injectFragment();

        passwordInputView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String editable) {
                updateLoginButtonState();
            }
        });

        phoneInputView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                updateLoginButtonState();
            }
        });

        // Login taps go through DebouncedClickListener's onSafeClick, and login starts only once
        // the privacy agreement is checked.
        loginButton.setOnClickListener(new DebouncedClickListener() {

            @Override
            protected void onSafeClick(View v) {
                if (privacyAgreementWidget.isAgreePrivacyAgreement()) {
                    onLoginClick();
                } else {
                    ToastUtils.showCenterToast(mContext, mContext.getString(StringResources.please_check_the_bottom_user_agreement));
                }
                hideSoftKeyBord();
            }
        });

    }
}
