/*
 * Runs the sign-up screen: the user enters mobile, nickname, password and a texted captcha, and
 * registration is followed by an automatic login. getCaptcha asks CommonPresenter to send a code
 * and starts a 60-second timer that blocks repeat requests. register checks the fields locally and
 * calls RegisterPresenter. A successful register passes the same mobile and password to doLogin,
 * which logs in through LoginPresenter and then the EMClient chat service before storing the user,
 * posting events and opening MainActivity. Pending requests are cancelled in onStop, and the timer
 * in clickFinish and onDestroy.
 */
package com.zensavik.module.my.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseSwipeBackActivity;
import com.zensavik.module.common.CommonPresenter;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.main.MainActivity;
import com.zensavik.module.my.login.LoginEvent;
import com.zensavik.module.my.login.LoginPresenter;
import com.zensavik.module.webView.WebViewActivity;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

public class RegisterActivity extends BaseSwipeBackActivity {
    private EditText mMobileEditText;
    private EditText mNicknameEditText;
    private EditText mPasswordEditText;
    private EditText mCaptchaEditText;
    private Button mGetCaptchaButton;
    private CheckBox mCheckAgreement;
    private ImageView mPasswordEye;

    private TextView mAgreement;

    private RegisterPresenter mPresenter;
    private LoginPresenter mLoginPresenter;
    private CommonPresenter mCommonPresenter;
    private CountDownTimer mGetCaptchaTimer;

    /**
     * Tracks whether the password is shown as plain text; changePasswordType reads it to pick the
     * next input type and then flips it.
     */
    private Boolean mVisiblePassword = false;
    /**
     * True while the resend countdown runs; getCaptcha ignores taps while it is set, and only the
     * timer callbacks change it.
     */
    private Boolean mCaptchaWaiting = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ScrollView topLayout = (ScrollView) findViewById(R.id.top_layout);
        Tool.getKeyboardLayout(topLayout);
        mPresenter = new RegisterPresenter(this);
        mLoginPresenter = new LoginPresenter(this);
        mCommonPresenter = new CommonPresenter(this);
        mMobileEditText = (EditText) findViewById(R.id.mobile);
        mNicknameEditText = (EditText) findViewById(R.id.nickname);
        mPasswordEditText = (EditText) findViewById(R.id.password);
        mCaptchaEditText = (EditText) findViewById(R.id.captcha);
        mCheckAgreement = (CheckBox) findViewById(R.id.check_agreement);
        mPasswordEye = (ImageView) findViewById(R.id.password_eye);
        mAgreement = (TextView) findViewById(R.id.agreement);
        mGetCaptchaButton = (Button) findViewById(R.id.get_captcha_button);
        // Counts down 60 seconds in 1-second ticks after a captcha is sent. Each tick relabels the
        // button with the seconds left, and onFinish restores the original label and unblocks
        // getCaptcha.
        mGetCaptchaTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mCaptchaWaiting = true;
                // Integer division truncates, so 59,400 ms left shows as 59s.
                mGetCaptchaButton.setText("重新获取" + millisUntilFinished / 1000 +"s");
            }

            @Override
            public void onFinish() {
                mCaptchaWaiting = false;
                mGetCaptchaButton.setText("获取验证码");
            }
        };

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder("我已阅读并同意药研社使用协议");
        ForegroundColorSpan redSpan = new ForegroundColorSpan(getResources().getColor(R.color.main_color));
        // Colors characters 7 to 13 (end index 14 is exclusive) of the 14-character sentence with
        // main_color, which is its second half; changing the sentence means recounting these
        // indices.
        stringBuilder.setSpan(
                redSpan,
                7,
                14,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );

        mAgreement.setText(stringBuilder);
        // Tapping the agreement text opens WebViewActivity and passes the page address and the
        // license title as the url and title extras.
        mAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(RegisterActivity.this, WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://api.example/user/license");
                bundle.putString("title", getString(R.string.register_license));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Checks the agreement box first, then the fields, and shows one ProgressHUD message for the
     * first rule that fails; nothing is sent until every check passes.
     */
    public void register(View v){
        final Boolean check = mCheckAgreement.isChecked();
        if (!check){
            ProgressHUD.show(this, "请先同意使用协议");
        }else{
            final String mobile = mMobileEditText.getText().toString().trim();
            final String nickname = mNicknameEditText.getText().toString().trim();
            final String password = mPasswordEditText.getText().toString().trim();
            String captcha = mCaptchaEditText.getText().toString().trim();
            // Lengths are measured after trim, so a nickname needs 2 to 10 characters and a
            // password 6 to 16, while the captcha only has to be non-empty. For example, a
            // 5-character nickname with a 5-character password stops at the password rule.
            if (mobile.length() == 0){
                ProgressHUD.show(this, "手机号不能为空");
            }else if(!Tool.checkMobile(mobile)){
                ProgressHUD.show(this, "手机号格式不正确");
            }else if(nickname.length() < 2 || nickname.length() > 10){
                ProgressHUD.show(this, "昵称长度为2到10位");
            }else if(password.length() < 6 || password.length() > 16){
                ProgressHUD.show(this, "密码长度为6到16位");
            }else if(captcha.length() == 0){
                ProgressHUD.show(this, "验证码不能为空");
            }else{
                mPresenter.register(mobile, nickname, password, captcha, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(RegisterActivity.this);
                    }

                    @Override
                    public void onSuccess(UserBean user, IMessage msg) {
                        LoadingDialog.hidden();
                        // A non-zero server code carries its own message to display; only code 0
                        // goes on to log in with the mobile and password just registered.
                        if (msg.code != 0){
                            ProgressHUD.show(RegisterActivity.this, msg.message);
                        }else{
                            doLogin(mobile, password);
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
     * Requests a captcha SMS for the entered mobile unless a countdown is running; the mobile is
     * checked with the same empty and format rules as register.
     */
    public void getCaptcha(View v){
        if (!mCaptchaWaiting) {
            String mobile = mMobileEditText.getText().toString().trim();
            if (mobile.length() == 0) {
                ProgressHUD.show(this, "手机号不能为空");
            } else if (!Tool.checkMobile(mobile)) {
                ProgressHUD.show(this, "手机号格式不正确");
            } else {
                mCommonPresenter.getCaptcha(mobile, 0, new CommonResponseHandler() {
                    @Override
                    public void onStart() {
                        LoadingDialog.showLoding(RegisterActivity.this);
                    }

                    @Override
                    public void onSuccess(IMessage msg) {
                        LoadingDialog.hidden();
                        if (msg.code != 0) {
                            ProgressHUD.show(RegisterActivity.this, msg.message);
                        } else {
                            ProgressHUD.show(RegisterActivity.this, "发送成功");
                            // The countdown starts only after the server answers with code 0, so a
                            // failed send leaves the button ready to try again.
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
     * Logs in through LoginPresenter and, on server code 0 with a user, then logs into the
     * EMClient chat service with that user's easemob credentials; the local session is set up only
     * once both logins succeed.
     */
    private void doLogin(final String mobile, final String password){
        mLoginPresenter.login(mobile, password, new CommonResponseHandler() {
            @Override
            public void onStart() {
                LoadingDialog.showLoding(RegisterActivity.this);
            }

            @Override
            public void onSuccess(final UserBean user, IMessage msg) {
                LoadingDialog.hidden();
                if (msg.code != 0){
                    ProgressHUD.show(RegisterActivity.this, msg.message);
                }else{
                    // Code 0 without a user is treated as a failed login and shown as a toast.
                    if (user == null){
                        ToastUtils.show(RegisterActivity.this, "登录失败");
                    }else {
                        EMClient.getInstance().login(user.easemob_user, user.easemob_password, new EMCallBack() {
                            @Override
                            public void onSuccess() {
                                // Stores the user and reinitializes Global before loading chat
                                // groups and conversations, then posts LoginEvent.LOGIN for its
                                // subscribers.
                                UserBean.set(user);
                                Global.initUser();
                                EMClient.getInstance().groupManager().loadAllGroups();
                                EMClient.getInstance().chatManager().loadAllConversations();
                                EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                                Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                                startActivity(intent);
                                // RegisterEvent.SUCCESS is posted after MainActivity is started,
                                // and finish then removes this screen.
                                EventBus.getDefault().post(new RegisterEvent(RegisterEvent.SUCCESS));
                                finish();
                            }

                            @Override
                            public void onError(int code, String s) {
                                // Code 204 shows that the user does not exist; other chat errors
                                // show a generic login failure. Both are posted to the UI thread.
                                final String text = code == 204 ? "用户不存在" : "登录失败";
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ProgressHUD.show(RegisterActivity.this, text);
                                    }
                                });
                            }

                            @Override
                            public void onProgress(int i, String s) {

                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure() {
                // A request failure only hides the dialog; no message is shown here.
                LoadingDialog.hidden();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Switches the password field between visible and masked text. Each variation is combined with
     * TYPE_CLASS_TEXT because a variation flag alone does not set the input class, and the eye
     * shows the pressed icon while the text is visible.
     */
    public void changePasswordType(View v){
        if(!mVisiblePassword){
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye_press);
        }else{
            mPasswordEditText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye);
        }
        mVisiblePassword = !mVisiblePassword;
    }

    public void clickFinish(View v){
        // Stops the countdown before closing so its callbacks no longer update the button.
        mGetCaptchaTimer.cancel();
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Asks all three presenters to cancel their pending requests whenever the screen stops,
        // including when the user switches to another app.
        mLoginPresenter.cancelRequest();
        mCommonPresenter.cancelRequest();
        mPresenter.cancelRequest();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled here too because the screen can also close without clickFinish,
        // for example through finish in doLogin; cancelling an idle CountDownTimer has no effect.
        mGetCaptchaTimer.cancel();
        super.onDestroy();
    }
}
