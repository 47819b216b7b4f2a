/*
 * Submits a live stream info bean through the repository and exposes the outcome as read-only
 * LiveData. The repository writes into the private mutable holder, so only this class and the
 * repository can change result.
 */
package app.train.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean

import repository.LiveStreamRepository

import viewmodel.BaseViewModel

class LiveStreamInfoViewModel : BaseViewModel() {

    private val repository = LiveStreamRepository()
    private val mutableResult = MutableLiveData<LoadDataResult<TrainLiveStreamingInfoBean>>()
    val result: LiveData<LoadDataResult<TrainLiveStreamingInfoBean>> = mutableResult

    /**
     * A null bean is passed on unchanged to the repository.
     */
    fun submit(bean: TrainLiveStreamingInfoBean?) {
        repository.submitInfo(bean, mutableResult)
    }
}
