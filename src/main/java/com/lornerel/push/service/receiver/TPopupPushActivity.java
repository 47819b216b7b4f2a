/*
 * Activity opened from a system notice by the push SDK: it logs the notice, forwards title,
 * content and extra map to TPushMessageReceiver, then finishes itself.
 */
package com.lornerel.push.service.receiver;

import com.alibaba.sdk.android.push.AndroidPopupActivity;

import java.util.Map;

import pushcore.PushLog;

public class TPopupPushActivity extends AndroidPopupActivity {

	@Override
	protected void onSysNoticeOpened(String title, String content, Map<String, String> extraMap) {
		PushLog.debug("--> TPopupPushActivity onSysNoticeOpened ");
		PushLog.debug(" title:" + title);
		PushLog.debug(" content:" + content);
		PushLog.debug(" extraMap:" + extraMap);
		PushLog.debug("<-- TPopupPushActivity onSysNoticeOpened ");
		// The map overload converts the extras to JSON and marks the broadcast as coming from the
		// popup activity.
		TPushMessageReceiver.dispatcherPushMsg(this, title, content, extraMap);
		// finish() runs only after the broadcast has been sent, and onDestroy then logs the close.
		this.finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PushLog.debug("<-- TPopupPushActivity onDestroy ");
	}

	@Override
	protected void onResume() {
		super.onResume();
		PushLog.debug("--> TPopupPushActivity onResume ");
	}
}
