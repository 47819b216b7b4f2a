package pribefen

import collection.ParamMap
import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import repository.BaseRepository
import repository.postForResult

/**
 * The reasons for not taking an offer, and sending the one picked.
 */
class PribeFenRepository : BaseRepository() {
    suspend fun getDisregardedInfoList(): HttpResult<List<DisregardedInfoBean>> =
        postForResult(HttpUrlList.POST_APPLY_DISREGARDED_INFO, tag, ParamMap())

    suspend fun submitDisregardedInfo(code: String, source: String, remark: String, id: String): HttpResult<Any> {
        val params = ParamMap<String, Any>()
        params["id"] = id
        params["code"] = code
        params["source"] = source
        params["remark"] = remark
        return postForResult(HttpUrlList.POST_APPLY_DISREGARDED_SUBMIT, tag, params)
    }
}
