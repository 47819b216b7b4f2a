package pushcore;

import android.util.Log;

/**
 * The push modules' log.
 */
public class PushLog {
    private static final String TAG = "TPush";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
