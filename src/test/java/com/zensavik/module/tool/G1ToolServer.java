package com.zensavik.module.tool;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.zensavik.dia.R;
import com.zensavik.module.common.Global;
import com.zensavik.module.common.UserBean;
import com.zensavik.module.main.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stand-in API server of the G1 tool tests: answers by path, records what the app sent.
 */
public class G1ToolServer extends Dispatcher {
    public static final String KEY = "g1tool-test-des3-key-24b";
    public final Map<String, String> answers = new HashMap<>();
    public final List<RecordedRequest> requests = new ArrayList<>();
    public final MockWebServer server = new MockWebServer();
    private static final List<String> sentPaths = new CopyOnWriteArrayList<>();

    public static G1ToolServer start() throws Exception {
        G1ToolServer s = new G1ToolServer();
        sentPaths.clear();
        s.server.setDispatcher(s);
        s.server.start();
        System.setProperty("dia.server", s.server.url("/").toString());
        System.setProperty("dia.des3.key", KEY);
        return s;
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        requests.add(request);
        sentPaths.add(request.getPath());
        String path = request.getPath().substring(1);
        String best = null;
        for (String p : answers.keySet()) {
            if (path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        return best == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(answers.get(best));
    }

    /** An answer whose result is the given JSON text. */
    public void answer(String path, String resultJson) {
        answers.put(path, "{\"code\":0,\"message\":\"ok\",\"result\":" + resultJson + "}");
    }

    /** An answer whose result is the given JSON, DES3-encrypted as the server does. */
    public void answerEncrypted(String path, String resultJson) throws Exception {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("desede").generateSecret(new DESedeKeySpec(key)),
                new IvParameterSpec(key, 0, 8));
        String text = Base64.encodeToString(cipher.doFinal(resultJson.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        answers.put(path, "{\"code\":0,\"message\":\"ok\",\"result\":\"" + text + "\"}");
    }

    public synchronized RecordedRequest request(String pathPrefix) {
        for (RecordedRequest r : requests) {
            if (r.getPath().substring(1).startsWith(pathPrefix)) {
                return r;
            }
        }
        return null;
    }

    /** Whether a request to pathPrefix with part in its path was sent. */
    public synchronized boolean sent(String pathPrefix, String part) {
        for (RecordedRequest r : requests) {
            if (r.getPath().substring(1).startsWith(pathPrefix) && r.getPath().contains(part)) {
                return true;
            }
        }
        return false;
    }

    /** Runs the main looper until the condition holds (Volley answers on it). */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 300 && !condition.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("sent: " + sentPaths + ", message: " + hud(), condition.call());
    }

    /** The user that login leaves behind. */
    public static void logIn(int identificationStatus) {
        UserBean user = new UserBean();
        user.user_id = "9";
        user.token = "t9";
        user.identification_status = identificationStatus;
        UserBean.set(user);
        Global.initUser();
    }

    private static final List<ActivityController<?>> opened = new ArrayList<>();

    /** Launches a screen; closeScreens destroys it, so that none stays subscribed to events. */
    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    public static void closeScreens() {
        for (ActivityController<?> controller : opened) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                // a screen that finished itself is already gone
            }
        }
        opened.clear();
    }

    /** The activity that from started, launched as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> to) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), next.getComponent().getClassName());
        return launch(to, next);
    }

    /** Main screen with its tool tab (tab 3) shown. */
    public static MainActivity toolTab() {
        MainActivity main = launch(MainActivity.class, null);
        main.findViewById(R.id.tab_tool).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Taps the tool tile at position on the main screen's tool tab. */
    public static void tapTool(MainActivity main, int position) {
        ((GridView) main.findViewById(R.id.grid_view)).performItemClick(null, position, 0);
    }

    /** The text of the message box (ProgressHUD) on screen, if any. */
    public static String hud() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.message) != null
                ? ((TextView) dialog.findViewById(R.id.message)).getText().toString() : null;
    }

    /** The content of the popup window shown last. */
    public static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The view under root that shows exactly text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static View withText(Activity activity, String text) {
        return withText(activity.getWindow().getDecorView(), text);
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
