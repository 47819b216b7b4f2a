package com.zensavik.dia;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user's tap: a press and a release at the centre of a view, dispatched through its window (the
 * activity's, a dialog's or a pop-up's), so that it reaches the view only where the laid-out screen
 * shows it and nothing covers it.
 */
public final class Touch {
    private Touch() {
    }

    /** Taps view, scrolling it into its window first as a user would; fails when it can't be seen there. */
    public static void tap(View view) {
        idle();
        if (!seen(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            idle();
        }
        assertTrue(view + " (" + view.getWidth() + "x" + view.getHeight()
                + ") is not seen inside its window", seen(view));
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** A finger drag from the centre of view by dy pixels (negative: the finger moves up): a press, ten moves 20 ms apart
     *  and a release, dispatched through its window. */
    public static void drag(View view, float dy) {
        idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** Each text under root (the view that shows it whole, else the first that holds it), scrolled to as a drag would,
     *  shows whole with a non-zero size inside the window. */
    public static void inWindow(View root, String... texts) {
        for (String t : texts) {
            idle();
            ArrayList<View> found = new ArrayList<>();
            root.findViewsWithText(found, t, View.FIND_VIEWS_WITH_TEXT);
            assertFalse("no view shows " + t, found.isEmpty());
            View v = found.get(0);
            for (View each : found) {
                if (each instanceof TextView && t.contentEquals(((TextView) each).getText())) {
                    v = each;
                    break;
                }
            }
            v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
            idle();
            Rect shown = new Rect();
            assertTrue(t + " (" + v.getWidth() + "x" + v.getHeight() + ") is not inside the window",
                    v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(shown) && shown.height() == v.getHeight());
        }
    }

    /** Whether the centre of view lies in the part of it that its window shows. */
    private static boolean seen(View view) {
        Rect shown = new Rect();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        int x = at[0] + view.getWidth() / 2;
        int y = at[1] + view.getHeight() / 2;
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.getGlobalVisibleRect(shown)
                && shown.contains(x, y) && x < window.getWidth() && y < window.getHeight();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
