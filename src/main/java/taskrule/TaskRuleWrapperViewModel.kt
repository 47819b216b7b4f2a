/*
 * Shares one TaskWrapperBean through LiveData: setWrapper replaces the value and observers of
 * wrapper receive it. setValue must be called on the main thread.
 */
package taskrule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

class TaskRuleWrapperViewModel : BaseViewModel() {
    private val mutableWrapper: MutableLiveData<TaskWrapperBean> = MutableLiveData<TaskWrapperBean>()
    val wrapper: LiveData<TaskWrapperBean>
        get() = this.mutableWrapper

    fun setWrapper(taskRuleWrapperBean: TaskWrapperBean) {
        this.mutableWrapper.setValue(taskRuleWrapperBean)
    }
}
