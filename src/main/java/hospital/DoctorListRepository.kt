package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 某用户关注的研究者
 */
class DoctorListRepository : BaseRepository() {

    fun fetchDoctorList(page: Int, viewUserId: Int, result: MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>) {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        params["viewUserId"] = viewUserId
        Api.post(HttpUrlList.post_v391_myFollow_doctor_list, tag, params, liveDataCallback(result))
    }
}
