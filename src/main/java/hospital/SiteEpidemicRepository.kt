package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.epidemic.EpidemicInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 疫情信息：防疫要求与医院公告
 */
class SiteEpidemicRepository : BaseRepository() {

    fun fetchEpidemicInfo(hospitalId: String, deviceType: Int, result: MutableLiveData<LoadDataResult<EpidemicInfoBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["deviceType"] = deviceType
        Api.post(HttpUrlList.V376_hospitalDynamics_getHospitalEpidemicList, tag, params, liveDataCallback(result))
    }
}
