/*
 * Posts to the workBench/detail endpoint and reports progress into a LiveData the caller supplies:
 * loading first, then success with the bean or error with its code and message.
 */
package workbench

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.tools.WorkbenchDetailBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class WorkbenchRepository:BaseRepository() {
    /**
     * One map is kept for the repository's lifetime; nothing in this class ever adds entries to
     * it.
     */
    private val requestParams = ParamMap<String, Any>()
    fun loadDetail(liveData: MutableLiveData<LoadDataResult<WorkbenchDetailBean>>){
        // postValue hands each update to the main thread, so both callbacks can report from any
        // thread.
        liveData.postValue(LoadDataResult.loading())
        Api.post("workBench/detail", tag(), requestParams, object : OnServerCallBack<HttpResult<WorkbenchDetailBean>, WorkbenchDetailBean>() {
            override fun onSuccess(bean: WorkbenchDetailBean) {
                liveData.postValue(LoadDataResult.success(bean))
            }
            override fun onFailure(code: Int, message: String) {
                liveData.postValue(LoadDataResult.error(code, message))
            }
        })
    }
}
