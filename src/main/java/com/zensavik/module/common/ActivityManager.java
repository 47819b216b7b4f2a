package com.zensavik.module.common;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Keeps every open G1 activity so that AppExit can close them all, e.g. before the login screen is
 * opened again.
 */
public class ActivityManager {

    private static ActivityManager mInstance;

    private Stack<Activity> mActivityStack = new Stack<>();

    private ActivityManager() {
    }

    public static synchronized ActivityManager getActivityManager() {
        if (mInstance == null) {
            mInstance = new ActivityManager();
        }
        return mInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public void AppExit() {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
