/*
 * Keeps the search result LiveData and forwards each search to TaskRuleSearchRepository, which
 * posts loading and then the page or an error into it.
 */
package taskrule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import viewmodel.BaseViewModel

class TaskRuleSearchViewModel : BaseViewModel() {
    private val repository: TaskRuleSearchRepository
    private val mutableResult: MutableLiveData<LoadDataResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?>
    val result: LiveData<LoadDataResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?>?
        get() = mutableResult

    init {
        this.mutableResult = MutableLiveData<LoadDataResult<kotlin.collections.MutableList<TaskRuleListBean?>?>?>()
        this.repository = TaskRuleSearchRepository()
    }

    /**
     * relationId is passed on as the rule id that ends up in the request path.
     */
    fun search(pages: Int, searchKey: String, relationId: Int) {
        repository.searchHospitals(pages, searchKey, relationId, mutableResult)
    }
}
