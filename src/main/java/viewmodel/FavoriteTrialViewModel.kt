package viewmodel

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import hospital.liveDataCallback

/**
 * 我的试验：关注的试验、浏览过的试验（inner_my_history），与工具里的试验搜索
 */
class FavoriteTrialViewModel : BaseViewModel() {

    val trialsResult = MutableLiveData<LoadDataResult<List<SolvaVikListBean>>>()

    fun loadTrials(page: Int, listType: String) {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        val url = if (listType == "inner_my_history") HttpUrlList.post_user_browse_trial_list else HttpUrlList.MYFOLLOW_TRIAL_LIST_URL
        Api.post(url, javaClass.simpleName, params, liveDataCallback(trialsResult))
    }

    fun loadSearchTrials(page: Int, searchKey: String, trialStatus: Int) {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        params["searchKey"] = searchKey
        params["trialStatus"] = trialStatus
        Api.post(HttpUrlList.TRIAL_SEARCH_LIST, javaClass.simpleName, params, liveDataCallback(trialsResult))
    }
}
