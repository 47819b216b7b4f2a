package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * Records the opening of a trial detail page.
 */
public class TrialDetailJumper {

    public static void open(Context context, String trialId, String source, String url) {
        EventBuilder.create(context, "trial_detail", "试验详情")
                .put("trialId", trialId, "试验ID")
                .put("source", source, "来源")
                .put("url", url, "链接")
                .track();
    }
}
