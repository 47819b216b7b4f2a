/*
 * Connects the UI to the extension request. submitExtension hands the arguments and the private
 * mutable result to TaskExtensionRepository, and observers read that result through the read-only
 * result property.
 */
package app.taskextension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import viewmodel.BaseViewModel

class TaskExtensionViewModel : BaseViewModel() {

    private val repo = TaskExtensionRepository()

    private val _result = MutableLiveData<LoadDataResult<Any>>()
    val result: LiveData<LoadDataResult<Any>> get() = _result

    fun submitExtension(reason: String, taskId: String, userDays: String) {
        repo.applyExtension(reason, taskId, userDays, _result)
    }
}
