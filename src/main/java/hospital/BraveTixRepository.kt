package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.BraveTixDrugWrapperBean
import com.zensavik.dia.common.bean.site.professions.BraveTixProfessionAndDoctorListBean
import com.zensavik.dia.common.bean.site.professions.BraveTixProfessionAndDoctorListBeanWrapper
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

/**
 * 备案信息：备案专业与研究者（type 2 专业，1 研究者）、药物备案
 */
class BraveTixRepository : BaseRepository() {

    fun loadProfessions(
        hospitalId: String,
        page: Int,
        type: Int,
        result: MutableLiveData<LoadDataResult<List<BraveTixProfessionAndDoctorListBean>>>
    ) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        params["type"] = type
        Api.post(HttpUrlList.V376_HOSPITAL_DETAIL_RECORDDOCTORLIST + hospitalId, tag, params,
            object : OnServerCallBack<HttpResult<BraveTixProfessionAndDoctorListBeanWrapper>, BraveTixProfessionAndDoctorListBeanWrapper>() {
                override fun onSuccess(data: BraveTixProfessionAndDoctorListBeanWrapper?) {
                    result.postValue(LoadDataResult.success(data?.professions ?: emptyList()))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    fun loadDrugs(hospitalId: String, result: MutableLiveData<LoadDataResult<BraveTixDrugWrapperBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_DRUG_RECORD + hospitalId, tag, liveDataCallback(result))
    }
}
