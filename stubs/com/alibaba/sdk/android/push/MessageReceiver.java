/*
 * Stand-in for Aliyun EMAS push's MessageReceiver (com.alibaba.sdk.android.push, not served): a
 * broadcast receiver that turns the push intents below into the callbacks of the app's subclass.
 * ACTION_RECEIVE carries EXTRA_TYPE "message" (EXTRA_MESSAGE_ID, EXTRA_TITLE, EXTRA_CONTENT) or
 * "notification" (EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_MAP as a JSON object, and for one shown while
 * the app is in front EXTRA_IN_APP with EXTRA_OPEN_TYPE, EXTRA_OPEN_ACTIVITY, EXTRA_OPEN_URL);
 * ACTION_NOTIFICATION_OPENED carries EXTRA_TITLE, EXTRA_SUMMARY, EXTRA_MAP and EXTRA_OPEN_TYPE
 * (OPEN_TYPE_NONE: clicked with no action); ACTION_NOTIFICATION_REMOVED carries EXTRA_MESSAGE_ID.
 */
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_MESSAGE_ID = "msgId";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_MAP = "extraMap";
    public static final String EXTRA_IN_APP = "inApp";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";
    public static final int OPEN_TYPE_NONE = 4;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_MAP);
        int openType = intent.getIntExtra(EXTRA_OPEN_TYPE, 1);
        if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if (openType == OPEN_TYPE_NONE) {
                onNotificationClickedWithNoAction(context, title, summary, extraMap);
            } else {
                onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        } else if (ACTION_RECEIVE.equals(action)) {
            if ("message".equals(intent.getStringExtra(EXTRA_TYPE))) {
                onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title, intent.getStringExtra(EXTRA_CONTENT)));
            } else if (intent.getBooleanExtra(EXTRA_IN_APP, false)) {
                onNotificationReceivedInApp(context, title, summary, toMap(extraMap), openType,
                        intent.getStringExtra(EXTRA_OPEN_ACTIVITY), intent.getStringExtra(EXTRA_OPEN_URL));
            } else {
                onNotification(context, title, summary, toMap(extraMap));
            }
        }
    }

    static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl);

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
