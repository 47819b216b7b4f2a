/*
 * Backs the two-step personal authentication flow. Each load or submit method passes one of the
 * public LiveData holders to IdentityRepository, so each request has its own holder for screens to
 * observe. The first-step data, the existing identify info and the two submit results are kept
 * apart, and both submits take an IdentifyInfoRequest.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.authentication.PersonalAuthenticationFirstStepBean
import com.zensavik.dia.common.bean.mine.IdentifyInfoBean
import repository.IdentityRepository
import bean.IdentifyInfoRequest

class PersonalAuthViewModel : BaseViewModel() {

    private val repository = IdentityRepository()

    val identifyInfo = MutableLiveData<LoadDataResult<IdentifyInfoBean>>()

    val firstStep = MutableLiveData<LoadDataResult<PersonalAuthenticationFirstStepBean>>()
    val firstSubmitResult = MutableLiveData<LoadDataResult<Any>>()
    val secondSubmitResult = MutableLiveData<LoadDataResult<Any>>()

    fun loadFirstStep() {
        repository.getFirstStep(firstStep)
    }

    fun loadIdentifyInfo() {
        repository.getIdentifyInfo(identifyInfo)
    }

    fun submitFirstStep(request: IdentifyInfoRequest) {
        repository.submitFirstStep(request, firstSubmitResult)
    }

    fun submitSecondStep(request: IdentifyInfoRequest) {
        repository.submitSecondStep(request, secondSubmitResult)
    }
}
