/*
 * Gives the task screen two independent read-only streams, one for paged task lists and one for a
 * single task or rule record. TaskListLoader feeds each stream through its own mutable LiveData.
 */
package app.task.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskListBean
import viewmodel.BaseViewModel

class TaskListViewModel : BaseViewModel() {

    private val loader = TaskListLoader()

    private val mutableTaskList = MutableLiveData<LoadDataResult<List<TaskListBean>>>()
    private val mutableTaskInfo = MutableLiveData<LoadDataResult<TaskListBean>>()

    val taskList: LiveData<LoadDataResult<List<TaskListBean>>> = mutableTaskList
    val taskInfo: LiveData<LoadDataResult<TaskListBean>> = mutableTaskInfo

    fun loadTaskList(pages: Int) {
        // Each page load replaces the previous value, and pages are not merged here.
        loader.loadTaskList(pages, mutableTaskList)
    }

    fun loadTaskInfo(taskId: Any?, isRule: Boolean) {
        loader.loadTaskInfo(taskId, isRule, mutableTaskInfo)
    }

}
