/*
 * Registers one URI key under the organization path, mapped to
 * SiteOrganizationInformationActivity, in the route map given to load.
 */
package app.router2

import com.zensavik.dia.site.organization.SiteOrganizationInformationActivity
import com.lornerel.platform.yysrouter.IRouter

//中心下机构信息
class SiteOrganizationRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("yysapp://inner/site/organization/information", SiteOrganizationInformationActivity::class.java)
    }
}
