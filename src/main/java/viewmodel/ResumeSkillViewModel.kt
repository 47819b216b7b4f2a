/*
 * Saves or deletes a skill certification entry of a resume through the skill repository. Save
 * outcomes go to skillResult and deletion outcomes go to deleteResult.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeSkillBean
import resume.ResumeSkillRepository

class ResumeSkillViewModel : ViewModel() {
    private val skillRepository = ResumeSkillRepository()

    val skillResult = MutableLiveData<LoadDataResult<ResumeSkillBean>>()
    val deleteResult = MutableLiveData<LoadDataResult<Any>>()

    fun saveSkill(
        receiveDate: String,
        name: String,
        certificationId: Int
    ) {
        // A certificationId of 0 adds a new entry; any other id updates the existing one.
        if (certificationId == 0) {
            skillRepository.addSkill(receiveDate, name, skillResult)
        } else {
            skillRepository.updateSkill(receiveDate,name,certificationId, skillResult)
        }
    }

    fun deleteSkill(certificationId: Int){
        skillRepository.deleteSkill(certificationId, deleteResult)
    }
}
