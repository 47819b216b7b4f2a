/*
 * Stand-in for Aliyun EMAS push's AndroidPopupActivity (com.alibaba.sdk.android.push, not served):
 * the activity a vendor channel opens for a tapped notification; it hands the intent's
 * MessageReceiver.EXTRA_TITLE, EXTRA_SUMMARY and EXTRA_MAP (a JSON object) to onSysNoticeOpened.
 */
package com.alibaba.sdk.android.push;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.Map;

public abstract class AndroidPopupActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra(MessageReceiver.EXTRA_TITLE)) {
            onSysNoticeOpened(intent.getStringExtra(MessageReceiver.EXTRA_TITLE),
                    intent.getStringExtra(MessageReceiver.EXTRA_SUMMARY),
                    MessageReceiver.toMap(intent.getStringExtra(MessageReceiver.EXTRA_MAP)));
        }
    }

    protected abstract void onSysNoticeOpened(String title, String content, Map<String, String> extraMap);
}
