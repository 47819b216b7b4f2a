/*
 * Modal screen for an expired login. Back presses and outside touches cannot close it. Its only
 * exit is the OK button, which clears stored user info, opens the login route in a new task and
 * finishes this screen.
 */
package com.zensavik.dia.core.net;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.config.GlobalData;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;

import router.R;

public class LoginExpireActivity extends BaseActivity {

    private TextView tvOk;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_expire;
    }

    @Override
    public void initView() {
        super.initView();
        tvOk = (TextView) findViewById(R.id.tv_ok);
        // Together with the onKeyDown override, this keeps the user from dismissing the screen
        // without logging out.
        setFinishOnTouchOutside(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so super never sees it and the activity stays
        // open.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvOk.setOnClickListener((View v) -> loginOut());
    }

    private void loginOut() {
        GlobalData.getInstance().deleteAllUserInfo();

        RouterBean routerBean = new RouterBean();
        routerBean.routingType = "inner_router_user_login";
        // NEW_TASK with CLEAR_TASK removes every existing activity, so no screen from the expired
        // session remains behind the login page.
        routerBean.flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
        LorneRelRouterManage.getInstance().pageJump(mContext, routerBean);
        finish();
    }

    @Override
    public void setViewData() {
        super.setViewData();
    }
}
