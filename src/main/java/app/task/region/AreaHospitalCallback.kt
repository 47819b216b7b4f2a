/*
 * Turns the outcome of a request for a rule's area hospitals into a LoadDataResult: a parsed bean
 * becomes a success, and a server code with its message becomes an error.
 */
package app.task.region

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailAllRuleBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.OnServerCallBack

class AreaHospitalCallback(
    private val liveData: MutableLiveData<LoadDataResult<TaskDetailAllRuleBean>>
) : OnServerCallBack<HttpResult<TaskDetailAllRuleBean>, TaskDetailAllRuleBean>() {

    /**
     * This uses setValue, so it must run on the main thread or LiveData throws.
     */
    override fun onSuccess(bean: TaskDetailAllRuleBean) {
        liveData.value = LoadDataResult.success(bean)
    }

    override fun onFailure(code: Int, msg: String) {
        liveData.value = LoadDataResult.error(code, msg)
    }
}
