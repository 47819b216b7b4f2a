/*
 * Routes the key "md_user_freelance" to UserCooperationIntentionActivity; with a null map, load
 * adds nothing and returns.
 */
package app.router2

import com.zensavik.dia.cooperation.intention.UserCooperationIntentionActivity
import com.lornerel.platform.yysrouter.IRouter

//协作意愿卡
class UserCooperationRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("md_user_freelance", UserCooperationIntentionActivity::class.java)

    }
}
