package repository

import collection.ParamMap
import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerShareInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult

/**
 * The poster and mini-program data for sharing a staffing offer.
 */
class ShareInfoRepository : BaseRepository() {
    suspend fun fetchShareInfo(taskId: String): HttpResult<MixedSupplyOfManpowerShareInfoBean> {
        val params = ParamMap<String, Any>()
        params["id"] = taskId
        return postForResult(HttpUrlList.POST_APPLY_sharePosterUrl, tag, params)
    }
}
