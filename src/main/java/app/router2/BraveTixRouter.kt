/*
 * Fills the route map passed to load with three URI-style keys, each mapped to the activity class
 * that opens for it.
 */
package app.router2

import com.zensavik.dia.site.record.SiteDepartmentDetailActivity
import com.zensavik.dia.site.record.BraveTixActivity
import com.zensavik.dia.site.record.BraveTixHistoryActivity
import com.lornerel.platform.yysrouter.IRouter

class BraveTixRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/record", BraveTixActivity::class.java)
        map?.put("yysapp://inner/site/record/history", BraveTixHistoryActivity::class.java)
        // A null map skips all three puts, since each one uses a safe call.
        map?.put("yysapp://inner/site/department/detail", SiteDepartmentDetailActivity::class.java)
    }
}
