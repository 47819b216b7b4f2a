/*
 * Exposes the detail URL load as read-only LiveData, and TaskDetailLoader writes into the mutable
 * copy that this view model owns.
 */
package app.task.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import viewmodel.BaseViewModel

class TaskDetailViewModel : BaseViewModel() {

    private val loader = TaskDetailLoader()
    private val mutableResult = MutableLiveData<LoadDataResult<String>>()
    val result: LiveData<LoadDataResult<String>> = mutableResult

    fun load(routingParameter: String, routingType: String) {
        // loadDetail takes the type first, so the arguments are passed in reverse order.
        loader.loadDetail(routingType, routingParameter, mutableResult)
    }

}
