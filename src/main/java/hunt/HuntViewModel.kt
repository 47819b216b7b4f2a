/*
 * Exposes the hunt home data as read-only LiveData and starts loading it by handing the private
 * mutable copy to HuntDataFetcher.
 */
package hunt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.HuntDataBean
import viewmodel.BaseViewModel

class HuntViewModel : BaseViewModel() {

    private val repository = HuntDataFetcher()
    private val _data = MutableLiveData<LoadDataResult<HuntDataBean>>()
    val data: LiveData<LoadDataResult<HuntDataBean>> = _data

    /**
     * Each call issues a new request and first resets the value to loading.
     */
    fun loadHuntData() {
        repository.fetchHuntData(_data)
    }
}
