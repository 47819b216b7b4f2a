/*
 * Fetches one page of clinical trials from ListRepository into trialListResult. fetchTrialList
 * returns Unit, so callers read the outcome from the LiveData.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.TrialListBean
import repository.ListRepository
import viewmodel.BaseViewModel

/**
 * 临床试验列表
 */
class TrialListViewModel : BaseViewModel() {
    private val mRepo = ListRepository()

    val trialListResult = MutableLiveData<LoadDataResult<List<TrialListBean>>>()

    fun fetchTrialList(page: Int) {
        mRepo.fetchTrialList(page, trialListResult)
    }


}
