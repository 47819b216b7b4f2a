/*
 * Submits a CooperationRequest through CooperationRepository, which is handed the private result
 * holder. Screens observe the outcome through the read-only result.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import cooperation.CooperationRepository

class SubmitCooperationViewModel : BaseViewModel() {

    private val repository = CooperationRepository()

    private val mutableResult = MutableLiveData<LoadDataResult<Any>>()
    val result: LiveData<LoadDataResult<Any>>
        get() = mutableResult

    fun submitCooperation(request: CooperationRequest) {
        return repository.sendCooperation(mutableResult, request)
    }
}
