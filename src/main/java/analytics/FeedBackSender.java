package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * Reports a sent feedback: the page it is about, its type and text.
 */
public class FeedBackSender {
    private final Context context;

    public FeedBackSender(Context context) {
        this.context = context;
    }

    public void send(String routingType, String routingParameter, String typeName, String content) {
        EventBuilder.create(context, "feedbackSubmit", "意见反馈提交")
                .put("routingType", routingType, "反馈页面")
                .put("routingParameter", routingParameter, "页面参数")
                .put("feedbackType", typeName, "反馈类型")
                .put("content", content, "反馈内容")
                .track();
    }
}
