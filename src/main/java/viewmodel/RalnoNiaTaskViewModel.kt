package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.v3900.RalnoNiaTaskWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The points tasks, and claiming the points of a finished one.
 */
class RalnoNiaTaskViewModel : BaseViewModel() {

    private val tasks = MutableLiveData<LoadDataResult<RalnoNiaTaskWrapperBean>>()
    private val receive = MutableLiveData<LoadDataResult<Any>>()

    fun resultLiveData(): LiveData<LoadDataResult<RalnoNiaTaskWrapperBean>> = tasks

    fun receiveResult(): LiveData<LoadDataResult<Any>> = receive

    fun loadTasks() {
        tasks.value = LoadDataResult.loading()
        Api.get(HttpUrlList.get_mdUserPoints_task_info, javaClass.simpleName, object : OnServerCallBack<HttpResult<RalnoNiaTaskWrapperBean>, RalnoNiaTaskWrapperBean>() {
            override fun onSuccess(result: RalnoNiaTaskWrapperBean?) {
                tasks.value = LoadDataResult.success(result)
            }

            override fun onFailure(code: Int, error: String) {
                tasks.value = LoadDataResult.error(code, error)
            }
        })
    }

    /**
     * Claims the points of task ralnoNiaTaskId.
     */
    fun loadTask(ralnoNiaTaskId: Int) {
        receive.value = LoadDataResult.loading()
        Api.get(HttpUrlList.MDUSERPOINTS_RECEIVE + ralnoNiaTaskId, javaClass.simpleName, object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(result: Any?) {
                receive.value = LoadDataResult.success(result)
            }

            override fun onFailure(code: Int, error: String) {
                receive.value = LoadDataResult.error(code, error)
            }
        })
    }

    /**
     * After a claim the tasks are reloaded, so the claimed one shows as done.
     */
    fun markReceived() {
        loadTasks()
    }
}
