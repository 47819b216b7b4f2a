/*
 * Exposes native functions to the page in a WebView through @JavascriptInterface methods, which
 * the WebView calls on its own background thread, not the UI thread. Messages arrive as JSON text.
 * getMessage and appAlert look up a router action by a type field and pass it the nested data
 * object. postMessage opens a native route described by a RouterBean, and webEvent forwards
 * analytics. routerBean describes the page hosting the WebView; webView is only used to switch
 * over-scrolling.
 */
package app.resource

import app.analytics.EventBuilder
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.webkit.JavascriptInterface
import app.bridge.IParametersResolver
import app.bridge.RouterActionFactory
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.AbstractLorneRelJsToAndroid
import com.lornerel.platform.yysui.yyswebview.LorneRelWebView
import org.json.JSONObject
import app.router3.RouterJumpUtils
import java.util.HashMap

class JsToAndroidBridge(
    context: Context,
    private val routerBean: RouterBean? = null,
    private val webView: LorneRelWebView? = null
) : AbstractLorneRelJsToAndroid(context) {

    /**
     * H5 调用 原生功能
     */
    @JavascriptInterface
    fun getMessage(message: String): String {
        YLogger.d("JsToAndroid--getMessage: $message")
        var result = ""
        // Empty input returns "" without parsing.
        if (TextUtils.isEmpty(message)) {
            return result
        }
        try {
            val json = JSONObject(message)
            // A missing dataType throws and is caught below, so the page receives "".
            val dataType = json.getString("dataType")
            //DataType 是lockBodyScroll时需要锁定webView滚动
            if (webView != null && dataType == "lockBodyScroll") {
                // The two scroll types only change the over-scroll mode and still continue to the
                // action lookup below.
                webView.setOverScrollMode(View.OVER_SCROLL_NEVER)
                //DataType 是enableBodyScroll时需要开启webView滚动
            } else if (webView != null && dataType == "enableBodyScroll") {
                webView.setOverScrollMode(View.OVER_SCROLL_ALWAYS)
            }
            // An unknown dataType yields no action and leaves result as "". A missing data object
            // throws, and a null return from resolve also becomes "".
            RouterActionFactory.getInstance().createAction(dataType)?.apply {
                //执行路由方法 获取返回的数据
                result = this.resolve(context, json.getJSONObject("data")) ?: ""
            }
            YLogger.d("JsToAndroid--getMessage: result:$result")
        } catch (e: Exception) {
            YLogger.d("JsToAndroid--getMessage: Exception:${e.message}")
        }
        // Every failure ends as "", so the page cannot tell an error from an empty answer.
        return result
    }

    /**
     * H5 调用 原生功能
     */
    @JavascriptInterface
    fun appAlert(content: String) {
        YLogger.d("JsToAndroid--appAlert: $content")
        // appAlert returns to JavaScript at once; parsing and the action run inside the posted
        // block, so errors there are only logged.
        RouterActionFactory.getInstance().postOnMain {
            try {
                val json = JSONObject(content)
                val type = json.getString("type")
                val router: IParametersResolver? = RouterActionFactory.getInstance().createAction(type)
                // The hosting page's route is bound before execute, so the action can see which
                // page raised the alert.
                router?.bindRouter(routerBean)
                router?.execute(context, json.getJSONObject("data"))
            } catch (e: Exception) {
                YLogger.d("JsToAndroid--appAlert: Exception:${e.message}")
            }
        }
    }

    /**
     * 获取设备状态栏高度
     */
    @JavascriptInterface
    fun getNativeStatusBarHeight(): Int {
        val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValueUnitDp()
        YLogger.d("JsToAndroid--getNativeStatusBarHeight:$statusBarHeight")
        return statusBarHeight
    }

    /**
     * 为H5页面提供Token和通信标识(如版本号、accessToken等)
     */
    @JavascriptInterface
    fun h5GetNativeParameter(routingType: String): String {
        YLogger.d("JsToAndroid--h5GetNativeParameter: $routingType")
        val map = HashMap<String, String>(3)
        // An empty routingType only blanks accessToken; the other three entries are the same in
        // both branches. The result is JSON such as
        // {"accessToken":"","version":…,"app-type":"android","safe-area-top":"24"}.
        if (TextUtils.isEmpty(routingType)) {
            map["accessToken"] = ""
            map["version"] = GlobalData.VERSION_NAME
            map["app-type"] = "android"
            map["safe-area-top"] = ScreenUtils.getStatusBarHeightWithDefaultValueUnitDp().toString()
        } else {
            map["accessToken"] = GlobalData.getInstance().accessToken
            map["version"] = GlobalData.VERSION_NAME
            map["app-type"] = "android"
            map["safe-area-top"] = ScreenUtils.getStatusBarHeightWithDefaultValueUnitDp().toString()
        }
        return GsonUtils.toJson(map)
    }

    /**
     * WebView页面一个不太复杂的点击事件跳转处理
     */
    @JavascriptInterface
    fun postMessage(json: String?) {
        YLogger.d("JsToAndroid--postMessage: $json")
        if (json.isNullOrEmpty()) return
        try {
            var isNeedFinish = false
            // A null parse result returns quietly, while malformed JSON throws and is logged
            // below.
            val bean: RouterBean = GsonUtils.fromJson(json, RouterBean::class.java) ?: return
            //根据当前页面的路由信息构建跳转参数
            val targetJump = routerBean?.routingType.let {
                if (it.isNullOrEmpty()) "" else it
            }.let {
                val routingParameter = routerBean?.routingParameter.let { param ->
                    if (param.isNullOrEmpty()) "" else param
                }
                val url = routerBean?.url.let { param1 ->
                    if (param1.isNullOrEmpty()) "" else param1
                }
                RouterJumpUtils.buildRouterJson(it, routingParameter, url)
            }
            // 去除路由类型首尾空白
            bean.routingType = bean.routingType?.trim()
            //兼容新的用户身份识别路由，跳转后关闭当前页面
            if (TextUtils.equals(bean.routingType, "md_user_identification_log_new")) {
                // The new identification route is opened under the old name, and the current page
                // is marked to close afterwards.
                bean.routingType = "md_user_identification_log";
                isNeedFinish = true;
            }
            //打开跳转
            RouterJumpUtils.openRoute(
                context,
                bean.routingType,
                bean.routingParameter,
                bean.url,
                targetJump
            )

            //页面跳转请求关闭
            if (isNeedFinish) {
                // The page closes only after openRoute, and only when the context is an Activity;
                // otherwise the new route simply opens on top.
                if (context is Activity) {
                    (context as Activity).finish();
                }
            }

        } catch (e: Exception) {
            YLogger.e("JsToAndroid--postMessage: Exception:${e.message}")
        }
    }

    /**
     * 事件统计
     */
    @JavascriptInterface
    fun webEvent(msg: String) {
        YLogger.d("JsToAndroid--webEvent: $msg")
        // An empty message or empty eventId drops the event silently.
        if (TextUtils.isEmpty(msg)) return;
        try {
            val json = JSONObject(msg)
            val eventId: String = json.getString("eventId")
            if (TextUtils.isEmpty(eventId)) return;
            val eventBuilder = EventBuilder.createForEvent(context, eventId)
            // A missing attribute object throws before track, so the whole event is lost. Every
            // key found is copied into the builder.
            json.getJSONObject("attribute").apply {
                for (i in keys()) {
                    eventBuilder.put(i, getString(i), "")
                }
            }
            eventBuilder.track()
        } catch (e: Exception) {
            YLogger.d("webEvent error:" + e.message)
        }
    }
}
