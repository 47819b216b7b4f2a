/*
 * Holds the commit result LiveData and hands it to TaskCommitRepository on each commit, so
 * observers of result see loading, then success or error.
 */
package taskrule

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.lornerel.platform.yysrouter.RouterBean
import viewmodel.BaseViewModel

class TaskCommitViewModel : BaseViewModel() {
    private val repository: TaskCommitRepository
    private val mutableResult: MutableLiveData<LoadDataResult<RouterBean?>?>
    /**
     * Exposes mutableResult read-only; the getter never returns null despite the nullable type.
     */
    val result: LiveData<LoadDataResult<RouterBean?>?>?
        get() = mutableResult

    init {
        this.mutableResult = MutableLiveData<LoadDataResult<RouterBean?>?>()
        this.repository = TaskCommitRepository()
    }

    fun commit(isQualification: Int, taskIds: List<Int>, relationId: Int) {
        repository.requestCommit(isQualification, taskIds, relationId, mutableResult)
    }
}
