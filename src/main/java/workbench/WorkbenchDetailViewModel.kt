/*
 * Exposes a read-only LiveData for the workbench detail load. refresh has the repository post
 * loading, then success or error, into the private mutable field behind it.
 */
package workbench

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.WorkbenchDetailBean
import viewmodel.BaseViewModel

class WorkbenchDetailViewModel: BaseViewModel() {
    private val repository = WorkbenchRepository()
    private val detailLiveData = MutableLiveData<LoadDataResult<WorkbenchDetailBean>>()
    val liveData: LiveData<LoadDataResult<WorkbenchDetailBean>>
        get() = detailLiveData

    fun refresh(){
        repository.loadDetail(detailLiveData)
    }
}
