/*
 * Issues the recruitment tool's HTTP requests and reports their progress through LiveData. Each
 * fetch or create method first posts a loading state into the caller's MutableLiveData. POST
 * methods then refill the shared params map, and every method hands the request to Api with a
 * callback built for it. That callback later posts either success with the server payload or error
 * with its id and message into the same LiveData. postValue delivers on the main thread and keeps
 * only the latest pending value, so a fast reply can replace loading before observers see it.
 */
package app.hunt

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.CitiesBean
import com.zensavik.dia.common.bean.tools.JalneRaDetailBean
import com.zensavik.dia.common.bean.tools.JalneRaHomeInfoBean
import com.zensavik.dia.common.bean.tools.JalneRaListBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

class JalneRaRepository : BaseRepository() {

    /**
     * One map shared by every POST method. Each one clears it before filling it, so keys from an
     * earlier request, such as cityCode after a job search, are not sent with the next request.
     */
    private val params = ParamMap<String, Any>()

    fun fetchCities(liveData: MutableLiveData<LoadDataResult<List<CitiesBean>>>) {
        liveData.postValue(LoadDataResult.loading())
        // GET requests take no params map, so they neither read nor clear the shared one.
        Api.get("openCommon/dict/cityAll", tag(), CityListCallback(liveData))
    }

    /** 获取岗位列表（分页） */
    fun fetchJobList(
        data: JalneRaSearchBean,
        liveData: MutableLiveData<LoadDataResult<List<JalneRaListBean>>>
    ) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        // With no city chosen, the server receives cityCode 0 rather than a missing key.
        params["cityCode"] = data.cityCode?.id ?: 0
        // Only the dictionary codes are sent, in selection order; an empty selection sends an
        // empty list.
        params["jobCategories"] = data.jobCategories.map { it.code }
        params["pageSize"] = data.pageSize
        params["pages"] = data.pages
        Api.post("forward/yys-tool/app/toolRecruitmentJobInfo/pageList", tag(), params, JobListCallback(liveData))

    }

    fun fetchHomeInfo(liveData: MutableLiveData<LoadDataResult<JalneRaHomeInfoBean>>) {
        liveData.postValue(LoadDataResult.loading())
        // The map is cleared and left empty, so the home-info request carries no parameters.
        params.clear()
        Api.post("forward/yys-tool/app/toolRecruitmentJobInfo/homeInfo", tag(), params, HomeInfoCallback(liveData))
    }

    /** 创建推荐官 */
    fun createReferralOfficer(companyName: String, expectedReward: String, liveData: MutableLiveData<LoadDataResult<Any>>) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        params["expectedReward"] = expectedReward
        params["companyName"] = companyName
        Api.post("forward/yys-tool/app/toolRecruitmentJobReferralOfficer/create", tag(), params, CreateReferralCallback(liveData))
    }

    /** 创建岗位推荐 */
    fun createRecommendation(attachmentPath: String, recruitmentJobId: String, liveData: MutableLiveData<LoadDataResult<Any>>) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        params["attachmentPath"] = attachmentPath
        params["recruitmentJobId"] = recruitmentJobId
        Api.post("forward/yys-tool/app/toolRecruitmentJobRecommend/create", tag(), params, RecommendCallback(liveData))
    }

    fun fetchJobDetail(jobId: Any, liveData: MutableLiveData<LoadDataResult<JalneRaDetailBean>>) {
        liveData.postValue(LoadDataResult.loading())
        // jobId enters the URL path through its text form; for example, 42 gives .../detail/42.
        // The caller must pass a value whose string form is the id.
        Api.get("forward/yys-tool/app/toolRecruitmentJobInfo/detail/$jobId", tag(), JobDetailCallback(liveData))
    }

    /**
     * All six callbacks share one shape: each binds one LiveData at construction and turns the
     * server outcome into a success or error state on it. result is nullable and passed through
     * unchanged, so observers must accept a success that carries null data.
     */
    class CityListCallback(
        private val liveData: MutableLiveData<LoadDataResult<List<CitiesBean>>>
    ) : OnServerCallBack<HttpResult<List<CitiesBean>>, List<CitiesBean>>() {

        override fun onSuccess(result: List<CitiesBean>?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }

    class JobListCallback(
        private val liveData: MutableLiveData<LoadDataResult<List<JalneRaListBean>>>
    ) : OnServerCallBack<HttpResult<List<JalneRaListBean>>, List<JalneRaListBean>>() {

        override fun onSuccess(result: List<JalneRaListBean>?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }

    class HomeInfoCallback(
        private val liveData: MutableLiveData<LoadDataResult<JalneRaHomeInfoBean>>
    ) : OnServerCallBack<HttpResult<JalneRaHomeInfoBean>, JalneRaHomeInfoBean>() {

        override fun onSuccess(result: JalneRaHomeInfoBean?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }

    class CreateReferralCallback(
        private val liveData: MutableLiveData<LoadDataResult<Any>>
    ) : OnServerCallBack<HttpResult<Any>, Any>() {

        override fun onSuccess(result: Any?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }

    class RecommendCallback(
        private val liveData: MutableLiveData<LoadDataResult<Any>>
    ) : OnServerCallBack<HttpResult<Any>, Any>() {

        override fun onSuccess(result: Any?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }

    class JobDetailCallback(
        private val liveData: MutableLiveData<LoadDataResult<JalneRaDetailBean>>
    ) : OnServerCallBack<HttpResult<JalneRaDetailBean>, JalneRaDetailBean>() {

        override fun onSuccess(result: JalneRaDetailBean?) {
            liveData.postValue(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorId, message))
        }
    }
}
