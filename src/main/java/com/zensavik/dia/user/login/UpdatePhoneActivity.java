/*
 * Changes the signed-in user's mobile number using an SMS code. The user types the current number,
 * which must equal the mobile that setViewData reads from GlobalData, and a new number, which must
 * differ from both. The same validatePhones check guards both the send tap and submit. The code is
 * sent to the new number, the send callback starts the countdown, and the button is enabled once
 * all three inputs are non-empty. Submit encrypts both numbers and PUTs them with the code;
 * success stores the new plain number in GlobalData and closes the screen.
 */
package com.zensavik.dia.user.login;

import android.text.TextUtils;
import android.widget.Button;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.SMSModel;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.AESUtils;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;
import com.zensavik.dia.user.login.widget.InputPhoneView;
import com.zensavik.dia.user.login.widget.InputVerificationCodeView;
import com.lornerel.platform.yysitemlayout.OnAfterTextChangedListener;

import app.resource7.IdRes;
import app.resource7.LayoutRes;
import app.resource7.StringResources;
import app.ui.listener.AbstractConsumer;

import sms.SmsSender;

/**
 * 更换手机号码
 */

public class UpdatePhoneActivity extends BaseActivity {

    // 参数
    private collection.ParamMap<String, Object> params = new collection.ParamMap<>();
    // 当前手机号码
    private InputPhoneView currentPhoneView;
    // 新手机号码
    private InputPhoneView newPhoneView;
    // 验证码
    private InputVerificationCodeView verificationCodeView;
    //提交
    private Button submitButton;

    // 当前登录的手机号码
    private String currentMobile;

    /**
     * 重置验证码
     */
    private void resetVerificationCode() {
        //启动倒计时
        verificationCodeView.startCountdown();
    }

    /**
     * 验证手机号码
     */
    private boolean validatePhones(String currentPhone, String newPhone) {
        // 1、判断当前手机号码
        if (TextUtils.isEmpty(currentPhone)) {
            // validatePhones returns true when a check fails, after showing that check's toast,
            // and returns false only when both numbers pass. Callers stop on true.
            ToastUtils.showToast(mContext, getResources().getString(StringResources.update_phone_input_current_phone));
            return true;
        }
        // 1.1、判断当前输入的手机号码，必须与当前登录的手机号码一致
        if (!currentPhone.equals(currentMobile)) {
            // The comparison is exact, so any difference in spacing or format fails. If
            // currentMobile is null, equals returns false and every input fails here.
            ToastUtils.showToast(mContext, getResources().getString(StringResources.update_phone_input_current_phone_error));
            return true;
        }
        // 2、判断新手机号码
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.showToast(mContext, getResources().getString(StringResources.update_phone_input_new_phone));
            return true;
        }
        // 2.1、新手机号码不能与输入的当前手机号码、当前登录的手机号码一致
        if (newPhone.equals(currentPhone) || newPhone.equals(currentMobile)) {
            // Example: with a current mobile of 13900000000 typed correctly and the same number
            // entered as new, this toast is shown and true is returned.
            ToastUtils.showToast(mContext, getResources().getString(StringResources.update_phone_input_new_current_phone_not_equal));
            return true;
        }
        return false;
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Validation runs before sending, so a code is only requested for a new number that
        // differs from the current one.
        String currentPhone = currentPhoneView.getContent();
        String newPhone = newPhoneView.getContent();
        //判断手机号码
        if (validatePhones(currentPhone, newPhone)) {
            return;
        }
        //获取发送验证码
        SmsSender.from(mContext).setCallback(new AbstractConsumer<SMSModel>() {
            @Override
            public void accept(SMSModel smsModel) {
                resetVerificationCode();
            }
        }).send(getSupportFragmentManager(), 5, newPhone);

    }

    /**
     * 重置提交按钮的状态
     */
    private void updateSubmitButtonState() {
        //当前手机号码
        String currentPhone = currentPhoneView.getContent();
        // Only presence is checked here. The equality rules are applied on send and on submit.
        if (TextUtils.isEmpty(currentPhone)) {
            submitButton.setEnabled(false);
            return;
        }
        //新手机号码
        String newPhone = newPhoneView.getContent();
        if (TextUtils.isEmpty(newPhone)) {
            submitButton.setEnabled(false);
            return;
        }
        //验证码
        String code = verificationCodeView.getCode();
        if (TextUtils.isEmpty(code)) {
            submitButton.setEnabled(false);
            return;
        }
        submitButton.setEnabled(true);
    }

    /**
     * 提交新手机号码的修改
     */
    private void submitPhoneUpdate() {
        String currentPhone = currentPhoneView.getContent();
        String newPhone = newPhoneView.getContent();
        //判断手机号码
        if (validatePhones(currentPhone, newPhone)) {
            return;
        }
        //验证码
        String code = verificationCodeView.getCode();
        // The code is checked only after validatePhones passes, so a phone error is always
        // reported first.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.update_phone_input_verification_code));
            return;
        }
        //发起修改手机号码请求
        updatePhone(currentPhone, newPhone, code);
    }

    /**
     * 更新手机号码
     *
     * @param currentPhone
     * @param newPhone
     * @param code
     */
    private void updatePhone(String currentPhone, final String newPhone, String code) {
        // The shared map is not cleared, but the same three keys are overwritten on every call.
        // Encryption runs before the null check, so a null result from encrypt is sent as an empty
        // string.
        params.put("smsCode", code);
        currentPhone = AESUtils.encrypt(currentPhone);
        currentPhone = (currentPhone == null) ? "" : currentPhone;
        params.put("oldMobile", currentPhone);
        String encryptedNewPhone = AESUtils.encrypt(newPhone);
        encryptedNewPhone = (encryptedNewPhone == null) ? "" : encryptedNewPhone;
        params.put("newMobile", encryptedNewPhone);
        Api.put(HttpUrlList.MDUSER_MODIFYMOBILE_URL, TAG, params, new OnServerCallBack<HttpResult<Object>, Object>() {
            // GlobalData receives the new number as typed, not its encrypted form.
            @Override
            public void onSuccess(Object result) {
                //更换成功，
                GlobalData.getInstance().updateUserMobile(newPhone);
                //提示更换成功
                ToastUtils.showCenterToast(mContext, getResources().getString(StringResources.update_phone_update_success));
                //关闭页面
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

    @Override
    protected int getLayoutId() {
        return LayoutRes.activity_update_user_phone;
    }

    @Override
    public void initView() {
        super.initView();
        //当前手机号码
        currentPhoneView = findViewById(IdRes.et_current_phone);
        //新手机号码
        newPhoneView = findViewById(IdRes.et_new_phone);
        //验证码
        verificationCodeView = findViewById(IdRes.verification_code);
        //提交
        submitButton = (Button) findViewById(IdRes.btn_submit);
        //设置文本的提示
        currentPhoneView.setTextHint("请输入当前手机号码");
        newPhoneView.setTextHint("请输入新的手机号码");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Fields are released on destroy. params becomes null, so updatePhone must not run after
        // this point.
        currentPhoneView = null;
        newPhoneView = null;
        if (params != null) {
            params.clear();
            params = null;
        }
        if (verificationCodeView != null) {
            verificationCodeView.cancelCountdown();
            verificationCodeView = null;
        }
    }


    @Override
    public void setListener() {
        super.setListener();
        //提交
        submitButton.setOnClickListener(v -> {
            //提交新手机号码的修改
            submitPhoneUpdate();
        });
        // 当前手机号码
        currentPhoneView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                updateSubmitButtonState();
            }
        });
        // 新手机号码
        newPhoneView.setOnAfterTextChangedListener(new OnAfterTextChangedListener() {
            @Override
            public void afterTextChanged(String content) {
                updateSubmitButtonState();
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
                //校验手机号码，并发送验证码
                sendSmsCode();
            }
        });
    }

    @Override
    public void setViewData() {
        // currentMobile is assigned only here, so validatePhones depends on this having run before
        // any send or submit.
        super.setViewData();
        //当前登录的手机号码
        currentMobile = GlobalData.getInstance().getMobile();
    }
}
