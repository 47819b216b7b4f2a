package repository

import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import com.zensavik.dia.core.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The home page's data (adverts, entries, lives, messages).
 */
class HomeInfoRepository : BaseRepository() {

    /**
     * Runs on the IO dispatcher; failures never throw but end as an error result.
     */
    suspend fun getHomeInfo(): HttpResult<HomeInfoV5000Bean> = withContext(Dispatchers.IO) {
        try {
            val response = Api.synchronizationGet(HttpUrlList.HOME_V500_INFO, tag)
            if (response.code != 200) {
                response.close()
                return@withContext HttpResult.error<HomeInfoV5000Bean>(response.code, response.message)
            }
            val bodyStr = response.body?.string() ?: ""
            if (bodyStr.isEmpty()) return@withContext HttpResult.error<HomeInfoV5000Bean>(500)
            val httpResult = JSONObject(bodyStr)
            if (httpResult.getInt("status") != 0) {
                return@withContext HttpResult.error<HomeInfoV5000Bean>(httpResult.getInt("subCode"), httpResult.getString("subMessage"))
            }
            val dataBean: HomeInfoV5000Bean =
                GsonUtils.GSON.fromJson(httpResult.getString("data"), object : TypeToken<HomeInfoV5000Bean>() {}.type)
            HttpResult.success(dataBean)
        } catch (e: Exception) {
            YLogger.e("getHomeInfo error:" + e.message)
            HttpResult.error<HomeInfoV5000Bean>(500)
        }
    }
}
