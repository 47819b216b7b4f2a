/*
 * Loads the hunt home data and reports progress through a LiveData supplied by the caller. It sets
 * loading as soon as the call is made, then sets success with the parsed HuntDataBean or error
 * with the server's code and message. The request is tagged with the base repository's tag().
 */
package hunt

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.HuntDataBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class HuntDataFetcher : BaseRepository() {

    private val params = ParamMap<String, Any?>()

    fun fetchHuntData(liveData: MutableLiveData<LoadDataResult<HuntDataBean>>) {
        // Set before the request so observers can show progress; like the callbacks, this
        // assignment must happen on the main thread.
        liveData.value = LoadDataResult.loading()
        com.zensavik.dia.core.net.Api.get("huntData/home", tag(), object :
            OnServerCallBack<HttpResult<HuntDataBean>, HuntDataBean>() {
            override fun onSuccess(huntDataBean: HuntDataBean) {
                liveData.value = LoadDataResult.success(huntDataBean)
            }

            override fun onFailure(code: Int, message: String) {
                liveData.value = LoadDataResult.error(code, message)
            }
        })
    }
}
