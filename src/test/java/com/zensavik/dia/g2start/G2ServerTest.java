package com.zensavik.dia.g2start;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * G2 screens against the stand-in API server (dia.server): it answers app-api/ routes with
 * {status, subCode, subMessage, data}; unknown routes get status 0 and no data.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public abstract class G2ServerTest {
    protected static MockWebServer server;
    private static final Map<String, String> answers = new HashMap<>();
    private static final List<RecordedRequest> seen = new ArrayList<>();
    private static final List<String> slow = new ArrayList<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body;
                long delay;
                synchronized (answers) {
                    delay = slow.contains(route(request)) ? 500 : 0;
                    body = answers.get("raw:" + request.getRequestUrl().encodedPath().substring(1));
                    if (body == null) {
                        body = answers.get(route(request));
                    }
                }
                return new MockResponse().setHeadersDelay(delay, TimeUnit.MILLISECONDS)
                        .setHeader("Content-Type", "application/json; charset=utf-8")
                        .setBody(body == null ? "{\"status\":0,\"subCode\":0,\"subMessage\":\"\",\"data\":null}" : body);
            }
        });
        server.start();
        System.setProperty("dia.server", server.url("/").toString());
        System.setProperty("dia.upload", server.url("/upload").toString());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.shutdown();
    }

    @Before
    public void clearAnswers() throws Exception {
        synchronized (answers) {
            answers.clear();
            slow.clear();
        }
        seen.clear();
        while (server.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
        }
    }

    /** The server answers path (without the leading slash, outside app-api/) with body as it is. */
    protected static void answerRaw(String path, String body) {
        synchronized (answers) {
            answers.put("raw:" + path, body);
        }
    }

    /** The server answers route (after app-api/) with data (JSON). */
    protected static void answer(String route, String dataJson) {
        answer(route, 0, 0, "", dataJson);
    }

    /** As answer, but the server takes half a second, as a real one does. */
    protected static void answerSlowly(String route, String dataJson) {
        answer(route, dataJson);
        synchronized (answers) {
            slow.add(route);
        }
    }

    protected static void answer(String route, int status, int subCode, String subMessage, String dataJson) {
        synchronized (answers) {
            answers.put(route, "{\"status\":" + status + ",\"subCode\":" + subCode + ",\"subMessage\":\"" + subMessage
                    + "\",\"data\":" + dataJson + "}");
        }
    }

    private static String route(RecordedRequest request) {
        return request.getRequestUrl().encodedPath().replaceFirst("^/+", "").replaceFirst("^app-api/+", "");
    }

    /** The next request to route, waiting for the app to send it. */
    protected static RecordedRequest request(String route) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecordedRequest r = server.takeRequest(50, TimeUnit.MILLISECONDS);
            if (r != null) {
                seen.add(r);
            }
            for (RecordedRequest s : seen) {
                if (route(s).equals(route)) {
                    seen.remove(s);
                    settle();
                    return s;
                }
            }
        }
        fail("no request to " + route);
        return null;
    }

    /** Lets OkGo deliver what the server answered. */
    protected static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens the screen the given one started last. */
    @SuppressWarnings("unchecked")
    protected static Activity follow(Activity from) throws Exception {
        Intent next = shadowOf(from).getNextStartedActivity();
        for (int i = 0; next == null && i < 10; i++) {
            settle();
            next = shadowOf(from).getNextStartedActivity();
        }
        if (next == null) {
            fail("nothing started from " + from.getClass().getSimpleName());
        }
        return Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
    }

    /** Types text into the field of id (an EditText, or the first one inside it). */
    protected static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        EditText field = view instanceof EditText ? (EditText) view : first(view, EditText.class);
        field.setText(text);
    }

    /** Clicks the view showing exactly text. */
    protected static void clickText(View root, String text) {
        View view = withText(root, text);
        if (view == null) {
            fail("no view shows " + text);
        }
        view.performClick();
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V first(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return (V) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The route of the screen that from started last, checked to be screen. */
    protected static RouterBean opened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
        return (RouterBean) next.getSerializableExtra("RouterBean");
    }

    /** The class of the activity that activity started last, or null. */
    protected static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Pulls pull's list up at its end while route refuses page 2, then again: page 2 is asked for both times. */
    protected static void failedPageIsAskedAgain(View pull, String route) throws Exception {
        answer(route, 1, 0, "网络错误", "null");
        Touch.drag(pull, -800);
        assertTrue(body(request(route)).contains("\"pages\":2"));
        Touch.drag(pull, -800);
        String sent = body(request(route));
        assertTrue(sent, sent.contains("\"pages\":2"));
    }

    protected static String body(RecordedRequest request) {
        return request.getBody().readUtf8();
    }

    /** Every text shown under view, in order. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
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
}
