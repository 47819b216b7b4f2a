/*
 * Drives the resume screen: it loads the resume summary and its detail, deletes a resume and
 * uploads an attached resume file. Each action hands one of four LiveData holders to the shared
 * repository, which fills it. uploadResume checks its input first and can post an error itself
 * without calling the repository.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeBean
import com.zensavik.dia.common.bean.resume.ResumeDetailBean
import com.zensavik.dia.common.bean.resume.ResumeEnclosureBean
import com.zensavik.dia.common.utils.YLogger
import resume.ResumeRepository

class ResumeViewModel : ViewModel() {

    private val resumeRepository = ResumeRepository()

    val resumeResult = MutableLiveData<LoadDataResult<ResumeBean>>()
    val enclosureResult = MutableLiveData<LoadDataResult<ResumeEnclosureBean>>()
    val deleteResult = MutableLiveData<LoadDataResult<Any>>()

    val detailResult = MutableLiveData<LoadDataResult<ResumeDetailBean>>()

    /**
     * 删除简历
     */
    fun deleteResume(resumeId: Int) {
        resumeRepository.deleteResume(resumeId, deleteResult)
    }


    fun loadDetail() {
        resumeRepository.loadDetail(detailResult)
    }

    fun loadResume() {
        resumeRepository.loadResume(resumeResult)
    }

    /**
     * 上传简历
     */
    fun uploadResume(nameAndUrl: androidx.core.util.Pair<String, String>?) {
        // A null pair or null component becomes an empty string, so one emptiness check covers
        // both null and empty values. For example, a name of "cv.pdf" with a null url gives url
        // "", and an error is posted without calling the repository.
        val name = nameAndUrl?.first ?: ""
        val url = nameAndUrl?.second ?: ""
        if (name.isEmpty() || url.isEmpty()) {
            YLogger.d("uploadResume error because name or url is null or empty")
            enclosureResult.postValue(LoadDataResult.error())
        } else {
            resumeRepository.uploadResume(name, url, enclosureResult)
        }
    }

}
