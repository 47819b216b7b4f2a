/*
 * Adds two route keys to the map passed to load, each mapped to WebViewActivity; put replaces any
 * earlier entry.
 */
package app.route;

import com.zensavik.dia.module.webview.WebViewActivity;
import com.lornerel.platform.yysrouter.IRouter;

import java.util.Map;

public class WebRouteTable implements IRouter {
    @Override
    public void load(Map<String, Class> map) {
        map.put("md_web", WebViewActivity.class);
        map.put("trial_detail",WebViewActivity.class);
    }
}
