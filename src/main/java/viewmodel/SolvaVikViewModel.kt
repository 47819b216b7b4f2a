package viewmodel

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import hospital.liveDataCallback

/**
 * 中心的试验：按招募状态分页，或按关键字搜索
 */
class SolvaVikViewModel : BaseViewModel() {

    val trialsResult = MutableLiveData<LoadDataResult<List<SolvaVikListBean>>>()

    fun loadTrials(hospitalId: String, page: Int, status: Int) {
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["pages"] = page
        params["pageSize"] = 20
        params["trialStatus"] = status
        Api.post(HttpUrlList.TRIAL_SEARCH_LIST, javaClass.simpleName, params, liveDataCallback(trialsResult))
    }

    fun searchTrials(hospitalId: String, page: Int, keyword: String) {
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["pages"] = page
        params["pageSize"] = 20
        params["searchKey"] = keyword
        Api.post(HttpUrlList.TRIAL_SEARCH_LIST, javaClass.simpleName, params, liveDataCallback(trialsResult))
    }
}
