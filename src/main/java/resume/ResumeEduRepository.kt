package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeEduBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * An education entry of the resume: added (id 0), changed or removed.
 */
class ResumeEduRepository : BaseRepository() {

    fun saveEdu(form: ResumeEduForm, result: MutableLiveData<LoadDataResult<ResumeEduBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["school"] = form.school
        params["graduateName"] = form.graduateName
        params["graduateCode"] = form.graduateCode
        params["undergraduate"] = form.major
        params["startDate"] = form.startDate
        params["endDate"] = form.endDate
        if (form.id == 0) {
            Api.post(HttpUrlList.RESUME_EDU_ADD, tag, params, object : ResultCallback<HttpResult<ResumeEduBean>, ResumeEduBean>(result) {})
        } else {
            params["id"] = form.id
            Api.post(HttpUrlList.RESUME_EDU_MODIFY, tag, params, object : ResultCallback<HttpResult<ResumeEduBean>, ResumeEduBean>(result) {})
        }
    }

    fun deleteEdu(id: Int, result: MutableLiveData<LoadDataResult<Any>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["id"] = id
        Api.post(HttpUrlList.RESUME_EDU_REMOVE, tag, params, object : ResultCallback<HttpResult<Any>, Any>(result) {})
    }
}
