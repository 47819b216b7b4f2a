package com.zensavik.dia.site;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.lornerel.platform.yysrouter.RouterBean;

import com.zensavik.dia.Touch;
import com.zensavik.dia.common.config.MainApplication;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.router3.RouterJumpUtils;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Site and article (G2) screens against the stand-in API server: answers by path under app-api/,
 * the requests the app sent, screens opened through the app's router.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public abstract class SiteServerTest {
    protected static MockWebServer server;
    private static final Map<String, String> answers = new HashMap<>();
    private static final Map<String, byte[]> files = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body;
                synchronized (answers) {
                    body = answers.get(path(request));
                    if (files.containsKey(path(request))) {
                        return new MockResponse().setBody(new okio.Buffer().write(files.get(path(request))));
                    }
                }
                return body == null ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody(body).setHeader("Content-Type", "application/json; charset=utf-8");
            }
        });
        server.start();
        System.setProperty("dia.server", server.url("/").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    private static final List<RecordedRequest> unclaimed = new ArrayList<>();

    @Before
    public void clearServer() throws Exception {
        unclaimed.clear();
        synchronized (answers) {
            answers.clear();
            files.clear();
        }
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
        }
    }

    protected static void answer(String path, String dataJson) {
        synchronized (answers) {
            answers.put(path, "{\"status\":0,\"subCode\":0,\"subMessage\":\"\",\"data\":" + dataJson + "}");
        }
    }

    /** A file the server hands out at path, as the app downloads it. */
    protected static void serve(String path, byte[] bytes) {
        synchronized (answers) {
            files.put(path, bytes);
        }
    }

    protected static void refuse(String path, int subCode, String message) {
        synchronized (answers) {
            answers.put(path, "{\"status\":1,\"subCode\":" + subCode + ",\"subMessage\":\"" + message + "\",\"data\":null}");
        }
    }

    /** Pulls pull's list up at its end while path refuses page 2, then again once next answers: page 2 is asked for
     *  both times. Returns the second ask. */
    protected static String failedPageIsAskedAgain(View pull, String path, float dy, String next) throws Exception {
        refuse(path, 500, "busy");
        Touch.drag(pull, dy);
        String failed = request(path).getBody().readUtf8();
        assertTrue(failed, failed.contains("\"pages\":2"));
        answer(path, next);
        Touch.drag(pull, dy);
        String again = request(path).getBody().readUtf8();
        assertTrue(again, again.contains("\"pages\":2"));
        return again;
    }

    private static String path(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().replaceFirst("^/+", "").replaceFirst("^app-api/", "");
    }

    /** The next request to path, waiting for the app to send it; the answer is then delivered. */
    protected static RecordedRequest request(String path) throws Exception {
        for (RecordedRequest r : unclaimed) {
            if (path(r).equals(path)) {
                unclaimed.remove(r);
                settle();
                return r;
            }
        }
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecordedRequest r = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (r != null && path(r).equals(path)) {
                settle();
                return r;
            } else if (r != null) {
                // a screen's parallel requests come in any order: another one waits for its turn
                unclaimed.add(r);
            }
        }
        fail("no request to " + path);
        return null;
    }

    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Opens a route key the way the app does and builds the screen it started. */
    protected static Activity openRoute(String routingType, String routingParameter) {
        RouterJumpUtils.openRoute(ApplicationProvider.getApplicationContext(), routingType, routingParameter, "", "");
        Intent next = shadowOf(ApplicationProvider.<MainApplication>getApplicationContext()).getNextStartedActivity();
        if (next == null) {
            fail("route " + routingType + " opened nothing");
        }
        return build(next);
    }

    /** The screen that from started last. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            next = shadowOf(ApplicationProvider.<MainApplication>getApplicationContext()).getNextStartedActivity();
        }
        if (next == null) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        return build(next);
    }

    @SuppressWarnings("unchecked")
    private static Activity build(Intent next) {
        try {
            return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets a second tap count: the app's taps are debounced for 900 ms. */
    protected static void waitAfterTap() throws InterruptedException {
        Thread.sleep(1000);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Every text shown under the window, one per line. */
    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Every text shown under root, one per line. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The first visible view under activity's window showing exactly text. */
    protected static View viewWithText(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            fail("no view shows " + text);
        }
        return v;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types text into the screen's search field and presses the keyboard's search key. */
    protected static void search(Activity screen, String text) {
        android.widget.EditText field = editText(screen.getWindow().getDecorView());
        field.setText(text);
        field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
    }

    protected static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** view, checked to show word. */
    protected static View showing(View view, String word) {
        assertEquals(word, ((TextView) view).getText().toString());
        return view;
    }

    /** The route the screen opened last. */
    protected static RouterBean opened(Activity screen) {
        return (RouterBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("RouterBean");
    }

    /** The texts of the sheet shown under tag, which it then closes. */
    protected static String dismiss(Activity screen, String tag) {
        DialogFragment sheet = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag(tag);
        assertTrue(tag, sheet != null && sheet.getDialog().isShowing());
        String shown = texts(sheet.getDialog().getWindow().getDecorView());
        sheet.dismissNow();
        return shown;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
