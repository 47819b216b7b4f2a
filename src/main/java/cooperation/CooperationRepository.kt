package cooperation

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.home.CooperationDataBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository
import viewmodel.CooperationRequest

/**
 * The user's cooperation intention: its options with the user's choices, and the choices sent.
 */
class CooperationRepository : BaseRepository() {

    fun getCooperationData(liveData: MutableLiveData<LoadDataResult<CooperationDataBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.COOPERATION_LIST, tag,
            object : OnServerCallBack<HttpResult<CooperationDataBean>, CooperationDataBean>() {
                override fun onSuccess(result: CooperationDataBean?) {
                    liveData.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(errorId: Int, message: String) {
                    liveData.postValue(LoadDataResult.error(errorId, message))
                }
            })
    }

    fun sendCooperation(liveData: MutableLiveData<LoadDataResult<Any>>, request: CooperationRequest) {
        liveData.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["intentHospitalList"] = request.intentHospitalList
        params["intentWorkNatureList"] = request.intentWorkNatureList
        params["ptiList"] = request.itentList
        params["freeTimeCode"] = request.freeTimeCode
        params["weekFreeTimeCode"] = request.weekFreeTimeCode
        Api.post(HttpUrlList.COOPERATION_SUBMI, tag, params,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {
                    liveData.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(errorId: Int, message: String) {
                    liveData.postValue(LoadDataResult.error(errorId, message))
                }
            })
    }
}
