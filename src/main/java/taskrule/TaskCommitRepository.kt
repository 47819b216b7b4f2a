/*
 * Sends a task commit request and reports its progress through a LiveData owned by the caller. It
 * posts loading first, then the nested callback posts success with the returned RouterBean, or
 * error with the server code and message.
 */
package taskrule

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.platform.yysrouter.RouterBean
import collection.ParamMap
import repository.BaseRepository

class TaskCommitRepository : BaseRepository() {
    private val params: ParamMap<String?, Any?> = ParamMap<String?, Any?>()

    fun requestCommit(
        isQualification: Int,
        taskIds: List<Int>,
        relationId: Int,
        liveData: MutableLiveData<LoadDataResult<RouterBean?>?>
    ) {
        liveData.setValue(LoadDataResult.loading<RouterBean?>())
        // params is a reused field, so it is cleared before each request; relationId is sent under
        // the key ruleId.
        params.clear()
        params.put("isqualification", isQualification)
        params.put("ruleId", relationId)
        params.put("taskIds", taskIds)

        Api.post("mdTask/commit", tag(), params, TaskCommitCallback(liveData))
    }

    private class TaskCommitCallback(private val liveData: MutableLiveData<LoadDataResult<RouterBean?>?>) :
        OnServerCallBack<HttpResult<RouterBean?>?, RouterBean?>() {
        override fun onSuccess(bean: RouterBean?) {
            liveData.setValue(LoadDataResult.success<RouterBean?>(bean))
        }

        override fun onFailure(code: Int, msg: String) {
            liveData.setValue(LoadDataResult.error<RouterBean?>(code, msg))
        }
    }
}
