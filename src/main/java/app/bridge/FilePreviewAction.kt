/*
 * Opens the in-app file preview route for a URL sent by the bridge, passing a FilePreviewBean
 * serialised to JSON by GsonUtils as the route argument. The bean's from field records whether the
 * request carries a task id or a task rule id.
 */
package app.bridge

import android.content.Context
import android.text.TextUtils
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

class FilePreviewAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) {
        val filename = getStringParam(json, "filename")
        val url = getStringParam(json, "url")
        val taskId = getStringParam(json, "taskId")
        val taskRuleId = getStringParam(json, "taskRuleId")
        val fileImg = getStringParam(json, "fileImg")

        // With no URL there is nothing to preview, so the method returns before any bean is built
        // or route opened.
        if (TextUtils.isEmpty(url)) return
        val bean = FilePreviewBean(filename, url, fileImg)
        bean.taskId = taskId
        bean.taskRuleId = taskRuleId
        // taskId takes precedence, so a payload with both ids gets "md_task_detail". With neither
        // id, from keeps the bean's default.
        if (!TextUtils.isEmpty(taskId)) {
            bean.from = "md_task_detail"
        } else if (!TextUtils.isEmpty(taskRuleId)) {
            bean.from = "md_task_rule_detail"
        }
        // Only the route call is guarded; the parameter reads above catch their own errors and
        // return defaults.
        try {
            RouterJumpUtils.openRoute(
                context,
                "yysapp://inner/site/file/preview",
                GsonUtils.toJson(bean), ""
            )
        } catch (e: Exception) {
            YLogger.e("$context ${FilePreviewAction::class.java.simpleName} error:${e.message}")
        }
    }

    override fun resolve(context: Context, json: JSONObject?): String {
        return super.resolve(context, json)
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
