/*
 * Fetches the detail page URL for a task or a task rule and publishes it through a LiveData the
 * caller supplies. loadDetail picks the endpoint from routingType, and the private loader posts a
 * loading state and issues a GET. A callback created for each request later posts either success
 * with the URL or an error with the server code and message. Because every state goes through
 * postValue, these methods may be called from any thread.
 */
package app.task.viewmodel

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.Task3730DetailBean
import com.zensavik.dia.common.bean.TaskRelu3730DetailBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

class TaskDetailLoader : BaseRepository() {

    fun loadDetail(routingType: String, routingParameter: String, liveData: MutableLiveData<LoadDataResult<String>>) {
        // Rule detail routes load the rule; every other route loads the task
        if (TextUtils.equals(routingType, "md_task_rule_detail")) {
            loadRuleDetail(routingParameter, liveData)
        } else {
            loadTaskDetail(routingParameter, liveData)
        }
    }

    private fun loadRuleDetail(routingParameter: String, liveData: MutableLiveData<LoadDataResult<String>>) {
        // Loading is posted before the request. postValue delivers only the latest pending value,
        // so a very fast response can replace it before observers see it.
        liveData.postValue(LoadDataResult.loading())

        // The parameter is appended as is, so a parameter of "42" gives RULE_DETAIL followed by
        // "42".
        val url = HttpUrlList.RULE_DETAIL + routingParameter
        Api.get(url, tag(), RuleDetailCallback(liveData))
    }

    private fun loadTaskDetail(routingParameter: String, liveData: MutableLiveData<LoadDataResult<String>>) {
        liveData.postValue(LoadDataResult.loading())

        val url = HttpUrlList.TASK_DETAIL + routingParameter
        Api.get(url, tag(), TaskDetailCallback(liveData))
    }

    // Posts the detail page URL, or an empty string when the response has none
    private class TaskDetailCallback(private val liveData: MutableLiveData<LoadDataResult<String>>) : OnServerCallBack<HttpResult<Task3730DetailBean>, Task3730DetailBean>() {
        override fun onSuccess(bean: Task3730DetailBean?) {
            // A missing task, commonInfo or detailUrl yields the empty string rather than an
            // error.
            liveData.postValue(LoadDataResult.success(bean?.task?.commonInfo?.detailUrl ?: ""))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    // Posts the detail page URL, or an empty string when the response has none
    private class RuleDetailCallback(private val liveData: MutableLiveData<LoadDataResult<String>>) : OnServerCallBack<HttpResult<TaskRelu3730DetailBean>, TaskRelu3730DetailBean>() {
        override fun onSuccess(bean: TaskRelu3730DetailBean?) {
            liveData.postValue(LoadDataResult.success(bean?.commonInfo?.detailUrl ?: ""))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

}
