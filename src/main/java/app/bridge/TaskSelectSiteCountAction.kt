/*
 * Answers a bridge query with how many task ids are saved in the local database for a rule and the
 * current user. Only resolve does any work; execute is a no-op, so callers must use resolve. The
 * count is returned as a decimal string. An empty string stands for a missing rule id, no record,
 * an empty id list or a failed query.
 */
package app.bridge

import android.content.Context
import android.text.TextUtils
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ListUtil
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.storage.DBManager
import com.zensavik.dia.storage.RecordTaskDao
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

/**
 * 返回保存的站点数量
 */
class TaskSelectSiteCountAction : IParametersResolver {

    override fun execute(context: Context, json: JSONObject?) = Unit

    override fun resolve(context: Context, json: JSONObject?): String {
        val ruleId = getStringParam(json, "ruleId")
        if (TextUtils.isEmpty(ruleId)) return ""

        try {
            // unique() returns null when nothing matches and throws when several records match the
            // rule and user; the catch turns a throw into "".
            val recordTask = DBManager.getInstance(context).daoSession.recordTaskDao.queryBuilder()
                .where(
                    RecordTaskDao.Properties.RuleId.eq(ruleId),
                    RecordTaskDao.Properties.UserId.eq(GlobalData.getInstance().userId)
                )
                .build().unique()

            if (recordTask != null && ListUtil.isNotEmpty(recordTask.taskIds)) {
                // A record with three task ids returns "3"; an empty id list returns "" rather
                // than "0".
                return "${recordTask.taskIds.size}"
            }
        } catch (e: Exception) {
            YLogger.e("$context ${TaskSelectSiteCountAction::class.java.simpleName} error:${e.message}")
        }
        return ""
    }

    override fun bindRouter(bean: RouterBean?) {
        super.bindRouter(bean)
    }
}
