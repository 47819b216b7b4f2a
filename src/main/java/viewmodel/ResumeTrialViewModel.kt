/*
 * Backs the trial-experience section of a resume: saveTrial sends the form for adding or editing,
 * deleteTrial removes an entry by id, and loadDictionaries fetches dictionary entries. Each
 * repository call writes into the LiveData holder it receives.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.resume.ResumeTrialBean
import repository.DictRepository
import resume.ResumeTrialForm
import resume.ResumeTrialRepository

class ResumeTrialViewModel : ViewModel() {
    private val trialRepository = ResumeTrialRepository()

    val trialResult = MutableLiveData<LoadDataResult<ResumeTrialBean>>()
    val deleteResult = MutableLiveData<LoadDataResult<Any>>()

    private val dictRepository = DictRepository()

    /**
     * 全部的数据字典列表
     */
    val dictionaries = MutableLiveData<LoadDataResult<List<DictBean>>>()


    /**
     * 保存和修改试验经历
     */
    fun saveTrial(request: ResumeTrialForm) {
        trialRepository.saveTrial(request, trialResult)
    }

    fun deleteTrial(projectId: Int) {
        trialRepository.deleteTrial(projectId, deleteResult)
    }

    /**
     * 加载数据字典数据
     */
    fun loadDictionaries() {
        // Requests the set through loadTrialDictionaries, not the loadDictionaries call used
        // elsewhere.
        dictRepository.loadTrialDictionaries(dictionaries)
    }

}
