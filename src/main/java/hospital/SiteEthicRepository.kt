package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteEthicWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 伦理委员会信息
 */
class SiteEthicRepository : BaseRepository() {

    fun fetchEthic(hospitalId: String, result: MutableLiveData<LoadDataResult<SiteEthicWrapperBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_ETHIC + hospitalId, tag, liveDataCallback(result))
    }
}
