/*
 * Registers three route names in the given map: two names lead to FeedBackActivity, and one leads
 * to MyFeedBackListActivity.
 */
package app.common;

import com.zensavik.dia.feedback.FeedBackActivity;
import com.zensavik.dia.feedback.MyFeedBackListActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class FeedbackRouter implements IRouter {
    @Override
    public void load(Map<String, Class> routes) {
        // Two different keys map to the same screen, so either name opens FeedBackActivity.
        routes.put("my_feedback_enter", FeedBackActivity.class);
        routes.put("my_feedback_capture", FeedBackActivity.class);
        routes.put("md_feedback", MyFeedBackListActivity.class);
    }
}
