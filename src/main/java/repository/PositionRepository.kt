package repository

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.authentication.PositionParentBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The positions (groups of jobs) a user picks from; source names the page asking.
 */
class PositionRepository : BaseRepository() {

    fun getPositions(result: MutableLiveData<LoadDataResult<List<PositionParentBean>>>, source: String = "") {
        result.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["source"] = source
        Api.post(HttpUrlList.DICTGENERAL_SEARCHPOSITION, tag, params, object :
            OnServerCallBack<HttpResult<List<PositionParentBean>>, List<PositionParentBean>>() {
            override fun onSuccess(bean: List<PositionParentBean>?) {
                result.value = LoadDataResult.success(bean)
            }

            override fun onFailure(code: Int, error: String) {
                result.value = LoadDataResult.error(code, error)
            }
        })
    }
}
