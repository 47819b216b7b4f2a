/*
 * Shows a centred toast with the bridge's "message" text; a missing message becomes an empty
 * string, which is still passed to ToastUtils.
 */
package app.bridge

import android.content.Context
import com.zensavik.dia.common.utils.ToastUtils
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class ToastAction : IParametersResolver {
    override fun execute(context: Context, json: JSONObject?) {
        ToastUtils.showCenterToast(context, getStringParam(json, "message"))
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
