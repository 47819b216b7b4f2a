package feedback;

import android.content.Context;

/**
 * Opens the feedback page for the page the user is on, described by its route.
 */
public interface FeedbackService {

    void startFeedback(Context context, String routingType, String routingParameter, String url, String feedbackParameter);

    void startFeedback(Context context, String routingType, String routingParameter, String url);

    void startFeedback(Context context, String routingType, int routingParameter);

    void startFeedback(Context context, String routingType, String routingParameter);

    void startFeedback(Context context, String routingType);

    void startFeedback(Context context, String routingType, int routingParameter, String url);
}
