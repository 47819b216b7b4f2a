/*
 * Hosts the app's five-fragment home screen behind a bottom tab bar, records tab switches for
 * analytics and shows queued notices one at a time. setViewData wires the tab layout to the
 * fragment list built in initData, creates the view models and observes their results. A finished
 * notice load and every tab selection call showNextNotice, which takes notices from the shared
 * NoticeCache in a fixed priority order. onResume reloads user info, notices and message counts
 * when more than 1.5 seconds have passed since the last reload. currentTab is saved to and
 * restored from instance state, and leaving the app needs two back presses within two seconds.
 */
package com.zensavik.dia.module.home;

import app.router4.UriRouter;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zensavik.dia.R;
import com.zensavik.dia.common.base.BaseActivity;
import com.zensavik.dia.common.bean.INotice;
import com.zensavik.dia.common.bean.LoadDataResult;
import com.zensavik.dia.common.bean.LoadDataStatus;
import com.zensavik.dia.common.bean.NewVersionBean;
import com.zensavik.dia.common.bean.PrivacyAgreementBean;
import com.zensavik.dia.common.bean.priroro.PriroRoCheckBean;
import com.zensavik.dia.common.bean.message.MessageConfigBean;
import com.zensavik.dia.common.bean.site.RoutingBean;
import com.zensavik.dia.common.bean.userinfo.HomeAdNoticeBean;
import com.zensavik.dia.common.bean.userinfo.MainHospitalBean;
import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.bean.userinfo.UserConfigBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.common.config.MessageEvent;
import com.zensavik.dia.common.utils.SystemUtils;
import com.zensavik.dia.common.utils.ToastUtils;
import com.zensavik.dia.module.priroro.PriroRoMyInvitationDialogActivity;
import com.zensavik.dia.ui.widget.tab.home.HomeBottomLayout;
import com.lornerel.platform.analytics.LorneRelStatisticsManage;
import com.lornerel.platform.app.upgrade.YYSVersionUpdateExport;
import com.lornerel.platform.notice.NoticeDialogActivity;
import com.lornerel.platform.push.TPushConfig;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementControl;

import account.UserConfigViewModel;
import community.CommunityFragment;
import dialog.NoticeDialogFragment;
import org.greenrobot.eventbus.EventBus;
import homepage.HomeFragment;
import message.MessageCountViewModel;
import home.MyCenterFragment;
import app.notice.NoticeReader;
import storage.SpUtils;
import app.home.message.HomeMessageQueueViewModel;
import app.home.message.NoticeCache;
import home.feed.HomeRecommendFragment;
import app.router3.RouterJumpUtils;
import app.route.fragment.RoutingFragment;
import app.viewmodel.site.SiteViewModel;
import app.analytics.EventBuilder;
import viewmodel.UserInfoViewModel;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity {
    /**
     * Filled in initData in a fixed order (home, recommend, routing, community, my center) and
     * handed to bottomLayout.setup together with the tab definitions.
     */
    private ArrayList<Fragment> fragments;
    private int currentTab = 0;// 当前选中的tab,默认值0，首页
    private int previousTab = 0;// 默认值首页

    private HomeBottomLayout bottomLayout;

    /**
     * Starts at 0, so the first back press is always more than 2000 ms after it and only shows the
     * toast.
     */
    private long lastBackPressTime;
    /**
     * Starts at 0, so the first onResume always reloads; it is updated only when a reload actually
     * runs.
     */
    private long lastResumeTime = 0;

    /**
     * These three view models are assigned in setViewData, and onResume calls them, so setViewData
     * must have run before onResume reaches them.
     */
    private UserInfoViewModel homeViewModel;
    private MessageCountViewModel messageViewModel;
    private HomeMessageQueueViewModel noticeViewModel;

    /**
     * Holds the stored launch count read at startup; opening the version page increments it, so a
     * later non-forced version notice in the same session is not shown.
     */
    private int versionDialogCount;

    public HomeActivity() {
        this.fragments = new ArrayList<>();
    }

    /**
     * Sends analytics for the tab in currentTab; for example, going from home (0) to tab 2 sends
     * app_index_footer with attribute1 2 and then my_tabbar. Tabs 3 and 4 send nothing.
     */
    private void trackTabEvent() {
        if (currentTab == 0) {
            new EventBuilder(mContext)
                    .setEventName("app_index")
                    .track();

        } else if (currentTab == 1) {
            if (previousTab == 0) {
                new EventBuilder(mContext)
                        .setEventName("app_index_footer")
                        .putInt("attribute1", 1, "")
                        .track();
            }
            new EventBuilder(mContext)
                    .setEventName("site_tabbar")
                    .track();
        } else if (currentTab == 2) {
            if (previousTab == 0) {
                new EventBuilder(mContext)
                        .setEventName("app_index_footer")
                        .putInt("attribute1", 2, "")
                        .track();
            }
            new EventBuilder(mContext)
                    .setEventName("my_tabbar")
                    .track();
        }

        // Updated after tracking, so the next call compares against the tab shown now.
        previousTab = currentTab;
    }

    /**
     * The returned name is both the user-track page for selectTab and a NoticeCache key in
     * showNextNotice; tabs 2 and 3 map to "", which selectTab skips.
     */
    private String getCurrentPageName() {
        if (currentTab == 0) {
            return "app_home_page";
        } else if (currentTab == 1) {
            return "md_hospital_main";
        } else if (currentTab == 4) {
            return "my_center";
        }
        return "";
    }

    @Override
    protected int getLayoutId() {
        EventBus.getDefault().post(new MessageEvent<>("message_splash_finish_success"));
        // false matches what onTabSelected uses for tab 0, the tab the activity opens on.
        SystemUtils.setLightStatusBarAndFullScreen(this, false);
        return R.layout.activity_home2;
    }

    @Override
    public void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new HomeRecommendFragment());
        fragments.add(new RoutingFragment());
        fragments.add(new CommunityFragment());
        fragments.add(new MyCenterFragment());
    }

    @Override
    public void initView() {
        super.initView();
        bottomLayout = findViewById(R.id.home_bottom_layout);
        // The created object is not kept, so any routing of the launch URI happens in its
        // constructor.
        new UriRouter(getIntent().getData());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is bypassed for back, so leaving the screen goes through
        // handleExitPress.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleExitPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        new UriRouter(intent.getData());
        RouterBean routerBean = (RouterBean) intent.getSerializableExtra("RouterBean");
        // The isEmpty check is needed because TextUtils.isDigitsOnly returns true for ""; with
        // both checks, "4" switches to tab 4 while "" or "abc" leave the tab unchanged.
        if (routerBean != null && !TextUtils.isEmpty(routerBean.routingParameter) && TextUtils.isDigitsOnly(routerBean.routingParameter)) {
            bottomLayout.setCurrentTab(Integer.parseInt(routerBean.routingParameter));
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back the value onSaveInstanceState wrote under "position", or 0 if the key is
        // absent.
        currentTab = savedInstanceState.getInt("position");
        bottomLayout.setCurrentTab(currentTab);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // For example, resumes at 1000 ms and 2000 ms apart by only 1000 ms skip the second
        // reload, since 1000 is not greater than 1500.
        if (System.currentTimeMillis() - lastResumeTime > 1500) {
            lastResumeTime = System.currentTimeMillis();
            homeViewModel.loadUserInfo();
            noticeViewModel.loadMessages();
            messageViewModel.refresh();
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only currentTab is stored, under the key onRestoreInstanceState reads.
        outState.putInt("position", currentTab);
    }

    @Override
    public void setListener() {
        super.setListener();
        bottomLayout.setOnTabSelectListener(this::onTabSelected);
    }

    @Override
    public void setViewData() {
        super.setViewData();
        // Selecting tab 0 before setup registers the home page with the user track as the initial
        // page.
        selectTab(0);
        bottomLayout.setup(this, R.id.fl_container, HomeBottomLayout.TabFactory.createTabs(this), fragments);
        // Must run before any version notice is taken, because showNextNotice checks
        // versionDialogCount.
        countVersionDialogShown();
        noticeViewModel = new ViewModelProvider(this).get(HomeMessageQueueViewModel.class);
        noticeViewModel.getFinished().observe(this, this::onFinishedChanged);
        // ViewModelProvider returns the same UserConfigViewModel instance for this activity, so
        // the config observed here is the one loaded on the next statement.
        new ViewModelProvider(this)
                .get(UserConfigViewModel.class)
                .getConfig()
                .observe(this, this::onUserConfigLoaded);
        new ViewModelProvider(this).get(UserConfigViewModel.class).loadConfig();
        homeViewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        final SiteViewModel siteViewModel = new ViewModelProvider(this).get(SiteViewModel.class);
        siteViewModel.getMainHospital().observe(this, this::onCenterTabDataLoaded);
        siteViewModel.loadMainHospital();
        TPushConfig.injectIfNeededIn(this);
        LorneRelStatisticsManage.getInstance()
                .setLoginId(GlobalData.getInstance().getUserId())
                .login();
        // A fragment can switch tabs by setting a result under this key with an int under the same
        // key; -1 marks a missing position.
        getSupportFragmentManager().setFragmentResultListener("requestKeyChangeTab", this, this::onTabChangeRequested);
        messageViewModel = new ViewModelProvider(this).get(MessageCountViewModel.class);
        messageViewModel.getFinished().observe(this, this::onMessageCountLoaded);
    }

    private void onTabSelected(int i) {
        selectTab(i);
        trackTabEvent();
        // Each switch offers the next cached notice, which may be keyed by the new page name.
        showNextNotice();
        if (i == 0) {
            // Only the home tab uses false here; all other tabs use true.
            SystemUtils.setLightStatusBarAndFullScreen(this, false);
        } else {
            SystemUtils.setLightStatusBarAndFullScreen(this, true);
        }
    }

    private void onFinishedChanged(Boolean finished) {
        if (finished) {
            showNextNotice();
        }
    }

    private void onUserConfigLoaded(LoadDataResult<UserConfigBean> result) {
        // Other statuses leave the badge as it is; refreshMyTabBadge reads
        // GlobalData.userConfigBean rather than result.data.
        if (result.status == LoadDataStatus.SUCCESS && result.data != null) {
            refreshMyTabBadge();
        }
    }

    private void onCenterTabDataLoaded(MainHospitalBean it) {
        bottomLayout.setCenterTabData(it);
    }

    private void onTabChangeRequested(String requestKey, Bundle result) {
        if (TextUtils.equals(requestKey, "requestKeyChangeTab")) {
            int position = result.getInt("requestKeyChangeTab", -1);
            if (position != -1) {
                bottomLayout.setCurrentTab(position);
            }
        }
    }

    private void onMessageCountLoaded(LoadDataResult<MessageConfigBean> result) {
        if (result != null) {
            final MessageConfigBean data = result.data;
            if (data != null) {
                // Tab 3 shows a badge only for a positive unread count; zero or negative hides it.
                refreshMessageBadge(data.userMessageCount);
            }
        }
    }

    private void onNoticeDialogDismissed(NoticesBean notice, DialogInterface it) {
        consumeNotice(notice);
    }

    private void consumeNotice(NoticesBean notice) {
        if (notice != null) {
            // Once the notice is marked read, the listener removes it from the global user config.
            NoticeReader.create(this)
                    .setListener(result -> removeNotice(notice, result))
                    .markRead(notice);
        }
    }

    // Keeps the stored count before this launch; the version dialog is offered when it was 0
    private void countVersionDialogShown() {
        // Example: stored 0 gives versionDialogCount 0 and stores 1; stored 20 resets to 0. A
        // non-forced version page is therefore offered once every 21 launches.
        versionDialogCount = SpUtils.get("update_version_dialog_count", 0);
        if (versionDialogCount >= 20) {
            SpUtils.put("update_version_dialog_count", 0);
        } else {
            SpUtils.put("update_version_dialog_count", versionDialogCount + 1);
        }
    }

    private void selectTab(int tab) {
        currentTab = tab;
        final String pageName = getCurrentPageName();
        if (!TextUtils.isEmpty(pageName)) {
            LorneRelRouterManage.getInstance().addUserTrack(new RouterBean(pageName, "", ""));
        }
    }

    private void refreshMyTabBadge() {
        final UserConfigBean config = GlobalData.userConfigBean;
        // Tab 4 gets a badge when either flag is set; a null config hides it.
        if (config != null && (config.newFeedback || config.hasNeedReceivePoints)) {
            bottomLayout.showBadge(4);
        } else {
            bottomLayout.hideBadge(4);
        }
    }

    private void refreshMessageBadge(int count) {
        if (count > 0) {
            bottomLayout.showBadge(3);
        } else {
            bottomLayout.hideBadge(3);
        }
    }

    /**
     * Each call shows at most one notice and returns; the order is external open, push open,
     * splash ad, privacy, app version, page-specific notices, then the invitation check.
     */
    private void showNextNotice() {
        final NoticeCache cache = NoticeCache.INSTANCE;
        // An empty cache skips all lookups.
        if (cache.isEmpty()) {
            return;
        }
        // The first three sources are not shown as dialogs but routed through handleNoticeRouting.
        final INotice n1 = cache.takeNotice("source_external_open_app");
        if (n1 instanceof NoticesBean) {
            handleNoticeRouting((NoticesBean) n1);
            return;
        }
        final INotice n2 = cache.takeNotice("source_push_open_app");
        if (n2 instanceof NoticesBean) {
            handleNoticeRouting((NoticesBean) n2);
            return;
        }
        final INotice n3 = cache.takeNotice("source_splash_ad");
        if (n3 instanceof NoticesBean) {
            handleNoticeRouting((NoticesBean) n3);
            return;
        }
        final INotice n4 = cache.takeNotice("source_privacy");
        if (n4 instanceof PrivacyAgreementBean) {
            final PrivacyAgreementBean b = (PrivacyAgreementBean) n4;
            PrivacyAgreementControl.showPrivacyAgreementDialog(this, b.versionUrl, b.versionCode);
            return;
        }
        final INotice n5 = cache.takeNotice("source_app_version");
        if (n5 instanceof NewVersionBean) {
            final NewVersionBean b = (NewVersionBean) n5;
            // A forced upgrade always opens; a non-forced one only while versionDialogCount is 0,
            // and the increment keeps it from opening again this session.
            if (b.isForceUpgradeApp() || versionDialogCount == 0) {
                versionDialogCount++;
                YYSVersionUpdateExport.INSTANCE.openVersionUpgradePage(this, b);
                return;
            }
        }
        // Drops a remaining version notice without showing it
        cache.takeNotice("source_app_version");
        // Page-specific notices are looked up only for the tab currently shown.
        final String pageName = getCurrentPageName();
        if (TextUtils.equals("app_home_page", pageName)) {
            final INotice n7 = cache.takeNotice("source_home_ads");
            if (n7 instanceof HomeAdNoticeBean) {
                final HomeAdNoticeBean b = (HomeAdNoticeBean) n7;
                NoticeDialogActivity.Companion.navigation(this, b);
                return;
            }
        }
        if (TextUtils.equals("my_center", pageName)) {
            final INotice n7 = cache.takeNotice("my_center");
            if (n7 instanceof NoticesBean) {
                // Copies the NoticesBean fields into a HomeAdNoticeBean so the same dialog
                // activity as the home ads can show it; the id becomes a string through
                // concatenation.
                final HomeAdNoticeBean b = new HomeAdNoticeBean();
                final NoticesBean c = (NoticesBean) n7;
                b.imageUrl = c.imgUrl;
                b.id = "" + c.id;
                final RoutingBean routing = new RoutingBean();
                routing.routingParameter = c.routingParameter;
                routing.routingType = c.routingType;
                routing.url = c.url;
                b.routing = routing;
                NoticeDialogActivity.Companion.navigation(this, b);
                return;
            }
        }
        final INotice n7 = cache.takeNotice(pageName);
        if (n7 instanceof NoticesBean) {
            final NoticesBean b = (NoticesBean) n7;
            // routerSource records the page so routing from this notice carries its origin.
            b.routerSource = pageName;
            NoticeDialogFragment.newInstance(b)
                    .setDismissListener(it -> onNoticeDialogDismissed(b, it))
                    .show(getSupportFragmentManager(), "YYSNoticeDialogFragment");
            return;
        }
        // Reached only when nothing above was shown.
        final INotice n8 = cache.takeNotice("source_flower_coffee");
        if (n8 instanceof PriroRoCheckBean) {
            final PriroRoCheckBean c = (PriroRoCheckBean) n8;
            PriroRoMyInvitationDialogActivity.start(this, c);
        }
    }

    /**
     * The read result is ignored; the notice is removed whatever it reports, and nothing happens
     * when no config is loaded.
     */
    private static void removeNotice(NoticesBean notification, Object result) {
        final UserConfigBean config = GlobalData.userConfigBean;
        if (config != null) {
            config.removeNotice(notification);
        }
    }

    public void handleExitPress() {
        // Example: a press at t shows the toast; a second press at t+1500 exits, while one at
        // t+2500 shows the toast again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtils.showToast(mContext, "再按一次退出程序");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

            if (activityManager != null) {
                List<ActivityManager.AppTask> mAppTaskList = activityManager.getAppTasks();

                // Finishes and removes every task of the app before finishing this activity.
                for (ActivityManager.AppTask appTask : mAppTaskList) {
                    appTask.finishAndRemoveTask();
                }
            }
            finish();
        }
    }

    public void handleNoticeRouting(NoticesBean bean) {
        if (bean == null) {
            return;
        }
        // The two page types switch tabs here, calling both setCurrentTab and selectTab so
        // currentTab and the user track follow; any other type is opened through RouterJumpUtils
        // with routerSource in the router JSON.
        switch (bean.routingType) {
            case "my_center":
                bottomLayout.setCurrentTab(4);
                selectTab(4);
                break;
            case "app_home_page":
                bottomLayout.setCurrentTab(0);
                selectTab(0);
                break;
            default:
                RouterJumpUtils.openRoute(mContext,
                        bean.routingType, bean.routingParameter, bean.url,
                        RouterJumpUtils.buildRouterJson(bean.routerSource, "", ""));
        }
    }
}
