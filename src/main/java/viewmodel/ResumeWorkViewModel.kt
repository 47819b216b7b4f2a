/*
 * Saves (adds or edits) and deletes work-experience entries of a resume through the work
 * repository. Saves report into workResult and deletions into deleteResult.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeWorkBean
import resume.ResumeWorkForm
import resume.ResumeWorkRepository

class ResumeWorkViewModel : ViewModel() {

    private val workRepository = ResumeWorkRepository()

    val workResult = MutableLiveData<LoadDataResult<ResumeWorkBean>>()
    val deleteResult = MutableLiveData<LoadDataResult<Any>>()


    /**
     * 保存(添加或者修改)工作经历
     */
    fun saveWork(request: ResumeWorkForm) {
        workRepository.saveWork(request, workResult)
    }

    fun deleteWork(projectId: Int) {
        workRepository.deleteWork(projectId, deleteResult)
    }

}
