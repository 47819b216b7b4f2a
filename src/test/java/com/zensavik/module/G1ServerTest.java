package com.zensavik.module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.dia.common.config.MainApplication;
import android.support.v4.app.Fragment;
import android.widget.GridView;

import com.zensavik.module.common.Global;
import com.zensavik.module.main.MainActivity;
import com.zensavik.module.tool.ToolFragment;
import com.zensavik.module.common.UserBean;
import com.zensavik.util.Constants;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * G1 screens against the stand-in API server: answers by route, the requests the app sent, and
 * the logged-in user that login leaves behind.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public abstract class G1ServerTest {
    protected static MockWebServer server;
    private static final Map<String, String> answers = new HashMap<>();
    /** While a screen opens, answers wait, as over a network: the screen lays itself out first. */
    private static volatile boolean opening;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = route(request);
                String body;
                synchronized (answers) {
                    body = answers.get(path);
                }
                while (opening) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException e) {
                        break;
                    }
                }
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeader("Content-Type", "application/json; charset=utf-8");
            }
        });
        server.start();
        System.setProperty("dia.server", server.url("/").toString());
        System.setProperty("dia.des3.key", "g1work-test-key-24-bytes");
    }

    /** Screens opened by a test close after it, so that none of them hears the next test's events. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        opened.clear();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void logIn() throws Exception {
        synchronized (answers) {
            answers.clear();
        }
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
        }
        UserBean user = new UserBean();
        user.user_id = "7";
        user.token = "tok";
        user.real_name = "王医生";
        user.mobile = "13800000000";
        user.email = "wang@example.com";
        user.identification_status = 2;
        Global.user = user;
    }

    /** The server answers route (without the leading slash) with {code:0, message:"ok", result}. */
    protected static void answer(String route, String resultJson) {
        answer(route, 0, "ok", resultJson);
    }

    protected static void answer(String route, int code, String message, String resultJson) {
        synchronized (answers) {
            answers.put(route, "{\"code\":" + code + ",\"message\":\"" + message + "\",\"result\":" + resultJson + "}");
        }
    }

    /** The result as the server protects it: DES3 with the app's key, Base64, as a JSON string. */
    protected static String des3(String json) throws Exception {
        byte[] key = Constants.SECRET_KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        return "\"" + Base64.encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP) + "\"";
    }

    /** The next request to route, waiting for the app to send it. */
    protected static RecordedRequest request(String route) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecordedRequest r = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (r != null && route(r).equals(route)) {
                settle();
                return r;
            }
        }
        fail("no request to " + route);
        return null;
    }

    private static String route(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().replaceFirst("^/+", "");
    }

    /** Lets Volley deliver what the server answered. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The main screen as login leaves it, on its tool tab, opening the tool at position. */
    protected static Activity openTool(int position) {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_tool).performClick();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ToolFragment) {
                GridView grid = f.getView().findViewById(R.id.grid_view);
                grid.performItemClick(grid.getChildAt(position), position, position);
            }
        }
        return follow(main);
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        opening = true;
        try {
            ActivityController<T> controller = Robolectric.buildActivity(type, intent);
            opened.add(controller);
            T activity = controller.setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity;
        } finally {
            opening = false;
        }
    }

    /** Opens the screen the given one started last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        try {
            return launch((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the message box (ProgressHUD) or the title of the prompt dialog shown last. */
    protected static String shownMessage() {
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null) {
            return null;
        }
        View v = d.findViewById(R.id.message);
        if (v == null) {
            v = d.findViewById(R.id.tv_prompt_title);
        }
        return v == null ? null : ((TextView) v).getText().toString();
    }

    /** Taps the positive button of the prompt dialog shown last. */
    protected static void confirm() throws Exception {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_prompt_positive).performClick();
        settle();
    }
}
