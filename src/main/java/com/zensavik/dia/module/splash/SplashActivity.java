package com.zensavik.dia.module.splash;

import android.content.Intent;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.lornerel.platform.yysui.guide.GuideActivity;
import com.lornerel.platform.yysui.guide.GuidePresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.home.message.NoticeCache;
import app.router3.RouterJumpUtils;
import privacy.PrivacyUtils;

/**
 * G2's start (route inner_router_user_splash). The first start opens the guide, which leads
 * through the privacy consent; later starts ask for the consent while it is not given, then open
 * home or login. A NoticesBean it is given (a tapped pop-up push) waits in the home's notice
 * queue. It closes once the home is laid out, and at once when it opens anything else.
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash2;
    }

    @Override
    public void initView() {
        super.initView();
        NoticeCache.INSTANCE.addNotice("source_push_open_app", (NoticesBean) getIntent().getSerializableExtra("NoticesBean"));
        // The flag is cleared at once, so the guide shows on the first start only.
        if (GuidePresenter.isShowGuide()) {
            GuidePresenter.setGuideShowState(false);
            startActivity(new Intent(mContext, GuideActivity.class));
            finish();
        } else if (PrivacyUtils.needShowProtocol()) {
            PrivacyUtils.showProtocol(this);
            finish();
        } else if (GlobalData.getInstance().isLogin()) {
            RouterJumpUtils.openRoute(mContext, "app_home_page");
        } else {
            RouterJumpUtils.openRoute(mContext, "inner_router_user_login");
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackInfo(MessageEvent event) {
        if (event != null && event.getTag().equals("message_splash_finish_success")) {
            finish();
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
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
