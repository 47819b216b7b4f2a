/*
 * Requests one page of hospitals matching a search key for a rule and reports the outcome through
 * the caller's LiveData. It posts loading first, then success with the returned list, which may be
 * null, or error with the code and message.
 */
package taskrule

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class TaskRuleSearchRepository : BaseRepository() {
    private val params: ParamMap<String?, Any?> = ParamMap<String?, Any?>()

    fun searchHospitals(
        pages: Int,
        searchKey: String,
        ruleId: Int,
        liveData: MutableLiveData<LoadDataResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?>
    ) {
        liveData.setValue(LoadDataResult.loading<kotlin.collections.MutableList<TaskRuleListBean?>?>())

        // The reused params map is cleared so keys from an earlier search never carry over. Page
        // size is fixed at 20, and pages carries the requested page number.
        params.clear()
        params.put("pageSize", 20)
        params.put("pages", pages)
        params.put("searchKey", searchKey)

        // The rule id goes in the path, not the body: ruleId 12 posts to
        // mdTask/ruleSearchKeyHospitalList/12.
        Api.post(
            "mdTask/ruleSearchKeyHospitalList/$ruleId",
            tag(),
            params,
            SearchResultCallback(liveData)
        )
    }

    private class SearchResultCallback(private val liveData: MutableLiveData<LoadDataResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?>) :
        OnServerCallBack<HttpResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?, kotlin.collections.MutableList<TaskRuleListBean?>?>() {
        override fun onSuccess(bean: MutableList<TaskRuleListBean?>?) {
            liveData.setValue(LoadDataResult.success<kotlin.collections.MutableList<TaskRuleListBean?>?>(bean))
        }

        override fun onFailure(code: Int, msg: String) {
            liveData.setValue(LoadDataResult.error<kotlin.collections.MutableList<TaskRuleListBean?>?>(
                code,
                msg
            ))
        }
    }
}
