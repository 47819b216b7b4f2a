package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.DictGeneralBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import hospital.liveDataCallback
import org.json.JSONObject

/**
 * Entries of the general dictionary (dictGeneral/search by its code).
 */
class FilePreviewRepository : BaseRepository() {

    /**
     * The single-withdrawal limit of WeChat transfers: the name of the first entry.
     */
    suspend fun getWechatTransferLimit(): HttpResult<List<DictGeneralBean>> = searchDict("wechat_transfer_limit")

    /**
     * The file preview setting: the name of the first entry (FilePreviewViewModel previews nothing without it).
     */
    suspend fun fetchDictGeneral(): HttpResult<List<DictGeneralBean>> = searchDict("file_preview")

    /**
     * The tags a site comment can carry.
     */
    fun getDicts(result: MutableLiveData<LoadDataResult<List<DictGeneralBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params.put("searchKey", "hospital_comment_label")
        Api.post(HttpUrlList.DICTGENERAL_SEARCH, tag, params, liveDataCallback(result))
    }

    /**
     * Runs on the IO dispatcher; failures never throw but end as an error result.
     */
    private suspend fun searchDict(code: String): HttpResult<List<DictGeneralBean>> = withContext(Dispatchers.IO) {
        try {
            val params = ParamMap<String, Any>()
            params.put("searchKey", code)
            val response = Api.synchronizationPost(HttpUrlList.DICTGENERAL_SEARCH, params, tag)
            if (response.code != 200) {
                response.close()
                return@withContext HttpResult.error<List<DictGeneralBean>>(response.code, response.message)
            }
            val httpResult = JSONObject(response.body?.string() ?: "")
            if (httpResult.getInt("status") != 0) {
                return@withContext HttpResult.error<List<DictGeneralBean>>(httpResult.optInt("subCode"), httpResult.optString("subMessage"))
            }
            val list: List<DictGeneralBean>? =
                GsonUtils.GSON.fromJson(httpResult.optString("data"), object : TypeToken<List<DictGeneralBean>>() {}.type)
            HttpResult.success(list)
        } catch (e: Exception) {
            YLogger.e("searchDict $code error:" + e.message)
            HttpResult.error<List<DictGeneralBean>>(500)
        }
    }
}
