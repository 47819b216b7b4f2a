package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 研究者：某中心的研究者列表（可带关键字），与全部研究者的搜索
 */
class SiteDoctorRepository : BaseRepository() {

    fun fetchDoctorList(hospitalId: String, page: Int, searchKey: String, result: MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["searchKey"] = searchKey
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.DOCTOR_V2_SEARCH_LIST_URL, tag, params, liveDataCallback(result))
    }

    fun searchDoctors(page: Int, searchKey: String, result: MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["searchKey"] = searchKey
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.POST_ES_DOCTOR_SEARCH_LIST, tag, params, liveDataCallback(result))
    }
}
