package analytics;

import android.content.Context;

import app.analytics.EventBuilder;
import storage.SpUtils;

/**
 * Records the site comment screen's events (page opened, tag chosen) and keeps the last sent
 * comment form per site.
 */
public class AnalyticsViewModel {

    private final Context context;

    public AnalyticsViewModel(Context context) {
        this.context = context;
    }

    public void trackPageView(String siteId) {
        EventBuilder.create(context, "siteCommentWrite", "中心评价")
                .put("siteId", siteId, "中心ID")
                .track();
    }

    public void trackTagSelected(String siteId, String tagName) {
        EventBuilder.create(context, "siteCommentTag", "中心评价标签")
                .put("siteId", siteId, "中心ID")
                .put("tag", tagName, "标签")
                .track();
    }

    public void saveDraft(String siteId, String formJson) {
        SpUtils.put("site_comment_draft_" + siteId, formJson);
    }
}
