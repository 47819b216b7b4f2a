package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeBean
import com.zensavik.dia.common.bean.resume.ResumeDetailBean
import com.zensavik.dia.common.bean.resume.ResumeEnclosureBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

/**
 * The user's resume: its completion and attachment, the online resume's sections, and the
 * attachment uploaded or removed.
 */
class ResumeRepository : BaseRepository() {

    fun loadResume(liveData: MutableLiveData<LoadDataResult<ResumeBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.RESUME_LIST, tag, object : ResultCallback<HttpResult<ResumeBean>, ResumeBean>(liveData) {})
    }

    fun loadDetail(liveData: MutableLiveData<LoadDataResult<ResumeDetailBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.RESUME_DETAIL, tag, object : ResultCallback<HttpResult<ResumeDetailBean>, ResumeDetailBean>(liveData) {})
    }

    fun uploadResume(name: String, url: String, liveData: MutableLiveData<LoadDataResult<ResumeEnclosureBean>>) {
        liveData.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["attachmentName"] = name
        params["url"] = url
        Api.post(HttpUrlList.RESUME_ADD_ATTACHMENT, tag, params, object : ResultCallback<HttpResult<ResumeEnclosureBean>, ResumeEnclosureBean>(liveData) {})
    }

    fun deleteResume(resumeId: Int, liveData: MutableLiveData<LoadDataResult<Any>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.post(HttpUrlList.RESUME_REMOVE_ATTACHMENT + resumeId, tag, ParamMap(), object : ResultCallback<HttpResult<Any>, Any>(liveData) {})
    }
}

/**
 * Posts the answer, or the error, of one request of the resume to its LiveData. Each use is a
 * subclass naming its types (R = HttpResult<T>), by which the answer is parsed.
 */
abstract class ResultCallback<R, T>(private val liveData: MutableLiveData<LoadDataResult<T>>) :
    OnServerCallBack<R, T>() {
    override fun onSuccess(result: T?) {
        liveData.postValue(LoadDataResult.success(result))
    }

    override fun onFailure(errorId: Int, message: String) {
        liveData.postValue(LoadDataResult.error(errorId, message))
    }
}
