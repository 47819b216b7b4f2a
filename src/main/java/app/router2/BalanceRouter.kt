/*
 * Registers one route key, "my_money", mapping it to BalanceActivity in the map passed to load.
 */
package app.router2

import com.zensavik.dia.user.balance.BalanceActivity
import com.lornerel.platform.yysrouter.IRouter

class BalanceRouter :  IRouter{
    override fun load(map: MutableMap<String, Class<*>>?) {
        map?.put("my_money", BalanceActivity::class.java)
    }
}
