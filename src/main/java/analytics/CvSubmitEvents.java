/*
 * Records a basic CV submission through a Context-based EventBuilder event, storing the name and
 * phone under the generic keys attribute1 and attribute2.
 */
package analytics;

import android.content.Context;

import app.analytics.EventBuilder;

public class CvSubmitEvents {

    public static void logCvSubmit(Context context, String name, String phone) {
        EventBuilder.create(context, "my_basic_cv_submit", "")
                .put("attribute1", name, "")
                .put("attribute2", phone, "")
                .track();
    }
}
