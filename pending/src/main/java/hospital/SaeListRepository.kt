package hospital

import androidx.lifecycle.u_2
import base.BaseRepository
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.sae.SaeInfoWrapperBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

class SaeListRepository : BaseRepository() {
    private val params = ParamMap<String, Any>()

    fun loadSaeList(hospitalId: String, liveData: u_2<LoadDataResult<SaeInfoWrapperBean>>) {
        liveData.p(LoadDataResult.loading())
        // The map is a shared field, so it is emptied before each request to drop keys left by an
        // earlier call.
        params.clear()
        params["hospitalId"] = hospitalId
        Api.post(
            "v376/hospitalDynamics/getHospitalSaeList",
            requestTag(),
            params,
            SaeListCallback(liveData)
        )
    }

    /**
     * Success passes the bean on, which may be null; failure passes the server code and message.
     */
    class SaeListCallback(private val liveData: u_2<LoadDataResult<SaeInfoWrapperBean>>) :
        OnServerCallBack<HttpResult<SaeInfoWrapperBean>?, SaeInfoWrapperBean>() {
        override fun onSuccess(bean: SaeInfoWrapperBean?) {
            liveData.p(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.p(LoadDataResult.error(code, message))
        }
    }
}
