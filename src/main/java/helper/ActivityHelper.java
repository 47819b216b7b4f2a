package helper;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Video handling of the article screens: back leaves a full-screen player first.
 */
public class ActivityHelper {

    /**
     * Returns true when a full-screen player was shown and has been closed instead of the screen.
     */
    public static boolean interceptBackPress(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof StandardGSYVideoPlayer) {
                ((StandardGSYVideoPlayer) child).getFullscreenButton().performClick();
                return true;
            }
        }
        return false;
    }

    public static void pause() {
    }

    public static void pauseMonitor() {
    }

    public static void release() {
    }
}
