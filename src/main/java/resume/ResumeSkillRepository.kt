package resume

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeSkillBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * A skill certificate of the resume: added, changed or removed.
 */
class ResumeSkillRepository : BaseRepository() {

    fun addSkill(receiveDate: String, name: String, result: MutableLiveData<LoadDataResult<ResumeSkillBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["receiveDate"] = receiveDate
        params["name"] = name
        Api.post(HttpUrlList.RESUME_SKILL_ADD, tag, params, object : ResultCallback<HttpResult<ResumeSkillBean>, ResumeSkillBean>(result) {})
    }

    fun updateSkill(receiveDate: String, name: String, id: Int, result: MutableLiveData<LoadDataResult<ResumeSkillBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["receiveDate"] = receiveDate
        params["name"] = name
        params["id"] = id
        Api.post(HttpUrlList.RESUME_SKILL_MODIFY, tag, params, object : ResultCallback<HttpResult<ResumeSkillBean>, ResumeSkillBean>(result) {})
    }

    fun deleteSkill(id: Int, result: MutableLiveData<LoadDataResult<Any>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["id"] = id
        Api.post(HttpUrlList.RESUME_SKILL_REMOVE, tag, params, object : ResultCallback<HttpResult<Any>, Any>(result) {})
    }
}
