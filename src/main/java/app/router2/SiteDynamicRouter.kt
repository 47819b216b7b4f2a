/*
 * Maps the URI key for the site dynamic screen to SiteDynamicActivity in the given map.
 */
package app.router2

import com.zensavik.dia.site.dynamic.SiteDynamicActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteDynamicRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/dynamic", SiteDynamicActivity::class.java)
    }
}
