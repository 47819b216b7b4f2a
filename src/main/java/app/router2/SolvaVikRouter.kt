/*
 * Registers the trial list under the plain key "site_trial" and its search screen under a URI key,
 * one activity each.
 */
package app.router2

import com.zensavik.dia.site.trial.SolvaVikListActivity
import com.zensavik.dia.site.trial.SolvaVikSearchActivity
import com.lornerel.platform.yysrouter.IRouter

//项目列表
class SolvaVikRouter : IRouter {
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("site_trial", SolvaVikListActivity::class.java)
        map?.put("yysapp://inner/site/trial/search", SolvaVikSearchActivity::class.java)
    }
}
