package repository

import collection.ParamMap
import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerDetailBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult

/**
 * A staffing offer by its id.
 */
class TaskRepository : BaseRepository() {
    suspend fun fetchTaskDetail(taskId: String): HttpResult<MixedSupplyOfManpowerDetailBean> {
        val params = ParamMap<String, Any>()
        params["id"] = taskId
        return postForResult(HttpUrlList.POST_APPLY_INFO, tag, params)
    }
}
