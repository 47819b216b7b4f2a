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
        Api.get(HttpUrlList.RESUME_LIST, tag, ResultCallback(liveData))
    }

    fun loadDetail(liveData: MutableLiveData<LoadDataResult<ResumeDetailBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.RESUME_DETAIL, tag, ResultCallback(liveData))
    }

    fun uploadResume(name: String, url: String, liveData: MutableLiveData<LoadDataResult<ResumeEnclosureBean>>) {
        liveData.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["attachmentName"] = name
        params["url"] = url
        Api.post(HttpUrlList.RESUME_ADD_ATTACHMENT, tag, params, ResultCallback(liveData))
    }

    fun deleteResume(resumeId: Int, liveData: MutableLiveData<LoadDataResult<Any>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.post(HttpUrlList.RESUME_REMOVE_ATTACHMENT + resumeId, tag, ParamMap(), ResultCallback(liveData))
    }
}

/**
 * Posts the answer, or the error, of one request of the resume to its LiveData.
 */
class ResultCallback<T>(private val liveData: MutableLiveData<LoadDataResult<T>>) :
    OnServerCallBack<HttpResult<T>, T>() {
    override fun onSuccess(result: T?) {
        liveData.postValue(LoadDataResult.success(result))
    }

    override fun onFailure(errorId: Int, message: String) {
        liveData.postValue(LoadDataResult.error(errorId, message))
    }
}
