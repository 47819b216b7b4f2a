/*
 * Carries an opened push notification through the app as a broadcast limited to its own package.
 * dispatcherPushMsg packs title, summary, JSON content and a popup flag into an intent with the
 * NOTIFICATION_OPENED action. onReceive accepts only that action and hands the intent to the
 * subclass's handlerPushContent.
 */
package com.lornerel.push.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Map;

import pushcore.PushLog;

public abstract class TPushMessageReceiver extends BroadcastReceiver {
	public static final String RECEIVER_ACTION_NOTIFICATION_OPENED = "com.lornerel.push.action.NOTIFICATION_OPENED";

	@Override
	public void onReceive(Context context, Intent intent) {
		// A null context or intent, or any other action, is ignored.
		if ( (null != context) && (null != intent)) {
			if (TextUtils.equals(RECEIVER_ACTION_NOTIFICATION_OPENED, intent.getAction())) {
				handlerPushContent(context, intent);
			}
		}
	}

	protected abstract void handlerPushContent(Context context, Intent intent);

	public static void dispatcherPushMsg(Context context, String title, String summary, String contentJson, boolean fromPopActivity) {
		Intent intent = new Intent();
		// A null or empty JSON string is replaced by "{}", so receivers always get an object
		// string under "push_content".
		if (TextUtils.isEmpty(contentJson)) {
			intent.putExtra("push_content", "{}");
		} else {
			intent.putExtra("push_content", contentJson);
		}
		intent.putExtra("push_title", title);
		intent.putExtra("push_summary", summary);
		intent.putExtra("push_from_pop_activity", fromPopActivity);
		// setPackage limits delivery to receivers inside this app's own package.
		intent.setPackage(context.getPackageName());
		intent.setAction(RECEIVER_ACTION_NOTIFICATION_OPENED);
		context.sendBroadcast(intent);
	}

	/**
	 * 将 extraMap 转成 JSON 字符串后分发，为空或转换失败时分发 "{}"
	 */
	public static void dispatcherPushMsg(Context context, String title, String summary, Map<String, String> extraMap) {
		// A Gson failure is caught and logged, and the broadcast is still sent with "{}", so every
		// call dispatches once.
		if ( (null != extraMap) && ! extraMap.isEmpty()) {
            try {
                dispatcherPushMsg(context, title, summary, new Gson().toJson(extraMap), true);
            } catch (Exception e) {
                PushLog.error("dispatcherPushMsg" + extraMap + " error:" + e.getMessage());
                dispatcherPushMsg(context, title, summary, "{}", true);
            }
		} else {
			// A null or empty map skips Gson and sends "{}".
			dispatcherPushMsg(context, title, summary, "{}", true);
		}
	}
}
