/*
 * Launches WatcherActivity with one image URL from the bridge JSON, stored under the
 * "watcher_avatar" extra. bindRouter keeps the RouterBean in a field.
 */
package app.bridge

import android.content.Context
import android.content.Intent
import android.util.Log
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.yyswebview.WatcherActivity
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class WatcherImagePreviewAction : IParametersResolver {

    private var routerBean: RouterBean? = null

    override fun execute(context: Context, json: JSONObject?) {
        try {
            Log.d("123PreView",json.toString())
            val intent = Intent(context, WatcherActivity::class.java)
            // getString throws when "url" is missing, so no activity starts; a null json instead
            // puts a null extra and the activity still launches.
            intent.putExtra("watcher_avatar", json?.getString("url"))
            context.startActivity(intent)
        } catch (e: Exception) {
            YLogger.e("$context ${WatcherImagePreviewAction::class.java.simpleName} error:${e.message}")
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
        routerBean = bean
    }
}
