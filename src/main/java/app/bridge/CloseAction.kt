/*
 * Finishes the hosting screen when the bridge asks to close; if the context is not an Activity the
 * call does nothing, and the JSON is never read.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class CloseAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        if (context is Activity) {
            context.finish()
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
