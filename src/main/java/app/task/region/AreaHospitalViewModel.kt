/*
 * Exposes area-hospital results as read-only LiveData. The repository writes loading, success and
 * error states into the private MutableLiveData behind it.
 */
package app.task.region

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.graborder.TaskDetailAllRuleBean
import viewmodel.BaseViewModel

class AreaHospitalViewModel : BaseViewModel() {

    private val repository = AreaHospitalRepository()

    private val mutableResult = MutableLiveData<LoadDataResult<TaskDetailAllRuleBean>>()
    val result: LiveData<LoadDataResult<TaskDetailAllRuleBean>> = mutableResult

    /**
     * Every load writes into the same LiveData, so observers see only the latest request's states.
     */
    fun loadAreaHospitals(pages: Int, ruleId: Int, provinceId: Int) {
        repository.loadAreaHospitals(pages, ruleId, provinceId, mutableResult)
    }


}
