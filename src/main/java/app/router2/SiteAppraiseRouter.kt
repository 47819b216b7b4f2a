/*
 * Registers two URI keys, the base appraise path and its replay sub-path, each mapped to its own
 * activity class.
 */
package app.router2

import com.zensavik.dia.site.apprise.SiteAppraiseActivity
import com.zensavik.dia.site.apprise.SiteAppraiseReplayActivity
import com.lornerel.platform.yysrouter.IRouter

class SiteAppraiseRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/appraise", SiteAppraiseActivity::class.java)
        map?.put("yysapp://inner/site/appraise/replay", SiteAppraiseReplayActivity::class.java)
    }
}
