/*
 * Makes twenty puts, all to SiteHomeActivity, so every key registered here opens the same home
 * screen; a null map leaves all of them out.
 */
package app.router2

import com.zensavik.dia.site.detail.SiteHomeActivity
import com.lornerel.platform.yysrouter.IRouter

//中心主页
class SiteHomeRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        // This first group carries "hospital_v_" forms of several names in the second group, such
        // as "hospital_v_baseinfo" beside "hospital_baseinfo"; both forms resolve to the same
        // class.
        map?.put("md_hospital_detail", SiteHomeActivity::class.java)
        map?.put("hospital_v_baseinfo", SiteHomeActivity::class.java)
        map?.put("hospital_v_site_ethic", SiteHomeActivity::class.java)
        map?.put("hospital_v_site_info", SiteHomeActivity::class.java)
        map?.put("hospital_v_department_list", SiteHomeActivity::class.java)
        map?.put("hospital_scibu_info", SiteHomeActivity::class.java)
        map?.put("hospital_files", SiteHomeActivity::class.java)
        map?.put("md_organization_sae", SiteHomeActivity::class.java)
        map?.put("hospital_trial_list", SiteHomeActivity::class.java)
        map?.put("doctor_list", SiteHomeActivity::class.java)


        map?.put("md_hospital_task", SiteHomeActivity::class.java)
        map?.put("hospital_finance", SiteHomeActivity::class.java)
        map?.put("hospital_site_info", SiteHomeActivity::class.java)
        map?.put("hospital_site_genetic", SiteHomeActivity::class.java)
        map?.put("hospital_site_ethic", SiteHomeActivity::class.java)
        map?.put("hospital_baseinfo", SiteHomeActivity::class.java)
        map?.put("hospital_department_list", SiteHomeActivity::class.java)
        map?.put("hospital_announcement", SiteHomeActivity::class.java)
        map?.put("hospital_identification", SiteHomeActivity::class.java)
        // "md_hospital_task" is also put above; a second put on a map key replaces the earlier
        // value, and since both values are the same class the map ends up with nineteen keys from
        // this router.
        map?.put("md_hospital_task", SiteHomeActivity::class.java)
    }
}
