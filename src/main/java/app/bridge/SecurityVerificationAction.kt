/*
 * Opens the "securityVerification" route with empty arguments whenever the bridge asks, ignoring
 * the JSON. Unlike the other routing actions, it does not catch an exception from openRoute, which
 * reaches the caller.
 */
package app.bridge

import android.content.Context
import app.router3.RouterJumpUtils
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class SecurityVerificationAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        RouterJumpUtils.openRoute(context, "securityVerification", "", "")
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
