/*
 * Backs the education section of a resume: saveEdu and deleteEdu forward to the education
 * repository, and loadDictionaries fetches dictionary entries. Each repository fills the holder it
 * is given.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeEduBean
import repository.DictRepository
import resume.ResumeEduForm
import resume.ResumeEduRepository

class ResumeEduViewModel : ViewModel() {
    private val eduRepository = ResumeEduRepository()
    private val dictRepository = DictRepository()

    val eduResult = MutableLiveData<LoadDataResult<ResumeEduBean>>()
    val saveResult = MutableLiveData<LoadDataResult<Any>>()

    /**
     * 全部的数据字典列表
     */
    val dictionaries = MutableLiveData<LoadDataResult<List<DictBean>>>()

    fun saveEdu(request: ResumeEduForm) {
        eduRepository.saveEdu(request, eduResult)
    }

    fun deleteEdu(id: Int) {
        // Deletion reports into saveResult, not eduResult, so observers of eduResult see only save
        // outcomes.
        eduRepository.deleteEdu(id, saveResult)
    }

    /**
     * 加载数据字典数据
     */
    fun loadDictionaries() {
        dictRepository.loadDictionaries(dictionaries)
    }

}
