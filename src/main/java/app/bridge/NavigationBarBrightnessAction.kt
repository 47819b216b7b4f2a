/*
 * Sets the Activity's status bar appearance from a "brightness" string sent by the bridge;
 * contexts that are not an Activity are ignored.
 */
package app.bridge

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class NavigationBarBrightnessAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        val brightness = getStringParam(json, "brightness")

        if (context is Activity) {
            // An empty value or "dark" passes true as the light-status-bar flag; any other value,
            // such as "light", passes false. The comparison is case-sensitive, so "Dark" counts as
            // another value.
            val lightStatusBar =
                TextUtils.isEmpty(brightness) || TextUtils.equals(brightness, "dark")
            SystemUtils.setAndroidNativeLightStatusBar(context, lightStatusBar)
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }

}
