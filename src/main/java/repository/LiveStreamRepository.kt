package repository

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean

/**
 * Live courses: a live by its id, a page of lives, booking one.
 */
class LiveStreamRepository : BaseRepository() {

    /**
     * Books the live; the server answers with the live as it is now (booked).
     */
    fun submitInfo(bean: TrainLiveStreamingInfoBean?, result: MutableLiveData<LoadDataResult<TrainLiveStreamingInfoBean>>) {
        if (bean == null) {
            return
        }
        result.postValue(LoadDataResult.loading())
        Api.put(HttpUrlList.PUT_LIVE_BOOK + bean.trainLiveStreamingIdStr, tag, null,
            object : OnServerCallBack<HttpResult<TrainLiveStreamingInfoBean>, TrainLiveStreamingInfoBean>() {
                override fun onSuccess(data: TrainLiveStreamingInfoBean?) {
                    result.postValue(LoadDataResult.success(data))
                }

                override fun onFailure(code: Int, error: String) {
                    result.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    fun fetchInfoByKey(liveId: String?, result: MutableLiveData<LoadDataResult<TrainLiveStreamingInfoBean>>) {
        result.value = LoadDataResult.loading()
        fetchInfoById(liveId ?: "", result)
    }

    fun fetchInfoById(liveId: String, result: MutableLiveData<LoadDataResult<TrainLiveStreamingInfoBean>>) {
        Api.get(HttpUrlList.GET_LIVE_DETAIL + liveId, tag,
            object : OnServerCallBack<HttpResult<TrainLiveStreamingInfoBean>, TrainLiveStreamingInfoBean>() {
                override fun onSuccess(data: TrainLiveStreamingInfoBean?) {
                    result.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    result.value = LoadDataResult.error(code, error)
                }
            })
    }

    fun fetchInfoList(page: Int, result: MutableLiveData<LoadDataResult<List<TrainLiveStreamingInfoBean>>>) {
        Api.get(HttpUrlList.GET_COURSE_LIVE_LIST + page, tag,
            object : OnServerCallBack<HttpResult<List<TrainLiveStreamingInfoBean>>, List<TrainLiveStreamingInfoBean>>() {
                override fun onSuccess(data: List<TrainLiveStreamingInfoBean>?) {
                    result.value = LoadDataResult.success(data ?: emptyList())
                }

                override fun onFailure(code: Int, error: String) {
                    result.value = LoadDataResult.error(code, error)
                }
            })
    }
}
