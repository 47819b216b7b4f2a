package priroro

import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.priroro.PriroRoCheckBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import org.json.JSONObject
import repository.BaseRepository

/**
 * Checks an invitation code (copied from a share) with the server.
 */
class PriroRoRepository : BaseRepository() {

    /**
     * A blocking request that must not run on the main thread. Failures never throw: they end as
     * an error result without data.
     */
    fun checkCode(code: String): HttpResult<PriroRoCheckBean?> {
        try {
            val response = Api.synchronizationGet(HttpUrlList.INVITE_INVITECHECK + code, tag)
            if (response.code != 200) {
                response.close()
                return HttpResult.error(response.code, response.message)
            }
            val bodyStr = response.body?.string() ?: ""
            if (bodyStr.isEmpty()) return HttpResult.error(500)
            val httpResult = JSONObject(bodyStr)
            val status = httpResult.getInt("status")
            if (status != 0) return HttpResult.error(httpResult.getInt("subCode"), httpResult.getString("subMessage"))
            val dataBean: PriroRoCheckBean? =
                GsonUtils.GSON.fromJson(httpResult.getString("data"), object : TypeToken<PriroRoCheckBean>() {}.type)
            return HttpResult.success(dataBean)
        } catch (e: Exception) {
            YLogger.e("checkCode error:" + e.message)
            return HttpResult.error(500)
        }
    }
}
