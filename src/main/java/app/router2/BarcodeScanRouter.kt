/*
 * Adds the key "inner_scan_login" to the given route map, pointing at BarcodeScanActivity; a null
 * map adds nothing.
 */
package app.router2

import com.zensavik.dia.scan.BarcodeScanActivity
import com.lornerel.platform.yysrouter.IRouter

class BarcodeScanRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("inner_scan_login", BarcodeScanActivity::class.java)
    }
}
