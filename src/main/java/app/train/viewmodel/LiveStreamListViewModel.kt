/*
 * Loads live stream info by key or by id, and a list by id, through the repository, which writes
 * into the two public MutableLiveData fields. Both single-item loads share infoResult, so an
 * observer cannot tell which call produced a value.
 */
package app.train.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean

import repository.LiveStreamRepository

import viewmodel.BaseViewModel

class LiveStreamListViewModel : BaseViewModel() {

    private val repository = LiveStreamRepository()
    val infoResult = MutableLiveData<LoadDataResult<TrainLiveStreamingInfoBean>>()
    val listResult = MutableLiveData<LoadDataResult<List<TrainLiveStreamingInfoBean>>>()

    fun loadByKey(key: String?) {
        repository.fetchInfoByKey(key, infoResult)
    }

    fun loadById(id: Int) {
        // The int id is turned into a string before the repository call.
        repository.fetchInfoById(id.toString(), infoResult)
    }

    fun loadList(id: Int) {
        repository.fetchInfoList(id, listResult)
    }

    /**
     * Writes a success result straight into infoResult with no repository call. setValue must run
     * on the main thread.
     */
    fun postSuccess(bean: TrainLiveStreamingInfoBean?) {
        infoResult.setValue(LoadDataResult.success(bean))
    }
}
