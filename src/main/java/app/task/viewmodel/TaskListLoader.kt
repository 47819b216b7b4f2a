/*
 * Requests a single task or rule record by id, and pages of the task list, posting each outcome to
 * a LiveData the caller supplies. Unlike the detail loader, it posts no loading state, so results
 * arrive only as success or error.
 */
package app.task.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository
import collection.ParamMap

class TaskListLoader : BaseRepository() {

    /**
     * This map is reused for every list request, so loadTaskList clears it before filling it.
     */
    private val params = ParamMap<String, Any>()

    fun loadTaskInfo(taskId: Any?, isRule: Boolean, liveData: MutableLiveData<LoadDataResult<TaskListBean>>) {
        val type = if (isRule) "/rule" else "/task"
        // For example, isRule true and taskId 7 give TASK_getInfo followed by "/rule/7".
        val url = HttpUrlList.TASK_getInfo + type + "/" + taskId

        Api.get(url, tag(), TaskInfoCallback(liveData))
    }

    fun loadTaskList(pages: Int, liveData: MutableLiveData<LoadDataResult<List<TaskListBean>>>) {
        params.clear()
        // Page size is fixed at 20, so pages 3 sends pageSize 20 and pages 3 in the POST body.
        params.put("pageSize", 20)
        params.put("pages", pages)
        Api.post(HttpUrlList.TASK_LIST_V373, tag(), params, TaskListCallback(liveData))
    }

    private class TaskListCallback(private val liveData: MutableLiveData<LoadDataResult<List<TaskListBean>>>) : OnServerCallBack<HttpResult<List<TaskListBean>>, List<TaskListBean>>() {
        override fun onSuccess(data: List<TaskListBean>) {
            liveData.postValue(LoadDataResult.success(data))
        }

        override fun onFailure(code: Int, msg: String?) {
            // A null message becomes the empty string, so the error result always carries text.
            liveData.postValue(LoadDataResult.error(code,msg ?: ""))
        }
    }

    private class TaskInfoCallback(private val liveData: MutableLiveData<LoadDataResult<TaskListBean>>) : OnServerCallBack<HttpResult<TaskListBean>, TaskListBean>() {
        override fun onSuccess(data: TaskListBean) {
            liveData.postValue(LoadDataResult.success(data))
        }

        override fun onFailure(code: Int, msg: String?) {
            liveData.postValue(LoadDataResult.error(code, msg ?: ""))
        }
    }

}
