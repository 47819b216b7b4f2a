package com.zensavik.dia.common.config;

import app.router2.UserCooperationRouter;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import app.home.message.PrivacyAgreementRepository;
import app.res7.WeChatConfig;
import app.router2.BalanceRouter;
import app.router2.BarcodeScanRouter;
import app.router2.EvdaRoRouter;
import app.resource4.ArticleRouteLoader;
import app.router2.PureWebRouter;
import app.route.WebRouteTable;
import app.resources10.PersonalAuthRouter;
import app.common.FeedbackRouter;
import routing.RouteTable;
import app.resources8.RouteRegistry;
import app.res9.RouterRegistry;
import app.router3.RouterJumpUtils;
import app.userlogout.UserLogoutRouter;
import com.lornerel.platform.compose.tool.medicalcalculator.router.ToolMedicalCalculatorRouter;
import com.lornerel.platform.push.TPushConfig;
import com.lornerel.platform.router.AppVersionUpgradeRouterAction;
import com.lornerel.platform.router.UpgradeAppRouter;
import com.lornerel.platform.yysrouter.LorneRelRouterManage;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementActions;
import com.lornerel.privacy.agreement.platform.expose.PrivacyAgreementManager;
import com.zensavik.dia.R;
import com.zensavik.dia.common.config.url.BaseUrl;
import com.zensavik.dia.common.config.url.HttpUrlList;
import com.zensavik.dia.common.utils.YLogger;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.LorneRelExpiredRouter;
import com.zensavik.dia.serviceimpl.IDoctorServiceImpl;
import com.zensavik.dia.serviceimpl.IPostsServiceImpl;
import com.zensavik.dia.serviceimpl.ISiteServiceImpl;
import com.zensavik.dia.serviceimpl.ITrainServiceImpl;
import com.zensavik.dia.serviceimpl.ITrialServiceImpl;
import app.task.service.TaskServiceImpl;
import feedback.FeedbackManager;
import module.ModuleRouter;
import privacy.PrivacyUtils;
import com.lornerel.platform.location.BaiDuMapLocationService;
import com.zensavik.dia.storage.room.GlobalDatabaseController;
import services.DoctorFragmentFactory;
import services.PostsFeatureService;
import services.SiteFragmentFactory;
import services.TrainCourseListProvider;
import services.TrialFeatureService;
import services.ServiceLocator;
import storage.SpUtils;
import esign.ESignInterceptor;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;
import com.orhanobut.hawk.Hawk;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.HttpHelper;
import com.zensavik.module.jpushCommon.JPushManage;
import com.zensavik.util.Constants;

/**
 * The app's Application: BaseApplication's set-up, then G1's. The API server is the Java system
 * property dia.server (e.g. http://localhost:8080/); the key of the server's DES3 answers is the
 * property dia.des3.key.
 */
public class MainApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        String server = System.getProperty("dia.server", Constants.SERVER_URL);
        HttpHelper.SERVER_URL = server.endsWith("/") ? server : server + "/";
        initG2(HttpHelper.SERVER_URL);
        Constants.SECRET_KEY = System.getProperty("dia.des3.key", Constants.SECRET_KEY);
        HttpHelper.init(this);
        Hawk.init(this).build();
        BaiDuMapLocationService.getInstance().setAgreePrivacy(!PrivacyUtils.needShowProtocol());
        Global.init();
        EMClient.getInstance().init(this, new EMOptions());
        JPushManage.setDebugMode(false);
        JPushManage.init(this);
    }

    /**
     * G2's set-up: its API server (the same dia.server; H5 pages under h5/ and m/ of it, the sign
     * key the property dia.sign.key, the file upload host the property dia.upload), the user, the
     * routes, the privacy agreement and push.
     */
    private void initG2(String server) {
        BaseUrl.init(server, "app-api/", server + "h5/", server + "m/", System.getProperty("dia.sign.key", ""));
        HttpUrlList.UPLOAD_QINIUP_BASE_URL = System.getProperty("dia.upload", HttpUrlList.UPLOAD_QINIUP_BASE_URL);
        Api.register(this);
        GlobalDatabaseController.Companion.getInstance().register(this);
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName == null ? "" : packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            YLogger.e("no package info: " + e.getMessage());
        }
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        GlobalData.getInstance().init(this, versionName, versionCode, deviceId == null ? "" : deviceId, "");
        GlobalData.initWx(WeChatConfig.APP_ID, WeChatConfig.APP_SECRET);
        LorneRelRouterManage routerManage = LorneRelRouterManage.getInstance();
        routerManage.loadRouter(new UserLogoutRouter());
        routerManage.loadRouter(new LorneRelExpiredRouter());
        routerManage.loadRouter(new UpgradeAppRouter());
        routerManage.loadRouter(new BarcodeScanRouter());
        routerManage.loadRouter(new EvdaRoRouter());
        routerManage.loadRouter(new ArticleRouteLoader());
        routerManage.loadRouter(new BalanceRouter());
        routerManage.loadRouter(new WebRouteTable());
        routerManage.loadRouter(new RouteTable());
        routerManage.loadRouter(new RouteRegistry());
        RouterRegistry.INSTANCE.registerRouters();
        routerManage.loadRouter(new PureWebRouter());
        routerManage.loadRouter(new PersonalAuthRouter());
        routerManage.loadRouter(new UserCooperationRouter());
        routerManage.loadRouter(new ModuleRouter());
        routerManage.loadRouter(new ToolMedicalCalculatorRouter());
        ServiceLocator.getInstance().register(PostsFeatureService.class, new IPostsServiceImpl());
        ServiceLocator.getInstance().register(TrialFeatureService.class, new ITrialServiceImpl());
        ServiceLocator.getInstance().register(TrainCourseListProvider.class, new ITrainServiceImpl());
        ServiceLocator.getInstance().register(SiteFragmentFactory.class, new ISiteServiceImpl());
        ServiceLocator.getInstance().register(DoctorFragmentFactory.class, new IDoctorServiceImpl());
        FeedbackManager.getInstance().setFeedbackService(new FeedbackRouter());
        FeedbackManager.getInstance().setTaskRuleSubmitter(new TaskServiceImpl());
        routerManage.loadAction("inner_router_get_app_version_info", new AppVersionUpgradeRouterAction());
        routerManage.addInterceptor(new ESignInterceptor());
        PrivacyAgreementManager.Companion.getInstance().register(getString(R.string.app_name), 0,
                new PrivacyAgreementRepository(), new PrivacyAgreementActions() {
                    @Override
                    public void agreePrivacyAgreementThenJump(Context context) {
                        SpUtils.putBoolean(PrivacyUtils.KEY_AGREE_PRIVACY_PROTOCOL, true);
                        BaiDuMapLocationService.getInstance().setAgreePrivacy(true);
                        RouterJumpUtils.openRoute(context, GlobalData.getInstance().isLogin() ? "app_home_page" : "inner_router_user_login");
                    }
                });
        TPushConfig.initApplication(this, false);
        TPushConfig.registerDelay(this);
    }
}
