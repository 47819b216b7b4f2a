package com.zensavik.module.jpushCommon;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import de.greenrobot.event.EventBus;

/**
 * Receives JPush's custom messages and posts each one as a JPushMessageEvent (MainActivity shows
 * it in a dialog).
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            EventBus.getDefault().post(new JPushMessageEvent(intent.getStringExtra(JPushInterface.EXTRA_MESSAGE)));
        }
    }
}
