/*
 * Resets a forgotten password from a phone number, an SMS code and a new password. Each of the
 * three inputs re-evaluates the submit button on every change, so the button is enabled only when
 * all three are non-empty. Tapping send checks the phone number, asks SmsSender to send a code,
 * and starts the resend countdown only after that succeeds. Submitting checks all three inputs,
 * encrypts the phone and password, and sends a PUT request. On success it opens the result screen
 * and closes this one. The countdown is cancelled when the activity is destroyed.
 */
package com.zensavik.dia.user.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPhoneView;
import com.zensavik.dia.user.login.widget.InputPwdView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;

import loginutil.InputValidator;
import sms.SmsSender;

import collection.ParamMap;

import app.resource7.IdRes;
import app.resource7.LayoutRes;
import app.ui.listener.AbstractConsumer;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity {

    /**
     * These are bound in initView, and every listener and handler below reads them, so they must
     * be bound before any of that code runs.
     */
    private InputPhoneView phoneInputView;
    private InputVerificationCodeView verificationCodeView;
    private InputPwdView passwordInputView;
    private Button submitButton;
    //网络请求参数
    private ParamMap<String, Object> requestParams = new ParamMap<>();


    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_forget_password;
    }

    @Override
    public void initView() {
        super.initView();
        phoneInputView = findViewById(IdRes.ll_phone);
        verificationCodeView = findViewById(IdRes.verification_code);
        passwordInputView = findViewById(IdRes.ll_password);
        submitButton = findViewById(IdRes.btn_submit);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown that sendSmsCode may have started, when the screen is torn down.
        verificationCodeView.cancelCountdown();
    }

    @Override
    public void setListener() {
        super.setListener();

        // The phone, password and code inputs all feed the same updateSubmitButtonState check, so
        // any edit re-evaluates all three fields.
        phoneInputView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String s) {
                updateSubmitButtonState();
            }
        });

        passwordInputView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String editable) {
                updateSubmitButtonState();
            }
        });

        verificationCodeView.setOnTextChangeListener(new InputVerificationCodeView.VerificationCodeListener() {
            @Override
            public void onTextChanged(String text) {
                updateSubmitButtonState();
            }

            @Override
            public void onSendClick() {
                // The send tap goes through onSendCodeClick, so the phone number is checked before
                // any SMS request is made.
                onSendCodeClick();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before validating, so it is already closed when a validation
                // toast or the next screen appears.
                hideSoftKeyBord();
                submitResetPassword();
            }
        });

    }

    /**
     * 提交重置密码
     */
    private void submitResetPassword() {
        //校验手机号码
        String phone = phoneInputView.getContent();
        //校验密码
        String password = passwordInputView.getContent();
        //校验验证码
        String smsCode = verificationCodeView.getCode();
        // The checks run phone, then password, then code, and the first one that returns true ends
        // the submit with no request sent.
        if (InputValidator.isPhoneInvalid(mContext, phone)) {
            return;
        }
        if (InputValidator.isPasswordInvalid(mContext, password)) {
            return;
        }
        if (InputValidator.isSmsCodeInvalid(mContext, smsCode)) {
            return;
        }

        // Phone and password are AES-encrypted, with null turned into "", while the SMS code goes
        // into the map as typed.
        requestParams.put("mobile", AESUtils.encrypt(phone == null ? "" : phone));
        requestParams.put("password", AESUtils.encrypt(password == null ? "" : password));
        requestParams.put("smsCode", smsCode);

        // On success the result screen is opened and this one is finished, so pressing back does
        // not return to the filled-in form.
        Api.put(HttpUrlList.MDUSER_FORGETPASSWORD, TAG, requestParams, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object object) {
                Intent resultIntent = new Intent(mContext, UpdatePasswordResultActivity.class);
                startActivity(resultIntent);
                finish();
            }

            @Override
            public void onFailure(int errorCode, String message) {
                // A failure with an empty message shows nothing.
                if (!TextUtils.isEmpty(message)) {
                    ToastUtils.showCenterToast(mContext, message);
                }
            }
        });
    }

    /**
     * Passes 2 and the number to SmsSender, and starts the countdown only in accept, once the send
     * has succeeded.
     */
    public void sendSmsCode(String mobile) {
        SmsSender.from(mContext)
                .setCallback(new AbstractConsumer<SMSModel>() {
                    @Override
                    public void accept(SMSModel smsModel) {
                        verificationCodeView.startCountdown();
                    }

                }).send(getSupportFragmentManager(), 2, mobile);
    }


    private void onSendCodeClick() {
        //校验手机号码
        String phone = phoneInputView.getContent();

        if (InputValidator.isPhoneInvalid(mContext, phone)) {
            return;
        }
        sendSmsCode(phone);
    }

    /**
     * This checks only that each field is non-empty: a phone and password with an empty code
     * leaves the button disabled, and format checks wait until submit.
     */
    private void updateSubmitButtonState() {
        String phoneNumber = phoneInputView.getContent();
        String password = passwordInputView.getContent();
        String verificationCode = verificationCodeView.getCode();
        if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(password) && !TextUtils.isEmpty(verificationCode)) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }
}
