package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

/**
 * Records the opening of a doctor detail page.
 */
public class DoctorDetailJumper {

    public static void open(Context context, String doctorId, String source, String url) {
        EventBuilder.create(context, "doctor_detail", "研究者详情")
                .put("doctorId", doctorId, "研究者ID")
                .put("source", source, "来源")
                .put("url", url, "链接")
                .track();
    }
}
