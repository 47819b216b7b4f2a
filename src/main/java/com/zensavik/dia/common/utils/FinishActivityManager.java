package com.zensavik.dia.common.utils;

import android.app.Activity;

import java.util.Stack;

public class FinishActivityManager {

    private static volatile FinishActivityManager manager;

    private final Stack<Activity> activityStack = new Stack<>();

    private FinishActivityManager() {
    }

    public static FinishActivityManager getManager() {
        if (manager == null) {
            synchronized (FinishActivityManager.class) {
                if (manager == null) {
                    manager = new FinishActivityManager();
                }
            }
        }
        return manager;
    }

    public synchronized void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public synchronized Activity preActivity() {
        int size = activityStack.size();
        return size < 2 ? null : activityStack.get(size - 2);
    }

    public synchronized void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
