/*
 * Maps the SAE URI key to SiteSaeActivity when load is given a non-null map.
 */
package app.router2

import com.zensavik.dia.site.sae.SiteSaeActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteSaeRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/sae", SiteSaeActivity::class.java)
    }
}
