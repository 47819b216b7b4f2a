package com.zensavik.dia.task;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.zensavik.dia.g2start.G2ServerTest;

import org.robolectric.Robolectric;

import app.router3.RouterJumpUtils;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens of tasks, courses and live streams, opened by their route keys as the home feed and
 * the H5 pages open them.
 */
public abstract class G2TaskTest extends G2ServerTest {

    @SuppressWarnings("unchecked")
    static Activity route(String key, String parameter) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        RouterJumpUtils.openRoute(app, key, parameter, "");
        Intent next = shadowOf(app).getNextStartedActivity();
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
        settle();
        return activity;
    }

    /** The first shown view under root whose text is text. */
    static View withText(View root, String text) {
        View found = find(root, text);
        if (found == null) {
            fail("no \"" + text + "\" in " + texts(root));
        }
        return found;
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
}
