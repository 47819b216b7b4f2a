/*
 * Login screen that validates a mobile number and password, authenticates with the app server
 * through LoginPresenter, then signs in to the EMClient chat service with credentials from the
 * returned user. Only after both succeed is the user stored, chat data loaded, a LoginEvent posted
 * and MainActivity started. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so a RegisterEvent closes it while it is alive. The eye icon toggles password
 * visibility through a Boolean flag.
 */
package com.zensavik.module.my.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zensavik.dia.R;
import com.zensavik.module.common.BaseFragmentActivity;
import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.main.MainActivity;
import com.zensavik.module.my.password.PasswordActivity;
import com.zensavik.module.my.register.RegisterActivity;
import com.zensavik.module.my.register.RegisterEvent;
import com.zensavik.util.LoadingDialog;
import com.zensavik.util.ProgressHUD;
import com.zensavik.util.ToastUtils;
import com.zensavik.util.Tool;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BaseFragmentActivity {
    /**
     * 手机号码
     */
    private EditText mMobileEditText;
    /**
     * 密码输入框
     */
    private EditText mPasswordEditText;

    /**
     * 密码可见图标
     */
    private ImageView mPasswordEye;

    /**
     * Created in onCreate and used by login; it reads the JPush registration ID through this
     * activity as its context.
     */
    private LoginPresenter mPresenter;

    /**
     * 密码是否可见
     */
    private Boolean mVisiblePassword = false;
    /**
     * 注册按钮
     */
    private Button mBtnRegister;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        EventBus.getDefault().register(this);

        RelativeLayout topLayout = (RelativeLayout) this.findViewById(R.id.top_layout);
        Tool.getKeyboardLayout(topLayout);

        mPresenter = new LoginPresenter(this);

        mMobileEditText = (EditText) findViewById(R.id.mobile);
        mPasswordEditText = (EditText) findViewById(R.id.password);
        mPasswordEye = (ImageView) findViewById(R.id.password_eye);
        mBtnRegister = (Button) findViewById(R.id.btn_register);
        mBtnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
                startActivity(intent);

            }
        });
    }

    /**
     * The checks run in order and stop at the first failure: empty mobile, then Tool.checkMobile,
     * then password length after trimming. For example, a password of "abc12" (5 characters) shows
     * the length message and no request is sent.
     */
    public void login(View v) {
        String mobile = mMobileEditText.getText().toString().trim();
        String password = mPasswordEditText.getText().toString().trim();
        if (mobile.length() == 0) {
            ProgressHUD.show(LoginActivity.this, "手机号不能为空");
        } else if (!Tool.checkMobile(mobile)) {
            ProgressHUD.show(this, "手机号格式不正确");
        } else if (password.length() < 6 || password.length() > 16) {
            ProgressHUD.show(this, "密码长度为6到16位");
        } else {
            // The presenter calls onStart before queueing, then onSuccess or onFailure, then
            // onFinish. onFinish hides the loading dialog once the server reply has been handled.
            mPresenter.login(mobile, password, new CommonResponseHandler() {
                @Override
                public void onStart() {
                    LoadingDialog.showLoding(LoginActivity.this);
                }

                @Override
                public void onSuccess(final UserBean user, IMessage msg) {
                    // A nonzero code shows the server's message. The null check below only matters
                    // for code 0, since for other codes the presenter passes an empty bean.
                    if (msg.code != 0) {
                        ProgressHUD.show(LoginActivity.this, msg.message);
                    } else {
                        if (user == null) {
                            ToastUtils.show(LoginActivity.this, "登录失败");
                        } else {
                            // The chat login uses the bean's easemob_user and easemob_password
                            // fields. Nothing is saved locally unless this login succeeds.
                            EMClient.getInstance().login(user.easemob_user, user.easemob_password, new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    ProgressHUD.hidden();
                                    // Saves the user, then runs Global.initUser and loads chat
                                    // groups and conversations. Only then is the LOGIN event
                                    // posted and MainActivity started in place of this screen.
                                    UserBean.set(user);
                                    Global.initUser();
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    EventBus.getDefault().post(new LoginEvent(LoginEvent.LOGIN));
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    startActivity(intent);
                                    finish();
                                }

                                @Override
                                public void onError(int code, String message) {
                                    // 204: user not found
                                    if (code == 204) {
                                        // Posted to the UI thread because the chat callback may
                                        // arrive off the main thread. Error codes other than 204
                                        // show a general failure message.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ProgressHUD.show(LoginActivity.this, "用户不存在");
                                            }
                                        });

                                    } else {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ProgressHUD.show(LoginActivity.this, "登录失败");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onProgress(int progress, String status) {

                                }
                            });

                        }
                    }
                }

                @Override
                public void onFailure() {
                    // Reached on network errors and on replies the presenter cannot parse;
                    // onFinish still follows and hides the dialog.
                    ProgressHUD.show(LoginActivity.this, "登录失败");
                }

                @Override
                public void onFinish() {
                    LoadingDialog.hidden();
                }
            });
        }

    }

    /**
     * 改变密码可见
     */
    public void changePasswordType(View v) {
        // mVisiblePassword starts false, so the first tap shows the text with the pressed eye icon
        // and the second tap restores the masked type. The flag flips after each tap.
        if (!mVisiblePassword) {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye_press);
        } else {
            mPasswordEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            mPasswordEye.setImageResource(R.mipmap.icon_password_eye);
        }
        mVisiblePassword = !mVisiblePassword;
    }

    /**
     * Closes login when registration posts a RegisterEvent. EventBus delivers it on the main
     * thread because of the onEventMainThread name.
     */
    public void onEventMainThread(RegisterEvent event) {
        finish();
    }

    public void forgetPassword(View v) {
        Intent intent = new Intent(this, PasswordActivity.class);
        startActivity(intent);
    }


    public void clickFinish(View v) {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy pairs with the register call in onCreate, so the
        // bus keeps no reference to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
