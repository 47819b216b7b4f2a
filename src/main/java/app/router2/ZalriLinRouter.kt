/*
 * Maps two finance URI keys, one under organization and one under ethical, to the same
 * ZalriLinActivity class.
 */
package app.router2

import com.zensavik.dia.site.finance.ZalriLinActivity
import com.lornerel.platform.yysrouter.IRouter

class ZalriLinRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/organization/finance", ZalriLinActivity::class.java)
        map?.put("yysapp://inner/site/ethical/finance", ZalriLinActivity::class.java)
    }
}
