package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.organization.SiteOrganizationBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 机构办信息
 */
class SiteOrganizationRepository : BaseRepository() {

    fun loadSiteOrganization(hospitalId: String, result: MutableLiveData<LoadDataResult<SiteOrganizationBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_ORGANIZATION + hospitalId, tag, liveDataCallback(result))
    }
}
