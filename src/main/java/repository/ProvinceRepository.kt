package repository

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.ProvinceListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The provinces with their cities.
 */
class ProvinceRepository : BaseRepository() {

    fun loadProvinces(liveData: MutableLiveData<LoadDataResult<List<ProvinceListBean>>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.OPENCOMMON_DICT_AREA_UNLIMIT, tag,
            object : OnServerCallBack<HttpResult<List<ProvinceListBean>>, List<ProvinceListBean>>() {
                override fun onSuccess(result: List<ProvinceListBean>?) {
                    liveData.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(errorId: Int, message: String) {
                    liveData.postValue(LoadDataResult.error(errorId, message))
                }
            })
    }
}
