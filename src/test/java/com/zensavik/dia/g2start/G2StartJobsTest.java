package com.zensavik.dia.g2start;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.zensavik.dia.R;
import com.zensavik.dia.Touch;
import com.zensavik.dia.article.myarticle.MineArticleActivity;
import com.zensavik.dia.common.bean.userinfo.UserInfoBean;
import com.zensavik.dia.common.config.GlobalData;
import com.zensavik.dia.module.home.HomeActivity;
import com.zensavik.dia.module.splash.SplashActivity;
import com.zensavik.dia.personalauthentication.activity.PersonalAuthenticationActivity;
import com.zensavik.dia.train.course.mine.TrainCourseMineListActivity;
import com.zensavik.dia.train.course.detail.TrainDetailV377Activity;
import com.zensavik.dia.user.association.myself.UserDetailActivity;
import com.zensavik.dia.user.login.LoginActivity;
import com.zensavik.dia.web.PureWebViewActivity;
import com.lornerel.platform.yysrouter.RouterBean;
import com.lornerel.privacy.agreement.platform.PrivacyAgreementPreviewActivity;
import com.lornerel.platform.yysui.guide.GuidePresenter;
import com.lornerel.push.service.receiver.TMessageReceiver;
import com.lornerel.push.service.receiver.TPopupPushActivity;
import constants.UrlConstants;
import privacy.PrivacyUtils;
import storage.SpUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start of G2: its splash, the home shell with its tabs and notices, onboarding and privacy
 * consent, a tapped pop-up push.
 */
public class G2StartJobsTest extends G2ServerTest {

    private static void tab(HomeActivity home, int index) throws Exception {
        ((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(index).performClick();
        settle();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // text is laid out as drawn, so a touch on a link's words lands on its span
    public void job52_onboardingGuideAndPrivacyConsent() throws Exception {
        Activity guide = follow(launch(SplashActivity.class, null));
        ((ViewPager2) guide.findViewById(R.id.vp_guide)).setCurrentItem(3, false);
        settle();
        clickText(guide.getWindow().getDecorView(), "立即体验");
        Activity refused = follow(guide);
        Touch.inWindow(refused.getWindow().getDecorView(), "欢迎使用", "请你阅读并同意下面两份协议", "点击“同意”即可开始使用", "不同意");
        assertNoStringNames(refused.getWindow().getDecorView());
        Intent user = tapLink(refused, "《用户协议》");
        assertEquals(UrlConstants.USER_AGREEMENT_URL, user.getStringExtra("url"));
        Activity preview = Robolectric.buildActivity(PrivacyAgreementPreviewActivity.class, user).setup().get();
        WebView page = preview.findViewById(R.id.privacy_web_view);
        assertEquals(UrlConstants.USER_AGREEMENT_URL, shadowOf(page).getLastLoadedUrl());
        page.getWebChromeClient().onReceivedTitle(page, "用户协议"); // the loaded page's title, as a browser reports it
        Touch.inWindow(preview.getWindow().getDecorView(), "用户协议");
        View title = preview.findViewById(R.id.tv_privacy_web_view_title);
        View back = preview.findViewById(R.id.ib_privacy_return);
        int[] t = new int[2], b = new int[2], p = new int[2];
        title.getLocationInWindow(t);
        back.getLocationInWindow(b);
        ((View) page.getParent()).getLocationInWindow(p); // Robolectric's WebView takes no frame: it begins where its measured height, to the bottom, leaves it
        assertTrue("the title is not above the page", t[1] + title.getHeight() <= p[1] + ((View) page.getParent()).getHeight() - page.getMeasuredHeight() && page.getMeasuredHeight() > 0);
        assertTrue("the title is not beside the return icon", t[0] >= b[0] + back.getWidth() && t[1] < b[1] + back.getHeight() && b[1] < t[1] + title.getHeight());
        assertTrue("the title is not at the top", t[1] + title.getHeight() < preview.getWindow().getDecorView().getHeight() / 4);
        Touch.tap(preview.findViewById(R.id.ib_privacy_return));
        assertTrue(preview.isFinishing());
        assertEquals(UrlConstants.PRIVACY_PROTOCOL_URL, tapLink(refused, "《隐私政策》").getStringExtra("url"));
        clickText(refused.getWindow().getDecorView(), "不同意");
        Touch.inWindow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "后才能使用", "去同意", "退出应用");
        assertNoStringNames(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "退出应用");
        settle();
        assertTrue(refused.isFinishing());
        Activity consent = follow(launch(SplashActivity.class, null));
        assertEquals("PrivacyAgreementActivity", consent.getClass().getSimpleName());
        clickText(consent.getWindow().getDecorView(), "同意");
        Activity login = follow(consent);
        assertEquals(LoginActivity.class, login.getClass());
        Touch.inWindow(login.getWindow().getDecorView(), "我已阅读并同意", "忘记密码", "验证码登录");
        assertNoStringNames(login.getWindow().getDecorView());
        assertEquals(UrlConstants.USER_AGREEMENT_URL, tapLink(login, "《用户协议》").getStringExtra("url"));
        assertEquals(UrlConstants.PRIVACY_PROTOCOL_URL, tapLink(login, "《隐私政策》").getStringExtra("url"));
        Touch.tap(login.findViewById(R.id.cb_login_in_sms));
        Touch.inWindow(login.getWindow().getDecorView(), "密码登录");
        SplashActivity splash = launch(SplashActivity.class, null);
        assertEquals(LoginActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
        answer("privacy/protocol/latest/agreeStatus", "{\"agreeStatus\":false,\"versionCode\":\"3\",\"versionUrl\":\"" + server.url("/m/h/doc/privacy") + "\"}");
        HomeActivity home = launch(HomeActivity.class, null);
        request("mdUser/config");
        settle();
        Activity notice = follow(home);
        assertEquals("PrivacyAgreementNoticeActivity", notice.getClass().getSimpleName());
        Touch.inWindow(notice.getWindow().getDecorView(), "隐私政策更新", "更新了隐私政策", "同意后可继续使用");
        assertNoStringNames(notice.getWindow().getDecorView());
        assertEquals(server.url("/m/h/doc/privacy").toString(), tapLink(notice, "《隐私政策》").getStringExtra("url"));
        clickText(notice.getWindow().getDecorView(), "不同意");
        Touch.inWindow(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "才能继续使用", "知道了");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "知道了");
        clickText(notice.getWindow().getDecorView(), "同意");
        assertTrue(body(request("privacy/protocol/agree")).contains("\"versionCode\":\"3\""));
    }

    /** No text under root is a string's name (words of a-z joined by spaces, e.g. "privacy agreement title"). */
    private static void assertNoStringNames(View root) {
        String shown = texts(root);
        assertFalse(shown, shown.matches("(?s).*[a-z]+ [a-z]+.*"));
    }

    /** Taps the link text inside the text view that shows it, at that text's place in the window; the agreement screen it opens. */
    private static Intent tapLink(Activity activity, String link) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, link, View.FIND_VIEWS_WITH_TEXT);
        TextView view = (TextView) found.get(0);
        Touch.inWindow(view, link);
        Layout layout = view.getLayout();
        int offset = view.getText().toString().indexOf(link) + link.length() / 2;
        int line = layout.getLineForOffset(offset);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getTotalPaddingLeft() - view.getScrollX() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = at[1] + view.getTotalPaddingTop() - view.getScrollY() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyAgreementPreviewActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        return next;
    }

    @Test
    public void job53_homeShellAndNotices() throws Exception {
        answer("version/newVersion", "{\"upgradeStatus\":3,\"versionTitle\":\"发现新版本 3.9.2\",\"upgradeUrl\":\"" + server.url("/app.apk") + "\"}");
        answer("home/ads/layer", "{\"id\":\"8\",\"imageUrl\":\"" + server.url("/ad.png") + "\"}");
        answer("invite/inviteCheck/YYS2024", "{\"showDialog\":true,\"canReceive\":true,\"nickname\":\"李医生\",\"inviteCode\":\"YYS2024\",\"messageDialogContent\":\"李医生邀请您喝咖啡\"}");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "YYS2024"));
        HomeActivity home = launch(HomeActivity.class, null);
        request("invite/inviteCheck/YYS2024");
        Activity upgrade = follow(home);
        assertTrue(texts(upgrade.getWindow().getDecorView()).contains("发现新版本 3.9.2"));
        tab(home, 1);
        Activity invitation = follow(home);
        assertTrue(texts(invitation.getWindow().getDecorView()).contains("李医生邀请您喝咖啡"));
        assertTrue(((android.widget.ImageView) invitation.findViewById(R.id.iv_close)).getDrawable() != null && invitation.findViewById(R.id.iv_close).getGlobalVisibleRect(new android.graphics.Rect())); // close shows its icon
        tab(home, 0);
        Activity notice = follow(home);
        assertEquals("NoticeDialogActivity", notice.getClass().getSimpleName());
        notice.findViewById(R.id.ib_close).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void job53_homeTabRouteSwitchesTheRunningHome() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        settle();
        app.router3.RouterJumpUtils.openRoute(controller.get(), "md_hospital_main", "", "");
        Intent started = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        controller.newIntent(started);
        assertTrue(((ViewGroup) controller.get().findViewById(R.id.home_bottom_layout)).getChildAt(1).isSelected());
        app.router3.RouterJumpUtils.openRoute(controller.get(), "my_center", "", "");
        controller.newIntent(shadowOf(controller.get()).getNextStartedActivity());
        assertTrue(((ViewGroup) controller.get().findViewById(R.id.home_bottom_layout)).getChildAt(4).isSelected());
    }

    @Test
    public void job53_linkToMyCentreOpensTheMyTab() throws Exception {
        answer("mdUser/routing/url", "{\"routingType\":\"my_center\"}");
        String params = Uri.encode("{\"url\":\"" + server.url("/h/my") + "\"}");
        HomeActivity home = launch(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://deeplink.example?params=" + params)));
        request("mdUser/routing/url");
        settle();
        assertTrue(((ViewGroup) home.findViewById(R.id.home_bottom_layout)).getChildAt(4).isSelected());
    }

    @Test
    public void job54_homeFeedAndMyCentre() throws Exception {
        answer("home/v500/recommend", "{\"courseListV377\":[{\"id\":5,\"name\":\"临床试验入门\",\"saleType\":0}]}");
        answer("mdUser/myCenterModule", "[{\"moduleTitle\":\"我的收藏\",\"routingType\":\"my_collection\"}]");
        answer("mdUser/config", "{\"signSuccess\":false,\"selected\":\"3,1,5\",\"myTaskMineV390\":\"" + server.url("/h/task?tab=") + "\"}");
        HomeActivity home = launch(HomeActivity.class, null);
        settle();
        tab(home, 1);
        request("home/v500/recommend");
        assertTrue(texts(home.getWindow().getDecorView()).contains("临床试验入门"));
        // 我的 on its first show: the config HomeActivity loaded fills the task card
        tab(home, 4);
        request("mdUser/myCenterModule");
        String shown = texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("我的收藏") && shown.contains("去签到") && shown.contains("3\n进行中\n1\n已入选\n5\n已结束"));
        assertTrue(shown, shown.contains("文章\n") && shown.contains("获赞\n") && shown.contains("余额\n") && shown.contains("研值\n"));
        while (nextStarted(home) != null) {
        }
        assertEquals("1", tapOpens(home, R.id.iv_user_task_list, PureWebViewActivity.class).routingParameter);
        RouterBean ing = tapOpens(home, R.id.ll_user_task_ing, PureWebViewActivity.class);
        assertEquals("2 " + server.url("/h/task?tab=2"), ing.routingParameter + " " + ing.url);
        assertEquals("3", tapOpens(home, R.id.ll_user_task_selected, PureWebViewActivity.class).routingParameter);
        assertEquals("4", tapOpens(home, R.id.ll_user_task_end, PureWebViewActivity.class).routingParameter);
        tapOpens(home, R.id.ll_user_article, UserDetailActivity.class);
        tapOpens(home, R.id.iv_user_authentication_go, PersonalAuthenticationActivity.class);
        tapOpens(home, R.id.ll_user_course, TrainCourseMineListActivity.class);
        tapOpens(home, R.id.ll_user_collection, MineArticleActivity.class);
    }

    /** Taps the view of id on the home screen as a user does; the screen it starts, with its route. */
    private static RouterBean tapOpens(HomeActivity home, int id, Class<? extends Activity> screen) {
        Touch.tap(home.findViewById(id));
        return opened(home, screen);
    }

    @Test
    public void deepLinkOpensTheRoutedScreenWithItsParameter() throws Exception {
        answer("mdUser/routing/url", "{\"routingType\":\"md_train_detail\",\"routingParameter\":\"5\"}");
        String params = Uri.encode("{\"url\":\"" + server.url("/h/train/5") + "\"}");
        HomeActivity home = launch(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://deeplink.example?params=" + params)));
        assertTrue(body(request("mdUser/routing/url")).contains("\"searchKey\":\"" + server.url("/h/train/5")));
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainDetailV377Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", ((RouterBean) next.getSerializableExtra("RouterBean")).routingParameter);
        HomeActivity other = launch(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://elsewhere.example?params=" + params)));
        settle();
        assertNull(nextStarted(other));
    }

    @Test
    public void routerOpensNothingForAnUnknownKey() throws Exception {
        HomeActivity home = launch(HomeActivity.class, null);
        settle();
        while (nextStarted(home) != null) {
        }
        app.router3.RouterJumpUtils.openRoute(home, "no_such_page");
        assertEquals(null, nextStarted(home));
        assertTrue(!home.isFinishing());
        assertTrue(!GlobalData.getInstance().isLogin());
    }

    @Test
    public void job111_tappedPopUpPushOpensItsRouteThroughTheSplash() throws Exception {
        GuidePresenter.setGuideShowState(false);
        SpUtils.putBoolean(PrivacyUtils.KEY_AGREE_PRIVACY_PROTOCOL, true);
        UserInfoBean user = new UserInfoBean();
        user.accessToken = "tok7";
        GlobalData.getInstance().setUserInfoBean(user);
        launch(TPopupPushActivity.class, new Intent().putExtra(TMessageReceiver.EXTRA_TITLE, "新课程")
                .putExtra(TMessageReceiver.EXTRA_MAP, "{\"routingType\":\"md_train_detail\",\"shareId\":\"5\"}"));
        settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), started.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, started).setup().get();
        HomeActivity home = (HomeActivity) follow(splash);
        assertTrue(splash.isFinishing());
        settle();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(TrainDetailV377Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("5", ((RouterBean) next.getSerializableExtra("RouterBean")).routingParameter);
    }
}
