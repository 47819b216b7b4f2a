/*
 * Holds the rule detail as read-only LiveData that fragments can share through the activity scope.
 * loadRuleDetail sends the fetch, and the repository writes each state into it.
 */
package app.task.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import viewmodel.BaseViewModel

class RuleDetailViewModel : BaseViewModel() {

    private val repository = RuleDetailRepository()

    private val mutableResult = MutableLiveData<LoadDataResult<TaskDetailBean>>()
    val result: LiveData<LoadDataResult<TaskDetailBean>> = mutableResult

    /**
     * Every call overwrites the shared result, so every observer sees the latest rule's state.
     */
    fun loadRuleDetail(ruleId: String) {
        repository.loadRuleDetail(ruleId, mutableResult)
    }
}
