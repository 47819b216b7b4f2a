package com.zensavik.dia;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zensavik.dia.common.config.MainApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts a program as its host does: the stand-in API server (okhttp's MockWebServer) comes up
 * first and is named in dia.server, then the app's Application runs and Robolectric launches the
 * activity named by dia.launch. The server answers a request for /a/b with the file a/b or a/b.json
 * of the folder dia.answers (404 otherwise); each screen that the shown one starts comes up in its
 * place. After dia.run.ms milliseconds the shown screen's texts go to stdout and a PNG of its window
 * to dia.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /** The stand-in API server of the running app; a test may give it its own dispatcher. */
    public static MockWebServer server;

    public static class App extends MainApplication {
        @Override
        public void onCreate() {
            server = new MockWebServer();
            server.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    String folder = System.getProperty("dia.answers");
                    String path = request.getRequestUrl().encodedPath().substring(1);
                    for (String name : new String[]{path, path + ".json"}) {
                        File file = new File(folder == null ? "" : folder, name);
                        if (folder != null && file.isFile()) {
                            try {
                                return new MockResponse().setBody(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
                            } catch (Exception e) {
                                break;
                            }
                        }
                    }
                    return new MockResponse().setResponseCode(404);
                }
            });
            try {
                server.start();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty("dia.server", server.url("/").toString());
            System.setProperty("dia.upload", server.url("/upload").toString());
            super.onCreate();
        }
    }

    @Test
    public void start() throws Exception {
        Class<? extends Activity> launcher = Class.forName(System.getProperty("dia.launch",
                "com.zensavik.module.main.SplashActivity")).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher).setup().get();
        long runMs = Long.parseLong(System.getProperty("dia.run.ms", "2000"));
        for (long t = 0; t < runMs; t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // As the host does, the screen that the shown one starts comes up in front of it.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            }
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        printTexts(window);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()), Bitmap.Config.ARGB_8888);
        window.draw(new android.graphics.Canvas(bitmap));
        File png = new File(System.getProperty("dia.png", "screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== window: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            CharSequence text = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (text != null && text.length() > 0) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
