/*
 * Requests a hospital's SAE list with a POST and reports each stage through the given LiveData:
 * loading first, then either success with the bean or error with code and message. The request map
 * is one field shared by every call and cleared each time.
 */
package hospital

import androidx.lifecycle.MutableLiveData
import repository.BaseRepository
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.sae.SaeInfoWrapperBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

class SaeListRepository : BaseRepository() {
    private val params = ParamMap<String, Any>()

    fun loadSaeList(hospitalId: String, liveData: MutableLiveData<LoadDataResult<SaeInfoWrapperBean>>) {
        // postValue is used, so the method can be called off the main thread.
        liveData.postValue(LoadDataResult.loading())
        // Clearing the map first keeps keys from earlier calls out of this request, so only
        // hospitalId is sent.
        params.clear()
        params["hospitalId"] = hospitalId
        Api.post(
            "v376/hospitalDynamics/getHospitalSaeList",
            tag(),
            params,
            SaeListCallback(liveData)
        )
    }

    class SaeListCallback(private val liveData: MutableLiveData<LoadDataResult<SaeInfoWrapperBean>>) :
        OnServerCallBack<HttpResult<SaeInfoWrapperBean>?, SaeInfoWrapperBean>() {
        override fun onSuccess(bean: SaeInfoWrapperBean?) {
            // A null bean is still posted as a success.
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }
}
