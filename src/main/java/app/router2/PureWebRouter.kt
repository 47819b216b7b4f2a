/*
 * Points four different keys at the same PureWebViewActivity class, so each of them resolves to
 * that one screen.
 */
package app.router2

import com.zensavik.dia.web.PureWebViewActivity
import com.lornerel.platform.yysrouter.IRouter

class PureWebRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("task_list_v390", PureWebViewActivity::class.java)
        map?.put("md_web_v390", PureWebViewActivity::class.java)
        map?.put("my_sign_v390", PureWebViewActivity::class.java)
        map?.put("my_task_mine_v390", PureWebViewActivity::class.java)
    }
}
