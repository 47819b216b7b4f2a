/*
 * Holds JavaScript URL templates for a WebView to evaluate, exposed to Java as plain mutable
 * static fields. It also builds the postMessage call from a JSON payload.
 */
package app.resource

import com.zensavik.dia.common.utils.YLogger
import java.util.Locale

object JsScripts {
    /**
     * 获取分享文案的执行脚本
     */
    @JvmField
    var WX_SHARE_MESSAGE_SCRIPT = "javascript:getWxShareMessage()"

    /**
     * 取消任务申请
     */
    @JvmField
    var TASK_APPLY_CANCEL_SCRIPT = "javascript:taskApplyCancel()"
    /**
     * 刷新任务规则详情
     */
    @JvmField
    var TASK_RULE_DETAIL_SCRIPT = "javascript:refreshTaskRuleDetail(%d)"

    /**
     * 路由刷新
     */
    @JvmField
    var ROUTER_RELOAD_SCRIPT = "javascript:routerReload()"


    /**
     * JS DATA数据发布
     */
    @JvmField
    var POST_MESSAGE_SCRIPT = "javascript:postMessage(`%s`,\"*\")"

    /**
     * 构建JS DATA数据发布脚本
     *
     * @param json json格式的字符串（作为参数）
     * @return 返回js执行脚本，参数为空或构建失败时返回空字符串
     */
    fun buildPostMessageScript(json: String?): String {
        // Null gives an empty script rather than formatting the text null into the call.
        if (json == null) return ""
        return try {
            // The JSON is inserted verbatim between backticks with target origin "*". For example,
            // {"a":1} gives javascript:postMessage(`{"a":1}`,"*").
            String.format(Locale.CHINA, POST_MESSAGE_SCRIPT, json)
        } catch (e: java.lang.Exception) {
            // Format errors are logged and answered with the same empty string as null input.
            YLogger.e("${JsScripts::class.java.simpleName}:$e")
            ""
        }
    }
}
