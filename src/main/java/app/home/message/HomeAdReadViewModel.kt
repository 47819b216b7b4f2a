/*
 * Lets a screen mark a home ad as read: markRead hands readState to the repository, which posts
 * loading and then the request's outcome into it.
 */
package app.home.message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import viewmodel.BaseViewModel

class HomeAdReadViewModel : BaseViewModel() {
    private val readState: MutableLiveData<LoadDataResult<Boolean>> = MutableLiveData()
    private val readStateLiveData: LiveData<LoadDataResult<Boolean>> = readState
    private val repository: HomeAdRepository = HomeAdRepository()

    /**
     * A null or empty adId posts nothing.
     */
    fun markRead(adId: String?) {
        repository.markAdRead(adId, readState)
    }
}
