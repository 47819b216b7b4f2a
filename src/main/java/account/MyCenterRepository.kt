/*
 * Fetches the my-center module list from the server and publishes it to a LiveData the caller
 * supplies, as loading, success or error states. loadMyCenterModules posts loading, then Api.get
 * hands the response to MyCenterCallback, which writes the result into that same LiveData.
 */
package account

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.MyCenterModuleBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

class MyCenterRepository : BaseRepository() {

    /**
     * Loading goes through postValue, while results go through setValue in the callback.
     */
    fun loadMyCenterModules(liveData: MutableLiveData<LoadDataResult<List<MyCenterModuleBean>?>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(
            HttpUrlList.MDUSER_MYCENTERMODULE,
            tag,
            MyCenterCallback(liveData)
        )
    }

    class MyCenterCallback(private val liveData: MutableLiveData<LoadDataResult<List<MyCenterModuleBean>?>>) :
        OnServerCallBack<HttpResult<List<MyCenterModuleBean>>, List<MyCenterModuleBean>>() {
        override fun onSuccess(list: List<MyCenterModuleBean>?) {
            // setValue only works on the main thread, so this relies on onSuccess being called
            // there; a null list is still reported as success.
            liveData.setValue(LoadDataResult.success(list))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.setValue(LoadDataResult.error(code, message))
        }
    }
}
