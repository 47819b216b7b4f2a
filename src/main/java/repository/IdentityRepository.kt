package repository

import androidx.lifecycle.MutableLiveData
import bean.IdentifyInfoRequest
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.authentication.PersonalAuthenticationFirstStepBean
import com.zensavik.dia.common.bean.authentication.PositionParentBean
import com.zensavik.dia.common.bean.mine.IdentifyInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * Real-name authentication: its state, the choices of the first step and the two submissions.
 */
class IdentityRepository : BaseRepository() {

    fun getIdentifyInfo(result: MutableLiveData<LoadDataResult<IdentifyInfoBean>>) {
        result.value = LoadDataResult.loading()
        Api.get(HttpUrlList.USER_IDENTIFICATION_INFO, tag, object :
            OnServerCallBack<HttpResult<IdentifyInfoBean>, IdentifyInfoBean>() {
            override fun onSuccess(bean: IdentifyInfoBean?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }

    fun getFirstStep(result: MutableLiveData<LoadDataResult<PersonalAuthenticationFirstStepBean>>) {
        result.value = LoadDataResult.loading()
        Api.get(HttpUrlList.USER_IDENTIFICATION_V2_INFO, tag, object :
            OnServerCallBack<HttpResult<PersonalAuthenticationFirstStepBean>, PersonalAuthenticationFirstStepBean>() {
            override fun onSuccess(bean: PersonalAuthenticationFirstStepBean?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }

    /** The positions offered for authentication. */
    fun getPositions(result: MutableLiveData<LoadDataResult<List<PositionParentBean>>>) {
        PositionRepository().getPositions(result, "identification")
    }

    fun submitFirstStep(request: IdentifyInfoRequest, result: MutableLiveData<LoadDataResult<Any>>) {
        val params = ParamMap<String, Any>()
        params["identificationType"] = request.identificationType
        params["profession"] = request.profession
        params["professionRemark"] = request.professionRemark
        params["entryYear"] = request.entryYear
        params["specialitys"] = request.specialityIds
        submit(HttpUrlList.USER_IDENTIFICATION_RECORD, params, result)
    }

    fun submitSecondStep(request: IdentifyInfoRequest, result: MutableLiveData<LoadDataResult<Any>>) {
        val params = ParamMap<String, Any>()
        params["identificationType"] = request.identificationType
        params["identificationImgUrl"] = request.imagePath
        submit(HttpUrlList.MDUSER_IDENTIFY_URL, params, result)
    }

    private fun submit(url: String, params: ParamMap<String, Any>, result: MutableLiveData<LoadDataResult<Any>>) {
        result.value = LoadDataResult.loading()
        Api.post(url, tag, params, object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(bean: Any?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }
}
