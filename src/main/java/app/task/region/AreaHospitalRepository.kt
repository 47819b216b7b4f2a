/*
 * Builds the paged request for a rule's hospitals in one province and posts it. It publishes
 * loading first and leaves the final success or error to AreaHospitalCallback.
 */
package app.task.region

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailAllRuleBean
import com.zensavik.dia.core.net.Api
import collection.ParamMap
import repository.BaseRepository

class AreaHospitalRepository : BaseRepository() {

    private val params = ParamMap<String, Any>()

    fun loadAreaHospitals(
        pages: Int,
        ruleId: Int,
        provinceId: Int,
        liveData: MutableLiveData<LoadDataResult<TaskDetailAllRuleBean>>
    ) {
        liveData.value = LoadDataResult.loading()

        // The map is reused across calls, so clearing it drops keys left over from the previous
        // request.
        params.clear()
        // The page size is fixed at 20, and only the page number varies per call.
        params["pageSize"] = 20
        params["pages"] = pages
        params["ruleId"] = ruleId
        params["provinceId"] = provinceId

        Api.post(
            "mdTask/ruleAreaHospitalList",
            tag(),
            params,
            AreaHospitalCallback(liveData)
        )
    }
}
