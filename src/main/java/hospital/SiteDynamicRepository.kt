package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicListBean
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicModuleBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 中心动态：动态的分类、某中心某分类的动态、全部中心的动态
 */
class SiteDynamicRepository : BaseRepository() {

    fun fetchDynamicModules(result: MutableLiveData<LoadDataResult<List<SiteDynamicModuleBean>>>) {
        result.postValue(LoadDataResult.loading())
        Api.post(HttpUrlList.V376_hospitalDynamics_getDynamicsConfigList, tag, ParamMap(), liveDataCallback(result))
    }

    fun fetchDynamicList(hospitalId: String, module: String, page: Int, result: MutableLiveData<LoadDataResult<List<SiteDynamicListBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["module"] = module
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.V376_hospitalDynamics_getHospitalDynamicsList, tag, params, liveDataCallback(result))
    }

    fun fetchDynamicById(page: Int, result: MutableLiveData<LoadDataResult<List<SiteDynamicListBean>>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.V376_hospitalDynamics_getDynamicsList, tag, params, liveDataCallback(result))
    }
}
