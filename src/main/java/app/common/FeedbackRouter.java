/*
 * Opens the feedback screen with routing details. Every overload passes its values to the
 * five-argument startFeedback. That method packs them into a RouterBean, hands the bean to
 * FeedBackActivity under the "RouterBean" extra, and then sets a right-in, left-out transition.
 * The shorter overloads fill any string they lack with "".
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zensavik.dia.feedback.FeedBackActivity;
import com.lornerel.platform.yysrouter.RouterBean;

import feedback.FeedbackService;

public class FeedbackRouter implements FeedbackService {

    @Override
    public void startFeedback(Context context, String routingType, String routingParameter, String url, String feedbackParameter) {
        RouterBean routerBean = new RouterBean();
        routerBean.routingType = routingType;
        routerBean.routingParameter = routingParameter;
        routerBean.url = url;
        // feedbackParameter is stored in the bean's content field, not in a field of its own name.
        routerBean.content = feedbackParameter;
        Intent intent = new Intent(context, FeedBackActivity.class);
        intent.putExtra("RouterBean", routerBean);
        // context must be an Activity, because the cast on the next line runs after startActivity.
        // Any other Context is asked to start the screen and then throws ClassCastException.
        context.startActivity(intent);
        ((Activity)context).overridePendingTransition(AnimResources.right_in, AnimResources.left_out);

    }

    @Override
    public void startFeedback(Context context, String routingType, String routingParameter, String url) {
        startFeedback(context, routingType, routingParameter, url, "");
    }

    @Override
    public void startFeedback(Context context, String routingType, int routingParameter) {
        // Concatenation turns the int into text, so 7 becomes "7". url stays "" here, unlike the
        // overload that also takes a url.
        startFeedback(context, routingType, "" + routingParameter, "", "");
    }

    @Override
    public void startFeedback(Context context, String routingType, String routingParameter) {
        startFeedback(context, routingType, routingParameter, "", "");
    }

    @Override
    public void startFeedback(Context context, String routingType) {
        startFeedback(context, routingType, "", "", "");
    }

    @Override
    public void startFeedback(Context context, String routingType, int routingParameter, String url) {
        startFeedback(context, routingType, "" + routingParameter, url, "");
    }
}
