package trial

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.trial.TrialBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import hospital.liveDataCallback
import viewmodel.BaseViewModel

/**
 * 临床试验详情：分享地址
 */
class TrialDetailViewModel : BaseViewModel() {

    private val trialResult = MutableLiveData<LoadDataResult<TrialBean>>()

    fun getTrialResult(): MutableLiveData<LoadDataResult<TrialBean>> = trialResult

    fun loadTrial(trialId: String) {
        trialResult.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.TRIAL_SHAREURLANDFOLLOW + trialId, javaClass.simpleName, liveDataCallback(trialResult))
    }
}
