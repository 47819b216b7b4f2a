/*
 * Requests a hospital's Sae data from SaeListRepository and keeps it in saeInfo. The screen
 * observes saeInfo through getSaeInfo, and every loadSaeInfo call targets that same LiveData.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.sae.SaeInfoWrapperBean
import hospital.SaeListRepository
import viewmodel.BaseViewModel

class SaeInfoViewModel : BaseViewModel() {
    private val repo = SaeListRepository()

    private val saeInfo = MutableLiveData<LoadDataResult<SaeInfoWrapperBean>>()

    fun loadSaeInfo(hospitalId: String) {
        repo.loadSaeList(hospitalId, saeInfo)
    }

    fun getSaeInfo(): MutableLiveData<LoadDataResult<SaeInfoWrapperBean>> {
        return saeInfo
    }
}
