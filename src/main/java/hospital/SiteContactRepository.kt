package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 中心各模块的联系人
 */
class SiteContactRepository : BaseRepository() {

    fun fetchContactList(
        hospitalId: String,
        page: Int,
        type: HospitalModuleTypeEnum,
        result: MutableLiveData<LoadDataResult<List<SiteSiteContactList>>>
    ) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["pages"] = page
        params["pageSize"] = 20
        params["siteModuleId"] = type.code
        Api.post(HttpUrlList.V376_HOSPITAL_DETAIL_CONTACTS_LIST, tag, params, liveDataCallback(result))
    }
}
