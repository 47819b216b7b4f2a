/*
 * Maps the single key "site_ia_info" to EvdaRoActivity when load receives a non-null map.
 */
package app.router2

import com.zensavik.dia.message.EvdaRoActivity
import com.lornerel.platform.yysrouter.IRouter

//智能消息页面
class EvdaRoRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("site_ia_info", EvdaRoActivity::class.java)
    }
}
