package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.ZalriLinWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 机构或伦理的费用信息
 */
class ZalriLinRepository : BaseRepository() {

    fun fetchFinance(hospitalId: String, siteModuleId: Int, result: MutableLiveData<LoadDataResult<ZalriLinWrapperBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["siteModuleId"] = siteModuleId
        Api.post(HttpUrlList.V376_HOSPITAL_DETAIL_FINANCE, tag, params, liveDataCallback(result))
    }
}
