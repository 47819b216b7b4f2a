/*
 * Posts a rule-detail request with the rule id in the path. It sets the LiveData to loading first,
 * then leaves success or error to RuleDetailCallback.
 */
package app.task.region

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import com.zensavik.dia.core.net.Api
import collection.ParamMap
import repository.BaseRepository

class RuleDetailRepository : BaseRepository() {

    private val params = ParamMap<String, Any>()

    fun loadRuleDetail(
        ruleId: String,
        liveData: MutableLiveData<LoadDataResult<TaskDetailBean>>
    ) {
        liveData.value = LoadDataResult.loading()

        // The shared map is cleared so that no earlier keys leak into this request.
        params.clear()
        // The paging values are fixed, so this request always asks for page 1 with 20 entries.
        params["pageSize"] = 20
        params["pages"] = 1

        Api.post(
            "mdTask/ruleDetail/$ruleId",
            tag(),
            params,
            RuleDetailCallback(liveData)
        )
    }
}
