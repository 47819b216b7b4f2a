/*
 * Fills the map the router passes to load, binding two string route keys to the activity classes
 * they open.
 */
package routing;

import com.zensavik.dia.module.researcher.DoctorTrialListActivity;
import com.zensavik.dia.module.webview.WebViewActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class RouteTable implements IRouter {
    @Override
    public void load(Map<String, Class> routes) {
        // The doctor_detail key opens the general web view activity.
        routes.put("doctor_detail", WebViewActivity.class);
        routes.put("trial_list", DoctorTrialListActivity.class);
    }

}
