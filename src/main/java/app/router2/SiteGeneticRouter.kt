/*
 * Maps the genetic URI key to SiteGeneticActivity, adding a single entry to the map passed to
 * load.
 */
package app.router2

import com.zensavik.dia.site.genetic.SiteGeneticActivity
import com.lornerel.platform.yysrouter.IRouter

//中心遗传信息页面
class SiteGeneticRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/genetic", SiteGeneticActivity::class.java)
    }
}
