/*
 * Reacts to Hyphenate connection drops. On error 206 it asks the server for the current user; if
 * the reply has code 1001, it clears the stored user and posts a ConnectionEvent, and otherwise it
 * logs back in to chat with the stored credentials. All other disconnect codes, and connects, are
 * ignored.
 */
package com.zensavik.module.easeCommon;

import android.content.Context;
import android.os.Handler;

import com.zensavik.module.common.CommonResponseHandler;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.IMessage;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.my.UserInfoPresenter;
import com.zensavik.module.my.userInfo.UserInfoBean;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;

import de.greenrobot.event.EventBus;

public class MyEaseConnection implements EMConnectionListener {

    private Context context;

    /**
     * Created without a Looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    private Handler mHandler = new Handler();

    public MyEaseConnection(Context context) {
        this.context = context;
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onDisconnected(final int error) {
        // SDK callbacks can arrive off that thread; the branch runs inside the posted Runnable
        // instead.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (error == 207) {
                    // 帐号已经被移除，不处理
                } else if (error == 206) {
                    // 从新去login
                    getInfo();
                }
            }
        });
    }

    /**
     * Fetches the user profile through UserInfoPresenter; only onVipSuccess acts, and start,
     * failure and finish do nothing.
     */
    public void getInfo(){
        UserInfoPresenter presenter = new UserInfoPresenter(context);
        presenter.getUserInfo(new CommonResponseHandler(){

            @Override
            public void onStart() {

            }

            @Override
            public void onVipSuccess(UserInfoBean bean,IMessage msg) {
                //清除本地用户并通知
                if (msg.code == 1001) {
                    UserBean.set(null);
                    Global.initUser();
                    EventBus.getDefault().post(new ConnectionEvent(msg));
                } else {
                    login();
                }
            }

            @Override
            public void onFailure() {

            }

            @Override
            public void onFinish() {

            }
        });

    }

    /**
     * Does nothing when Global.user is null; login errors are swallowed by the empty onError.
     */
    private void login() {
        if (Global.user != null)
            EMClient.getInstance().login(Global.user.easemob_user, Global.user.easemob_password, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    // After a successful login, groups and conversations are loaded into the SDK's
                    // memory so chat lists show them.
                    EMClient.getInstance().groupManager().loadAllGroups();
                    EMClient.getInstance().chatManager().loadAllConversations();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                }
            });
    }
}
