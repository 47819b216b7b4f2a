/*
 * Sends a task extension request (reason, task id and requested days) as a PUT to
 * mdTaskProgress/applyExtension. The outcome is written into the caller's LiveData as
 * LoadDataResult.error with code and message, or LoadDataResult.success with the returned data.
 */
package app.taskextension

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class TaskExtensionRepository : BaseRepository() {

    /**
     * One map belongs to each repository, and each call puts the same three keys into it,
     * replacing their earlier values.
     */
    private val params = ParamMap<String, Any>()

    fun applyExtension(
        reason: String,
        taskId: String,
        userDays: String,
        result: MutableLiveData<LoadDataResult<Any>>,
    ) {
        params.put("reason", reason)//申请原因
        params.put("taskId", taskId)//任务id
        params.put("userDays", userDays)// 申请期限
        Api.put(
            "mdTaskProgress/applyExtension",
            tag,
            params,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onFailure(code: Int, msg: String) {
                    // The result is assigned with setValue, so this callback has to run on the
                    // main thread.
                    result.value = LoadDataResult.error(code, msg)
                }

                override fun onSuccess(data: Any?) {
                    result.value = LoadDataResult.success(data)
                }
            }
        )
    }
}
