/*
 * Opens the app-version-info internal route each time the bridge action is executed and ignores
 * the JSON arguments; resolve and bindRouter just call the interface defaults.
 */
package app.bridge

import android.content.Context
import app.router3.RouterJumpUtils
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class AppVersionAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        try {
            RouterJumpUtils.openRoute(context, "inner_router_get_app_version_info")
        } catch (e: Exception) {
            // A routing failure only prints the stack trace, so the web side gets no error signal.
            e.printStackTrace()
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
