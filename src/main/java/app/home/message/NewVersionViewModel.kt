/*
 * Exposes the newest-version lookup to the UI: loadNewVersion asks the repository to fill
 * liveData, and observers read it through getLiveData.
 */
package app.home.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.NewVersionBean
import viewmodel.BaseViewModel

class NewVersionViewModel : BaseViewModel() {
    private val liveData: MutableLiveData<LoadDataResult<NewVersionBean>> = MutableLiveData()
    private val repository: NewVersionRepository = NewVersionRepository()

    fun loadNewVersion() {
        repository.loadNewVersion(liveData)
    }

    /**
     * Returned as read-only LiveData, so only this class posts values.
     */
    fun getLiveData(): LiveData<LoadDataResult<NewVersionBean>> {
        return liveData
    }
}
