package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeTrialBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * A clinical trial entry of the resume: added (id 0), changed or removed.
 */
class ResumeTrialRepository : BaseRepository() {

    fun saveTrial(form: ResumeTrialForm, result: MutableLiveData<LoadDataResult<ResumeTrialBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["identityId"] = form.identityId
        params["identityName"] = form.identityName
        params["identityRemark"] = form.identityRemark
        params["stagesCode"] = form.stagesCode
        params["stagesName"] = form.stagesName
        params["stagesRemark"] = form.stagesRemark
        params["indication"] = form.indication
        params["majorDuty"] = form.majorDuty
        params["startDate"] = form.startDate
        params["endDate"] = form.endDate
        if (form.id == 0) {
            Api.post(HttpUrlList.RESUME_TRIAL_ADD, tag, params, object : ResultCallback<HttpResult<ResumeTrialBean>, ResumeTrialBean>(result) {})
        } else {
            params["id"] = form.id
            Api.post(HttpUrlList.RESUME_TRIAL_MODIFY, tag, params, object : ResultCallback<HttpResult<ResumeTrialBean>, ResumeTrialBean>(result) {})
        }
    }

    fun deleteTrial(id: Int, result: MutableLiveData<LoadDataResult<Any>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["id"] = id
        Api.post(HttpUrlList.RESUME_TRIAL_REMOVE, tag, params, object : ResultCallback<HttpResult<Any>, Any>(result) {})
    }
}
