package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteGeneticWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 遗传办信息
 */
class SiteGeneticRepository : BaseRepository() {

    fun loadSiteGenetic(hospitalId: String, result: MutableLiveData<LoadDataResult<SiteGeneticWrapperBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_INHERITANCE_OFFICE + hospitalId, tag, liveDataCallback(result))
    }
}
