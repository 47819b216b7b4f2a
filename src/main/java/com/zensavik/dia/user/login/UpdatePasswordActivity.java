/*
 * Lets the signed-in user set a new password using an SMS code sent to the mobile held in
 * GlobalData, which is shown masked on screen. Text changes in the code and password inputs enable
 * submit once both are non-empty. A send tap opens the SMS sender, whose callback starts the
 * countdown. On submit, the two inputs are copied into fields, checked again, and sent in a PUT
 * with the password encrypted. Success opens the result page and closes this one; failure toasts
 * the server message. A separate link opens the logout route.
 */
package com.zensavik.dia.user.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPwdView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;

import app.resource7.AnimRes;
import app.resource7.IdRes;
import app.resource7.LayoutRes;
import app.resource7.StringResources;
import app.router3.RouterJumpUtils;
import app.ui.listener.AbstractConsumer;

import sms.SmsSender;

/**
 * 修改密码
 */
public class UpdatePasswordActivity extends BaseActivity {
    private TextView phoneTextView;
    private InputVerificationCodeView verificationCodeView;
    private InputPwdView passwordView;
    private Button submitButton;
    //注销入口
    private TextView unsubscribeTextView;

    //控件值
    private String code = "";
    /**
     * code and password are shared by the button-state check, submitIfValid and submitNewPassword.
     * The request reads these fields rather than the views, so they must be refreshed before it is
     * sent.
     */
    private String password = "";

    // Http请求参数
    private collection.ParamMap<String, Object> params = new collection.ParamMap<>();


    /*********重置验证码***********/
    private void resetVerificationCode() {
        verificationCodeView.startCountdown();
    }

    /**************发送验证码********/
    private void sendSmsCode() {
        SmsSender.from(mContext).setCallback(new AbstractConsumer<SMSModel>() {
            @Override
            public void accept(SMSModel content) {
                resetVerificationCode();
            }
        }).send(getSupportFragmentManager(), 2, GlobalData.getInstance().getMobile());
    }

    /************重置提交按钮******************/
    private void updateSubmitButtonState() {
        // Writes the shared fields as a side effect. password is refreshed only once code is
        // non-empty.
        code = verificationCodeView.getCode();
        if (TextUtils.isEmpty(code)) {
            //1、验证码
            submitButton.setEnabled(false);
            return;
        }
        password = passwordView.getContent();
        if (TextUtils.isEmpty(password)) {
            //2、新密码
            submitButton.setEnabled(false);
            return;
        }
        //可提交
        submitButton.setEnabled(true);
    }

    /**
     * 修改密码
     */
    private void submitNewPassword() {
        // Relies on submitIfValid having just copied both inputs into the fields. The map is
        // cleared so that only these two keys are sent.
        params.clear();
        // 验证码
        params.put("smsCode", code);
        //修改密码
        params.put("password", AESUtils.encrypt(password == null ? "" : password));
        //请求提交
        Api.put(HttpUrlList.MDUSER_MODIFYPASSWORD_URL, TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object result) {
                Intent intent = new Intent(mContext, UpdatePasswordResultActivity.class);
                startActivity(intent);
                // The result page slides in from the right, and then this screen closes so that
                // Back does not return to the form.
                overridePendingTransition(AnimRes.right_in, AnimRes.left_out);
                closeActivity();
            }

            @Override
            public void onFailure(int i, String msg) {
                if (!TextUtils.isEmpty(msg)) {
                    //提示异常信息
                    ToastUtils.showCenterToast(mContext, msg);
                }
            }
        });
    }

    /**
     * 提交修改
     */
    private void submitIfValid() {
        // Both fields are read before either check, so submitNewPassword always sees the current
        // input. Only presence is checked, with no length rule.
        code = verificationCodeView.getCode();
        password = passwordView.getContent();
        if (TextUtils.isEmpty(code)) {
            //请输入验证码
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.please_input_verification_code));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            //请输入新密码
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.please_input_new_pwd));
            return;
        }
        submitNewPassword();
    }

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_update_user_password;
    }

    @Override
    public void initView() {
        super.initView();
        phoneTextView = (TextView) findViewById(IdRes.tv_phone);
        verificationCodeView = (InputVerificationCodeView) findViewById(IdRes.verification_code);
        passwordView = (InputPwdView) findViewById(IdRes.ll_password);
        submitButton = (Button) findViewById(IdRes.btn_submit);
        unsubscribeTextView = (TextView) findViewById(IdRes.tv_unsubscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is nulled once its countdown is cancelled; the null check stops a dereference
        // if the field is already cleared.
        if (verificationCodeView != null) {
            verificationCodeView.cancelCountdown();
            verificationCodeView = null;
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        //验证码布局回调
        verificationCodeView.setOnTextChangeListener(new InputVerificationCodeView.VerificationCodeListener() {
            @Override
            public void onTextChanged(String code) {
                updateSubmitButtonState();
            }

            @Override
            public void onSendClick() {
                //发送验证码
                sendSmsCode();
            }
        });
        //密码
        passwordView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                updateSubmitButtonState();
            }
        });
        //提交
        submitButton.setOnClickListener(v -> {
            //判断是否需要提交
            submitIfValid();
        });

        unsubscribeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the logout route and passes, as its extra argument, a JSON built from the
                // update-password route name.
                RouterJumpUtils.openRoute(mContext,
                        "inner_router_user_logout",
                        "", "", RouterJumpUtils.buildRouterJson("inner_router_update_pwd","",""));
            }
        });
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Shows the stored mobile through phoneTransformStar, not in full. The SMS is still sent
        // to the unmasked number from GlobalData.
        phoneTextView.setText(SystemUtils.phoneTransformStar(GlobalData.getInstance().getMobile()));
    }
}
