package app.hunt

import androidx.lifecycle.u_2
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.ProvinceListBean
import com.zensavik.dia.common.bean.tools.JalneRaDetailBean
import com.zensavik.dia.common.bean.tools.JalneRaHomeInfoBean
import com.zensavik.dia.common.bean.tools.JalneRaListBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

class JalneRaRepository : BaseRepository() {

    private val params = ParamMap<String, Any>()

    fun fetchCities(liveData: u_2<LoadDataResult<List<ProvinceListBean.CitiesBean>>>) {
        liveData.p(LoadDataResult.loading())
        Api.get("openCommon/dict/cityAll", getRequestTag(), CityListCallback(liveData))
    }

    /** 获取岗位列表（分页） */
    fun fetchJobList(
        data: JalneRaSearchBean,
        liveData: u_2<LoadDataResult<List<JalneRaListBean>>>
    ) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        params["cityCode"] = data.cityCode?.id ?: 0
        params["jobCategories"] = data.jobCategories.map { it.code }
        params["pageSize"] = data.pageSize
        params["pages"] = data.pages
        Api.post("forward/yys-tool/app/toolRecruitmentJobInfo/pageList", getRequestTag(), params, JobListCallback(liveData))

    }

    fun fetchHomeInfo(liveData: u_2<LoadDataResult<JalneRaHomeInfoBean>>) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        Api.post("forward/yys-tool/app/toolRecruitmentJobInfo/homeInfo", getRequestTag(), params, HomeInfoCallback(liveData))
    }

    /** 创建推荐官 */
    fun createReferralOfficer(companyName: String, expectedReward: String, liveData: u_2<LoadDataResult<Any>>) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        params["expectedReward"] = expectedReward
        params["companyName"] = companyName
        Api.post("forward/yys-tool/app/toolRecruitmentJobReferralOfficer/create", getRequestTag(), params, CreateReferralCallback(liveData))
    }

    /** 创建岗位推荐 */
    fun createRecommendation(attachmentPath: String, recruitmentJobId: String, liveData: u_2<LoadDataResult<Any>>) {
        liveData.p(LoadDataResult.loading())
        params.clear()
        params["attachmentPath"] = attachmentPath
        params["recruitmentJobId"] = recruitmentJobId
        Api.post("forward/yys-tool/app/toolRecruitmentJobRecommend/create", getRequestTag(), params, RecommendCallback(liveData))
    }

    fun fetchJobDetail(jobId: Any, liveData: u_2<LoadDataResult<JalneRaDetailBean>>) {
        liveData.p(LoadDataResult.loading())
        Api.get("forward/yys-tool/app/toolRecruitmentJobInfo/detail/$jobId", getRequestTag(), JobDetailCallback(liveData))
    }

    class CityListCallback(
        private val liveData: u_2<LoadDataResult<List<ProvinceListBean.CitiesBean>>>
    ) : OnServerCallBack<HttpResult<List<ProvinceListBean.CitiesBean>>, List<ProvinceListBean.CitiesBean>>() {

        override fun onSuccess(result: List<ProvinceListBean.CitiesBean>?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }

    class JobListCallback(
        private val liveData: u_2<LoadDataResult<List<JalneRaListBean>>>
    ) : OnServerCallBack<HttpResult<List<JalneRaListBean>>, List<JalneRaListBean>>() {

        override fun onSuccess(result: List<JalneRaListBean>?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }

    class HomeInfoCallback(
        private val liveData: u_2<LoadDataResult<JalneRaHomeInfoBean>>
    ) : OnServerCallBack<HttpResult<JalneRaHomeInfoBean>, JalneRaHomeInfoBean>() {

        override fun onSuccess(result: JalneRaHomeInfoBean?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }

    class CreateReferralCallback(
        private val liveData: u_2<LoadDataResult<Any>>
    ) : OnServerCallBack<HttpResult<Any>, Any>() {

        override fun onSuccess(result: Any?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }

    class RecommendCallback(
        private val liveData: u_2<LoadDataResult<Any>>
    ) : OnServerCallBack<HttpResult<Any>, Any>() {

        override fun onSuccess(result: Any?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }

    class JobDetailCallback(
        private val liveData: u_2<LoadDataResult<JalneRaDetailBean>>
    ) : OnServerCallBack<HttpResult<JalneRaDetailBean>, JalneRaDetailBean>() {

        override fun onSuccess(result: JalneRaDetailBean?) {
            liveData.p(LoadDataResult.success(result))
        }

        override fun onFailure(errorId: Int, message: String) {
            liveData.p(LoadDataResult.error(errorId, message))
        }
    }
}
