package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.file.SiteFileListBean
import com.zensavik.dia.common.bean.site.file.SiteFileListGroupBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 中心档案资料：按模块分组的文件与文件搜索
 */
class SiteFileRepository : BaseRepository() {

    fun fetchFileGroups(hospitalId: String, siteModuleId: Int, result: MutableLiveData<LoadDataResult<List<SiteFileListGroupBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["siteModuleId"] = siteModuleId
        Api.post(HttpUrlList.V376_hospital_detail_hospitalFile, tag, params, liveDataCallback(result))
    }

    fun searchFiles(hospitalId: String, searchKey: String, result: MutableLiveData<LoadDataResult<List<SiteFileListBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["searchKey"] = searchKey
        Api.post(HttpUrlList.V376_hospital_detail_file_details, tag, params, liveDataCallback(result))
    }
}
