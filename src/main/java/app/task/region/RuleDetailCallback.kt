/*
 * Turns the outcome of a rule-detail request into a LoadDataResult: a parsed bean becomes a
 * success, and a server code with its message becomes an error.
 */
package app.task.region

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.OnServerCallBack

class RuleDetailCallback(
    private val liveData: MutableLiveData<LoadDataResult<TaskDetailBean>>
) : OnServerCallBack<HttpResult<TaskDetailBean>, TaskDetailBean>() {

    /**
     * This uses setValue, so it must be called on the main thread.
     */
    override fun onSuccess(bean: TaskDetailBean) {
        liveData.value = LoadDataResult.success(bean)
    }

    override fun onFailure(code: Int, msg: String) {
        liveData.value = LoadDataResult.error(code, msg)
    }
}
