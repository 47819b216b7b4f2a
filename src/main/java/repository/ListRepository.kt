package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.TrialListBean
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import hospital.liveDataCallback

/**
 * 我的关注：中心、项目、研究者列表，与关注中心的置顶
 */
class ListRepository : BaseRepository() {

    fun fetchSiteList(page: Int, result: MutableLiveData<LoadDataResult<List<SiteListBean>>>) {
        Api.post(HttpUrlList.HOSPITAL_FOLLOW_LIST_URL, tag, pageParams(page), liveDataCallback(result))
    }

    /**
     * status 1 置顶，2 取消置顶
     */
    fun updateSite(siteId: Int, status: Int, result: MutableLiveData<LoadDataResult<Any>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.GET_SITE_TOP_URL + "/" + siteId + "/" + status, tag, liveDataCallback(result))
    }

    fun fetchTrialList(page: Int, result: MutableLiveData<LoadDataResult<List<TrialListBean>>>) {
        Api.post(HttpUrlList.MYFOLLOW_TRIAL_LIST_URL, tag, pageParams(page), liveDataCallback(result))
    }

    fun fetchDoctorById(page: Int, result: MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>) {
        Api.post(HttpUrlList.MYFOLLOW_V377_DOCTOR_LIST_URL, tag, pageParams(page), liveDataCallback(result))
    }

    private fun pageParams(page: Int): ParamMap<String, Any> {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        return params
    }
}
