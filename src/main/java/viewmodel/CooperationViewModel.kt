/*
 * Exposes the cooperation-intent data and the user's current selection as read-only LiveData,
 * keeping the mutable holders private. loadCooperationData passes the data holder to
 * CooperationRepository, and setRequest stores the selection.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.home.CooperationDataBean
import cooperation.CooperationRepository

/**
 * 合作意向界面ViewModel
 * 这个ViewModel的工作是获取初始化合作意向的数据
 */
class CooperationViewModel : BaseViewModel() {

    private val repository = CooperationRepository()

    private val mutableCooperationData = MutableLiveData<LoadDataResult<CooperationDataBean>>()
    val cooperationData: LiveData<LoadDataResult<CooperationDataBean>>
        get() = mutableCooperationData

    // 用于保存合作意向的选择
    private val mutableRequest = MutableLiveData<CooperationRequest>()
    val request: LiveData<CooperationRequest>
        get() = mutableRequest

    fun loadCooperationData() {
        repository.getCooperationData(mutableCooperationData)
    }

    fun setRequest(request: CooperationRequest){
        // Sets value rather than posting, so this must run on the main thread. Each call replaces
        // the previous selection whole.
        mutableRequest.value = request
    }
}
