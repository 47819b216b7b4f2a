package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeWorkBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * A work entry of the resume: added (id 0), changed or removed.
 */
class ResumeWorkRepository : BaseRepository() {

    fun saveWork(form: ResumeWorkForm, result: MutableLiveData<LoadDataResult<ResumeWorkBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["company"] = form.companyName
        params["identityId"] = form.positionId
        params["identityName"] = form.positionName
        params["identityRemark"] = form.positionRemark
        params["majorDuty"] = form.jobDescription
        params["startDate"] = form.startDate
        params["endDate"] = form.endDate
        if (form.id == 0) {
            Api.post(HttpUrlList.RESUME_WORKING_ADD, tag, params, object : ResultCallback<HttpResult<ResumeWorkBean>, ResumeWorkBean>(result) {})
        } else {
            params["id"] = form.id
            Api.post(HttpUrlList.RESUME_WORKING_MODIFY, tag, params, object : ResultCallback<HttpResult<ResumeWorkBean>, ResumeWorkBean>(result) {})
        }
    }

    fun deleteWork(id: Int, result: MutableLiveData<LoadDataResult<Any>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["id"] = id
        Api.post(HttpUrlList.RESUME_WORKING_REMOVE, tag, params, object : ResultCallback<HttpResult<Any>, Any>(result) {})
    }
}
