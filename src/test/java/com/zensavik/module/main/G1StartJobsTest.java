package com.zensavik.module.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.orhanobut.hawk.Hawk;
import com.zensavik.dia.R;
import com.zensavik.dia.Start;
import com.zensavik.dia.Touch;
import com.zensavik.module.articleDetail.ArticleDetailActivity;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.my.login.LoginActivity;
import com.zensavik.module.my.password.PasswordActivity;
import com.zensavik.module.my.register.RegisterActivity;

import java.time.Duration;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.zensavik.module.tool.G1ToolServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 1-5 of G1 through its start (SplashActivity) against the stand-in API server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.App.class)
public class G1StartJobsTest {

    private static final String USER = "{\"code\":0,\"message\":\"ok\",\"result\":{\"user_id\":\"9\",\"nickname\":\"Li\","
            + "\"token\":\"t9\",\"easemob_user\":\"u9\",\"easemob_password\":\"p9\"}}";
    private static final String OK = "{\"code\":0,\"message\":\"ok\"}";

    private final Map<String, MockResponse> answers = new HashMap<>();
    private final Map<String, String> requests = new HashMap<>();

    @After
    public void closeScreens() {
        G1ToolServer.closeScreens();
    }

    @Before
    public void serve() {
        Start.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.put(path, request.getRequestUrl().query() + "|" + request.getBody().readUtf8());
                MockResponse answer = answers.get(path);
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
    }

    private void answer(String path, String body) {
        answers.put(path, new MockResponse().setBody(body));
    }

    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String hud() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.message) != null
                ? ((TextView) dialog.findViewById(R.id.message)).getText().toString() : null;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return G1ToolServer.launch(to, next);
    }

    /** A later start: the splash, skipped to the screen it opens. */
    private static <T extends Activity> T startPastSplash(Class<T> to) {
        Hawk.put("first_in", false);
        SplashActivity splash = G1ToolServer.launch(SplashActivity.class, null);
        splash.findViewById(R.id.tv_shape_jump).performClick();
        return follow(splash, to);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void job01_startUpGuideAndSplashAd() throws Exception {
        answer("/config", "{\"code\":0,\"message\":\"ok\",\"result\":{\"splash_ad\":{\"img_url\":\""
                + Start.server.url("/ad.png") + "\",\"article_id\":7}}}");
        answers.put("/ad.png", new MockResponse().setBody(new Buffer().write(Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="))));

        SplashActivity first = G1ToolServer.launch(SplashActivity.class, null);
        assertEquals(View.VISIBLE, first.findViewById(R.id.guide).getVisibility());
        assertEquals(3, first.mViews.size());
        first.mViews.get(2).performClick();
        follow(first, LoginActivity.class);

        SplashActivity later = G1ToolServer.launch(SplashActivity.class, null);
        assertEquals(View.VISIBLE, later.findViewById(R.id.splash).getVisibility());
        waitUntil(() -> requests.containsKey("/ad.png"));
        later.findViewById(R.id.splash_img).performClick();
        Intent article = shadowOf(later).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(7, article.getExtras().getInt("article_id"));
        follow(later, LoginActivity.class);
    }

    @Test
    public void job02_logInWithMobileAndPassword() throws Exception {
        answer("/user/login", USER);
        LoginActivity login = startPastSplash(LoginActivity.class);
        type(login, R.id.mobile, "13800138000");
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(() -> Global.user != null);
        assertEquals("t9", Global.user.token);
        assertEquals("u9", EMClient.getInstance().getCurrentUser());
        assertTrue(requests.get("/user/login").contains("mobile=13800138000"));
        follow(login, MainActivity.class);
    }

    @Test
    public void logInThatFailsOnTheNetworkSaysSo() throws Exception {
        LoginActivity login = startPastSplash(LoginActivity.class);
        type(login, R.id.mobile, "13800138000");
        type(login, R.id.password, "secret1");
        Touch.tap(login.findViewById(R.id.btn_login));
        waitUntil(() -> "登录失败".equals(hud()));
    }

    @Test
    public void logInShowsItsOwnMessageForAnEmptyMobile() {
        LoginActivity login = startPastSplash(LoginActivity.class);
        type(login, R.id.password, "secret1");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("手机号不能为空", hud());
        assertTrue(requests.isEmpty() || !requests.containsKey("/user/login"));
    }

    @Test
    public void job03_register() throws Exception {
        answer("/user/captcha", OK);
        answer("/user/register", USER);
        answer("/user/login", USER);
        LoginActivity login = startPastSplash(LoginActivity.class);
        login.findViewById(R.id.btn_register).performClick();
        RegisterActivity register = follow(login, RegisterActivity.class);
        Touch.tap(register.findViewById(R.id.agreement));
        assertEquals("使用协议", shadowOf(register).getNextStartedActivity().getStringExtra("title"));
        type(register, R.id.mobile, "13900139000");
        register.findViewById(R.id.get_captcha_button).performClick();
        waitUntil(() -> "发送成功".equals(hud()));
        type(register, R.id.nickname, "Wang");
        type(register, R.id.password, "secret2");
        type(register, R.id.captcha, "1234");
        register.findViewById(R.id.btn_register_submit).performClick();
        waitUntil(() -> shadowOf(register).peekNextStartedActivity() != null);
        assertTrue(requests.get("/user/register").contains("nickname=Wang"));
        follow(register, MainActivity.class);
        assertTrue(login.isFinishing());
    }

    @Test
    public void job04_resetForgottenPassword() throws Exception {
        answer("/user/captcha", OK);
        answer("/user/forget_pwd", OK);
        LoginActivity login = startPastSplash(LoginActivity.class);
        login.findViewById(R.id.tv_forget_password).performClick();
        PasswordActivity password = follow(login, PasswordActivity.class);
        type(password, R.id.mobile, "13900139000");
        password.findViewById(R.id.get_captcha_button).performClick();
        waitUntil(() -> "发送成功".equals(hud()));
        assertTrue(requests.get("/user/captcha").contains("type=1"));
        type(password, R.id.captcha, "1234");
        type(password, R.id.password, "newpass1");
        password.findViewById(R.id.btn_password_submit).performClick();
        waitUntil(() -> "修改成功".equals(hud()));
        assertTrue(requests.get("/user/forget_pwd").contains("password=newpass1"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(password.isFinishing());
    }

    @Test
    public void job05_mainTabShellUpgradeAndTaskTrackingReminder() throws Exception {
        answer("/version_upgrade", "{\"code\":0,\"message\":\"ok\",\"result\":{\"version_name\":\"2.0\","
                + "\"version_code\":5001,\"force_upgrade\":0,\"upgrade_url\":\"\",\"upgrade_log\":\"新功能\"}}");
        answer("/task/notice", "{\"code\":0,\"message\":\"ok\",\"result\":{\"list\":[{\"content\":\"张医生已接单\"}],"
                + "\"unselected_task_count\":2}}");
        UserBean user = new UserBean();
        user.user_id = "9";
        user.token = "t9";
        UserBean.set(user);
        Global.initUser();
        Hawk.put("first_in", false);
        SplashActivity splash = G1ToolServer.launch(SplashActivity.class, null);
        waitUntil(() -> Global.versionBean != null);
        splash.findViewById(R.id.tv_shape_jump).performClick();
        MainActivity main = follow(splash, MainActivity.class);

        List<Fragment> tabs = main.getSupportFragmentManager().getFragments();
        assertEquals(5, tabs.size());
        assertTrue(!tabs.get(2).isHidden() && tabs.get(3).isHidden());
        main.findViewById(R.id.tab_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tabs.get(2).isHidden() && !tabs.get(3).isHidden());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitUntil(() -> shown("v2.0更新日志") != null && shown("1、张医生已接单") != null);
        shown("1、张医生已接单").findViewById(R.id.iv_track_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shown("您的悬赏还有未选择答案"));
    }

    /** The showing dialog that holds the text. */
    private static Dialog shown(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && holds(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean holds(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
