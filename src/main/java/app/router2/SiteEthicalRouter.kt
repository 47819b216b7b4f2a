/*
 * Routes the key "hospital_ethics_meeting" to SiteEthicalInformationActivity by adding one entry
 * to the map given to load.
 */
package app.router2

import com.zensavik.dia.site.ethical.SiteEthicalInformationActivity
import com.lornerel.platform.yysrouter.IRouter

//中心下伦理信息
class SiteEthicalRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("hospital_ethics_meeting", SiteEthicalInformationActivity::class.java)
    }
}
