/*
 * Lets the user reset a password by phone number. The mobile, password and captcha fields are
 * checked locally, then handed to PasswordPresenter, while a separate CommonPresenter requests the
 * captcha. Each request reports through a CommonResponseHandler: onStart shows the shared loading
 * dialog, onSuccess or onFailure hides it, and a non-zero server code is shown as the server's own
 * message. A 60-second CountDownTimer starts only after a captcha is sent successfully. It
 * relabels the captcha button and sets the flag that blocks repeat requests until it finishes, and
 * both closing paths cancel it.
 */
package com.zensavik.module.my.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.IMessage;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.Tool;

public class PasswordActivity extends BaseSwipeBackActivity{

    private PasswordPresenter mPresenter;

    private CommonPresenter mCommonPresenter;

    private EditText mMobileEditText;

    private EditText mPasswordEditText;

    private EditText mCaptchaEditText;

    private Boolean mVisiblePassword = false;

    private ImageView mPasswordEye;

    private Button mGetCaptchaButton;

    /**
     * True while the captcha countdown runs, and getCaptcha silently ignores taps while it is set;
     * ticks set it and the timer's onFinish clears it.
     */
    private Boolean mCaptchaWaiting = false;

    private CountDownTimer mGetCaptchaTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password);

        mPresenter = new PasswordPresenter(this);
        mCommonPresenter = new CommonPresenter(this);

        mMobileEditText = (EditText) this.findViewById(R.id.mobile);
        mPasswordEditText = (EditText) this.findViewById(R.id.password);
        mCaptchaEditText = (EditText) this.findViewById(R.id.captcha);
        mPasswordEye = (ImageView) this.findViewById(R.id.password_eye);
        mGetCaptchaButton = (Button) this.findViewById(R.id.get_captcha_button);

        mGetCaptchaTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mCaptchaWaiting = true;
                // Shows whole seconds by integer division, e.g. 42 500 ms remaining shows 42s.
                mGetCaptchaButton.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mCaptchaWaiting = false;
                mGetCaptchaButton.setText("获取验证码");
            }
        };
    }

    /**
     * Checks stop at the first failure in a fixed order (empty phone, phone format, password
     * length, empty captcha), so only one prompt shows per tap. All inputs are trimmed first, so
     * surrounding spaces neither count toward the length nor reach the server.
     */
    public void submit(View v) {
        String mobile = mMobileEditText.getText().toString().trim();
        String captcha = mCaptchaEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString().trim();
        if (mobile.length() == 0) {
            ProgressHUD.show(this, "手机号不能为空");
        } else if (!Tool.checkMobile(mobile)) {
            ProgressHUD.show(this, "手机号格式不正确");
        } else if (password.length() >= 6 && password.length() <= 16) {
            if (captcha.length() == 0) {
                ProgressHUD.show(this, "验证码不能为空");
            } else {
                mPresenter.submit(mobile, password, captcha, new CommonResponseHandler() {

                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(PasswordActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        // A non-zero code still arrives in onSuccess, so the server's rejection
                        // text is shown and the screen stays open for another try.
                        if (msg.code != 0) {
                            ProgressHUD.show(PasswordActivity.this, msg.message);
                        } else {
                            ProgressHUD.show(PasswordActivity.this, "修改成功");
                            // Closing waits one second so the success prompt can be seen;
                            // clickFinish gets null because it never reads its View.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    clickFinish(null);
                                }
                            }, 1000);
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        } else {
            ProgressHUD.show(this, "密码长度为6到16位");
        }
    }

    public void getCaptcha(View v) {
        if (!mCaptchaWaiting) {
            String mobile = mMobileEditText.getText().toString().trim();
            if (mobile.length() == 0) {
                ProgressHUD.show(this, "手机号不能为空");
            } else if (!Tool.checkMobile(mobile)) {
                ProgressHUD.show(this, "手机号格式不正确");
            } else {
                mCommonPresenter.getCaptcha(mobile, 1, new CommonResponseHandler() {

                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(PasswordActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(PasswordActivity.this, msg.message);
                        } else {
                            ProgressHUD.show(PasswordActivity.this, "发送成功");
                            // The countdown starts only after the server accepts the send, so a
                            // rejected or failed request leaves the button usable right away.
                            mGetCaptchaTimer.start();
                        }
                    }

                    @Override
                    public void onFailure() {
                        LoadingDialog.hidden();
                    }

                    @Override
                    public void onFinish() {

                    }
                });
            }
        }
    }

    /**
     * Both branches keep TYPE_CLASS_TEXT and differ only in the variation flag, which decides
     * whether characters are masked.
     */
    public void changePasswordType(View v) {
        if (!mVisiblePassword) {
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye_press);
        } else {
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye);
        }
        mVisiblePassword = !mVisiblePassword;
    }

    /**
     * Cancelling first stops pending ticks from relabelling the button after the screen closes.
     */
    public void clickFinish(View v) {
        mGetCaptchaTimer.cancel();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelled here too, since the activity can be destroyed without passing through
        // clickFinish.
        mGetCaptchaTimer.cancel();
        super.onDestroy();
    }
}
