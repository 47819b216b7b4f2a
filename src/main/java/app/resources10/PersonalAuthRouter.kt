/*
 * Registers the route key md_user_identification_log to PersonalAuthenticationActivity when the
 * router calls load with its route map.
 */
package app.resources10

import com.zensavik.dia.personalauthentication.activity.PersonalAuthenticationActivity
import com.lornerel.platform.yysrouter.IRouter

class PersonalAuthRouter :IRouter {
    override fun load(map: MutableMap<String, Class<*>>) {
        map["md_user_identification_log"] = PersonalAuthenticationActivity::class.java
    }
}
