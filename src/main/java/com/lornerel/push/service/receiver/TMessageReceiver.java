/*
 * Receives push callbacks from the Alibaba push SDK's MessageReceiver and logs their arguments
 * through PushLog between "-->" and "<--" marker lines. Only an opened notification goes further.
 * It is handed to TPushMessageReceiver.dispatcherPushMsg as a broadcast, with fromPopActivity
 * false to tell it apart from the popup activity path. The in-app, message, no-action and removal
 * callbacks only log, and onNotification does nothing.
 */
package com.lornerel.push.service.receiver;

import android.content.Context;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

import pushcore.PushLog;

/**
 * 推送消息接收器：记录各回调的日志，通知被打开时分发给 {@link TPushMessageReceiver}。
 */
public class TMessageReceiver extends MessageReceiver {
    /**
     * 自定义通知反馈时的打开行为，参数含义请参考{@link MessageReceiver#onNotificationOpened(Context,
     * String, String, String)}
     *
     * @see {@link MessageReceiver#onNotificationOpened(Context, String, String, String)}
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        PushLog.debug("--> onNotificationOpened ");
        PushLog.debug(" title:" + title);
        PushLog.debug(" summary:" + summary);
        PushLog.debug(" extraMap:" + extraMap);
        PushLog.debug("<-- onNotificationOpened ");
        // extraMap already arrives as a string and is passed through unchanged as the JSON
        // content; a null or empty string becomes "{}" inside dispatcherPushMsg.
        TPushMessageReceiver.dispatcherPushMsg(context, title, summary, extraMap, false);
    }

    /**
     * 应用在前台收到通知的处理
     *
     * @param openType    打开通知行为的类型
     */
    @Override
    protected void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl) {
        PushLog.debug("--> onNotificationReceivedInApp ");
        PushLog.debug(" title:" + title);
        PushLog.debug(" summary:" + summary);
        PushLog.debug(" extraMap:" + extraMap);
        // Codes 1 to 4 are logged as readable labels; any other value, such as 5, is logged as the
        // bare number.
        PushLog.debug(" openType:" + (openType == 1 ? "打开APP" : openType == 2 ? "打开activity" : openType == 3 ? "打开URL"
                : openType == 4 ? "无跳转逻辑" : openType));
        PushLog.debug(" openActivity:" + openActivity);
        PushLog.debug(" openUrl:" + openUrl);
        PushLog.debug("<-- onNotificationReceivedInApp ");
    }

    /**
     * 推送通知的回调方法
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
    }

    /**
     * 消息的回调
     *
     * @param cPushMessage
     */
    @Override
    protected void onMessage(Context context, CPushMessage cPushMessage) {
        PushLog.debug("--> onMessage ");
        // The null check lets a null message still produce both marker lines without reading title
        // or content.
        if (cPushMessage != null) {
            PushLog.debug(" title:" + cPushMessage.getTitle());
            PushLog.debug(" content:" + cPushMessage.getContent());
        }
        PushLog.debug("<-- onMessage ");
    }

    /**
     * 从通知栏打开通知的扩展处理
     *
     * @param context
     * @param title
     * @param summary
     * @param extraMap
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        // This callback only logs; unlike onNotificationOpened, nothing is dispatched.
        PushLog.debug("--> onNotificationClickedWithNoAction ");
        PushLog.debug(" title:" + title);
        PushLog.debug(" summary:" + summary);
        PushLog.debug(" extraMap:" + extraMap);
        PushLog.debug("<-- onNotificationClickedWithNoAction ");
    }

    /**
     * 通知删除回调
     *
     * @param messageId
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Only the message id is available for a removed notification, so nothing else is logged.
        PushLog.debug("--> onNotificationRemoved ");
        PushLog.debug(" messageId:" + messageId);
        PushLog.debug("<-- onNotificationRemoved ");
    }
}
