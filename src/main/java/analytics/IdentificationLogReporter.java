package analytics;

import android.content.Context;

import com.lornerel.platform.yysrouter.RouterBean;

import app.analytics.EventBuilder;

/**
 * Records the opening of the identification log.
 */
public class IdentificationLogReporter {

    private final Context context;

    public IdentificationLogReporter(Context context) {
        this.context = context;
    }

    public void report(RouterBean routerBean) {
        EventBuilder.create(context, "md_user_identification_log", "认证记录")
                .put("source", routerBean.source, "来源")
                .track();
    }
}
