/*
 * Drives the sign-up screen. The phone, verification-code and password inputs each re-run one
 * check, which enables the submit button only when all three are non-empty. Tapping send validates
 * the phone format and opens the SMS sender, whose callback starts the code countdown. Tapping
 * submit first requires the privacy agreement to be ticked, then re-validates every field,
 * encrypts phone and password, and posts them with the code and the push id from GlobalData. On
 * success the returned user info is stored globally and the home page replaces the whole task; on
 * failure the result is tracked and the server message toasted.
 */
package com.zensavik.dia.user.login;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPhoneView;
import com.zensavik.dia.user.login.widget.InputPwdView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;
import com.zensavik.dia.user.login.widget.LoginBgView;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;
import com.lornerel.privacy.agreement.platform.widget.AgreePrivacyAgreementWidget;

import app.analytics.EventBuilder;
import app.resource7.IdRes;
import app.resource7.LayoutRes;
import app.resource7.StringResources;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;
import app.ui.listener.DebouncedClickListener;

import sms.SmsSender;

/**
 * 用户注册页
 */

public class RegisterActivity extends BaseActivity {
    private LoginBgView loginBgView;
    private InputPhoneView phoneView;
    private InputVerificationCodeView verificationCodeView;
    private InputPwdView passwordView;
    //提交按钮
    private Button submitButton;
    //用户隐私协议
    private AgreePrivacyAgreementWidget privacyAgreementWidget;
    // Http请求参数
    private collection.ParamMap<String, Object> params = new collection.ParamMap<>();

    /***********检查手机号并发送验证码 *************************/
    private void checkPhoneAndSendSms() {
        String mobile = phoneView.getContent();
        // Accepts exactly 11 digits starting with 1 whose second digit is 1-9. For example,
        // 13900000000 passes, while 10900000000 or a 10-digit entry is rejected. The same pattern
        // is repeated in submitRegister, so a change to the rule must be made in both places.
        if (mobile != null && !TextUtils.isEmpty(mobile) && mobile.matches("^(1(([1-9][0-9])))\\d{8}$")) {
            //获取验证码
            requestSmsCode(mobile);
        } else {
            //手机号无效
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.hint_input_phone_string));
        }
    }

    /**********重置验证码*******************/
    private void resetVerificationCode() {
        // Runs only from the SMS sender's callback, so the countdown starts once a send has been
        // reported rather than on the tap itself.
        verificationCodeView.startCountdown();
    }

    /**********提交注册信息******************/
    private void submitRegister() {
        String phone = phoneView.getContent();
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown:
        // phone format, then code, then password presence, then password length.
        if (phone == null || TextUtils.isEmpty(phone) || !phone.matches("^(1(([1-9][0-9])))\\d{8}$")) {
            //手机号格式错误
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.hint_input_phone_string));
            return;
        }
        String code = verificationCodeView.getCode();
        if (TextUtils.isEmpty(code)) {
            //请输入验证码
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.please_input_verification_code));
            return;
        }
        String password = passwordView.getContent();
        if (TextUtils.isEmpty(password)) {
            //请输入密码
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.hint_input_password_string));
            return;
        }
        // Both bounds are inclusive: a password of 6 or 16 characters passes, and one of 5 or 17
        // is rejected. Only the length is checked, not which characters are used.
        if (password.length() < 6 || password.length() > 16) {
            //密码错误，密码长度需6-16位
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.password_error_string));
            return;
        }
        //提交注册请求
        register(phone, password, code);
    }

    /**************提交注册******************/
    private void register(String phone, String password, String code) {
        // Tracking fires before the request is built, so every submit that passed validation is
        // counted, even if the request later fails.
        trackRegisterSubmit(mContext);
        // The shared map is emptied first so that no key from an earlier attempt is sent with this
        // request.
        params.clear();
        // Null is replaced by an empty string before encryption, so the encrypt call always
        // receives a string. The SMS code is sent as typed, without encryption.
        phone = (phone == null) ? "" : phone;
        phone = AESUtils.encrypt(phone);
        params.put("mobile", phone);
        password = (password == null) ? "" : password;
        password = AESUtils.encrypt(password);
        params.put("password", password);
        params.put("smsCode", code);
        params.put("pushId", GlobalData.ALI_PUSH_ID);
        Api.post(HttpUrlList.MDUSER_REGISTER_URL, TAG, params, new OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean userInfoBean) {
                trackRegisterResult(mContext, true, "");
                ToastUtils.showToast(mContext, getResources().getString(StringResources.register_success));
                // User info is stored globally before any navigation, so it is kept even when no
                // home route is found.
                GlobalData.getInstance().setUserInfoBean(userInfoBean);
                //打开首页
                Class pageClass = RouterJumpUtils.getRouterClass2("app_home_page");
                // If the router returns no class for the home route, nothing more happens after
                // the toast and this screen stays open.
                if (pageClass != null) {
                    Intent intent = new Intent(mContext, pageClass);
                    // NEW_TASK combined with CLEAR_TASK removes every existing activity from the
                    // task, so pressing Back from the home page cannot return to sign-up.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    closeActivity();
                }
            }

            @Override
            public void onFailure(int i, String msg) {
                trackRegisterResult(mContext, false, msg);
                // An empty message shows no toast, but the failure has already been tracked above
                // with that empty reason.
                if (!TextUtils.isEmpty(msg)) {
                    //提示异常信息
                    ToastUtils.showCenterToast(mContext, msg);
                }
            }
        });
    }


    /**********发送短信验证码********/
    private void requestSmsCode(String mobile) {
        // Goes straight to the SMS sender, because checkPhoneAndSendSms has already checked the
        // number's format.
        showSmsVerifyDialog(mobile);
    }



    /*****************重置提交按钮********************/
    private void updateSubmitButtonState() {
        String phone = phoneView.getContent();
        String pwd = passwordView.getContent();
        String code = verificationCodeView.getCode();
        // Only presence is checked here. Format and length errors are reported on submit, so an
        // enabled button does not mean the input is valid.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(code)) {
            submitButton.setEnabled(true);
            return;
        }
        submitButton.setEnabled(false);
    }

    public void showSmsVerifyDialog(String mobile) {
        // This callback is the only place the countdown is started. The sender receives the
        // fragment manager and the mobile number to send to.
        SmsSender.from(mContext).setCallback(new AbstractConsumer<SMSModel>() {
            @Override
            public void accept(SMSModel smsModel) {
                resetVerificationCode();
            }
        }).send(getSupportFragmentManager(), 1, mobile);
    }

    /**
     * 埋点 - 注册页面浏览
     *
     * @param context 上下文
     */
    public void trackRegisterPageView(Context context) {
        EventBuilder.create(context, "RegisterPageview", "注册页浏览").track();
    }

    /**
     * 埋点 - 注册 - 提交注册
     *
     * @param context 上下文
     */
    public void trackRegisterSubmit(Context context) {
        EventBuilder.create(context, "RegisterSubmit",  "提交注册").track();
    }

    /**
     * 埋点 - 注册 - 注册结果
     *
     * @param context 上下文
     */
    public void trackRegisterResult(Context context, boolean isSuccess, String failReason) {
        // The same event records both outcomes, told apart by isSuccess. The failure reason is
        // empty on success.
        EventBuilder.create(context, "RegisterResult",  "提交注册")
                .putBoolean("isSuccess", isSuccess, "是否成功")
                .put("failReason", failReason, "失败原因")
                .track();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_register_v370;
    }

    @Override
    public void initView() {
        super.initView();
        //顶部背景布局
        loginBgView = findViewById(IdRes.fl_login_header);
        //手机号布局
        phoneView = (InputPhoneView) findViewById(IdRes.ll_phone);
        //验证码
        verificationCodeView = (InputVerificationCodeView) findViewById(IdRes.verification_code);
        //密码
        passwordView = (InputPwdView) findViewById(IdRes.ll_password);
        // setListener and every check dereference these fields, so they must be bound before
        // either runs.
        submitButton = (Button) findViewById(IdRes.btn_login);
        privacyAgreementWidget = (AgreePrivacyAgreementWidget) findViewById(IdRes.agree_privacy_agreement_widget);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the code countdown so that it does not keep running after the screen is
        // destroyed.
        verificationCodeView.cancelCountdown();
    }

    @Override
    public void setListener() {
        super.setListener();
        //返回已有账号登录
        loginBgView.getRegisterBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //关闭当前
                closeActivity();
            }
        });
        //验证码布局回调
        verificationCodeView.setOnTextChangeListener(new InputVerificationCodeView.VerificationCodeListener() {
            @Override
            public void onTextChanged(String content) {
                updateSubmitButtonState();
            }

            @Override
            public void onSendClick() {
                //判断手机号格式，并发送验证码
                checkPhoneAndSendSms();
            }
        });
        //密码值改变
        passwordView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                updateSubmitButtonState();
            }
        });
        //手机号码值改变
        phoneView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                updateSubmitButtonState();
            }
        });
        //隐私协议布局
        privacyAgreementWidget.injectFragment();
        //立即注册
        submitButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            protected void onSafeClick(View v) {
                // The agreement must be ticked before any field check runs. The keyboard is hidden
                // in both branches.
                if (privacyAgreementWidget.isAgreePrivacyAgreement()) {
                    //提交注册
                    submitRegister();
                } else {
                    ToastUtils.showCenterToast(mContext, mContext.getString(StringResources.please_check_the_bottom_user_agreement));
                }
                hideSoftKeyBord();
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Points the header button at returning to login; its click listener in setListener only
        // closes this screen.
        loginBgView.setRegisterBtnText("登录已有账号");
        //埋点
        trackRegisterPageView(mContext);
    }
}
