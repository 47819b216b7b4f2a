package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.guide.SiteGuideListBean
import com.zensavik.dia.common.bean.site.guide.SiteGuideListWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

/**
 * 中心各模块的指南
 */
class SiteGuideRepository : BaseRepository() {

    fun loadSiteGuides(
        hospitalId: String,
        page: Int,
        type: HospitalModuleTypeEnum,
        result: MutableLiveData<LoadDataResult<List<SiteGuideListBean>>>
    ) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["pages"] = page
        params["pageSize"] = 20
        params["siteModuleId"] = type.code
        Api.post(HttpUrlList.V376_HOSPITAL_DETAIL_GUIDE_BY_TYPE, tag, params,
            object : OnServerCallBack<HttpResult<SiteGuideListWrapperBean>, SiteGuideListWrapperBean>() {
                override fun onSuccess(data: SiteGuideListWrapperBean?) {
                    result.postValue(LoadDataResult.success(data?.metadata ?: emptyList()))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }
}
