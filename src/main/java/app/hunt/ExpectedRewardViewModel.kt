/*
 * Sends a company name and expected reward to the repository and exposes the outcome as read-only
 * LiveData that the repository fills.
 */
package app.hunt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import viewmodel.BaseViewModel

/**
 * 期望奖励ViewModel
 */
class ExpectedRewardViewModel : BaseViewModel() {

    private val repository = JalneRaRepository()

    private val submitResult = MutableLiveData<LoadDataResult<Any>>()
    val submitLiveData: LiveData<LoadDataResult<Any>> = submitResult

    /**
     * Repeated calls share one holder, so observers see only the latest value.
     */
    fun submitExpectedReward(companyName: String, expectedReward: String) {
        repository.createReferralOfficer(companyName, expectedReward, submitResult)
    }

}
