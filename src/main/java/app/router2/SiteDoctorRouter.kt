/*
 * Registers the doctor list under a plain key and the doctor search under a URI key; both keys go
 * into the same map.
 */
package app.router2

import com.zensavik.dia.site.doctor.SiteDoctorActivity
import com.zensavik.dia.site.doctor.SiteDoctorSearchActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteDoctorRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("site_doctor", SiteDoctorActivity::class.java)
        map?.put("yysapp://inner/site/doctor/search", SiteDoctorSearchActivity::class.java)
    }
}
