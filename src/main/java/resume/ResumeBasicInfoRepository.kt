package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeBasicInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * The resume's basic info: added with the resume, or changed on it.
 */
class ResumeBasicInfoRepository : BaseRepository() {

    fun addBasicInfo(name: String, sex: Int, birthday: String, provinceId: Int, cityId: Int,
                     result: MutableLiveData<LoadDataResult<ResumeBasicInfoBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.post(HttpUrlList.RESUME_ADD, tag, params(name, sex, birthday, provinceId, cityId), object : ResultCallback<HttpResult<ResumeBasicInfoBean>, ResumeBasicInfoBean>(result) {})
    }

    fun updateBasicInfo(name: String, sex: Int, birthday: String, provinceId: Int, cityId: Int, resumeId: Int,
                        result: MutableLiveData<LoadDataResult<ResumeBasicInfoBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = params(name, sex, birthday, provinceId, cityId)
        params["id"] = resumeId
        Api.post(HttpUrlList.RESUME_MODIFY, tag, params, object : ResultCallback<HttpResult<ResumeBasicInfoBean>, ResumeBasicInfoBean>(result) {})
    }

    private fun params(name: String, sex: Int, birthday: String, provinceId: Int, cityId: Int): ParamMap<String, Any> {
        val params = ParamMap<String, Any>()
        params["name"] = name
        params["sex"] = sex
        params["birthday"] = birthday
        params["province"] = provinceId
        params["city"] = cityId
        return params
    }
}
