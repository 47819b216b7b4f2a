/*
 * Reports that the user has opened a notice. markRead first records a click event, then sends two
 * PUT requests keyed by the notice id: one to an action-log path and one to a read path. Only the
 * read request's success does further work, logging a close event and passing the server result to
 * the ObjectCallback held in listener. markRead and setListener both return this, so calls can be
 * chained from create.
 */
package app.notice;

import android.content.Context;

import com.zensavik.dia.common.bean.userinfo.NoticesBean;
import com.zensavik.dia.common.utils.HttpResult;
import com.zensavik.dia.core.net.Api;
import com.zensavik.dia.core.net.OnServerCallBack;

import app.analytics.EventBuilder;
import app.ui.listener.ObjectCallback;

public class NoticeReader {

    private Context context;

    private ObjectCallback listener;

    public NoticeReader(Context context) {
        this.context = context;
    }

    public static NoticeReader create(Context context) {
        return new NoticeReader(context);
    }

    /**
     * Builds one analytics event named by noticeType, with the notice's type and id as string
     * attributes, so the click and close events carry the same two attributes.
     */
    private void logNoticeAction(NoticesBean noticesBean, String noticeType) {
        // 埋点日志
        new EventBuilder(context).setEventName(noticeType)
                .put("attribute1", String.valueOf(noticesBean.noticeType))
                .put("attribute2", String.valueOf(noticesBean.id))
                .track();
    }

    public NoticeReader markRead(final NoticesBean noticesBean) {
        // 建立日志
        logNoticeAction(noticesBean, "notice_click");
        OnServerCallBack serverCallBack1 = new OnServerCallBack<HttpResult<Object>, Object>() {
            @Override
            public void onSuccess(Object o) {
            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }
        };
        Api.put("mdUserNotice/addActionLog/" + noticesBean.id, "NoticeReadUtils", null, serverCallBack1);

        OnServerCallBack serverCallBack = new OnServerCallBack<HttpResult<Object>, Object>() {

            @Override
            public void onSuccess(Object o) {
                // listener is read when this callback runs, not when markRead is called, so the
                // callback set through setListener at that moment is the one notified. A null
                // listener only skips the forwarding.
                logNoticeAction(noticesBean, "notice_close");
                if (listener != null) {
                    listener.onResult(o);
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMessage) {
            }
        };
        Api.put("mdUserNotice/read/" + noticesBean.id, "NoticeReadUtils", null, serverCallBack);
        return this;
    }

    public NoticeReader setListener(ObjectCallback listener) {
        this.listener = listener;
        return this;
    }
}
