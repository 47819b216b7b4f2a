/*
 * Adds one entry linking the epidemic information URI key to SiteEpidemicInformationActivity;
 * nothing is added when the map is null.
 */
package app.router2

import com.zensavik.dia.site.epidemic.SiteEpidemicInformationActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteEpidemicRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/epidemic/information", SiteEpidemicInformationActivity::class.java)
    }
}
