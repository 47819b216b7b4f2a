/*
 * Refreshes the current user's info from the server, posting loading and then the result into the
 * caller's LiveData; on success the callback also saves the bean in the GlobalData singleton.
 */
package account

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.UserInfoBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

class UserInfoRepository : BaseRepository() {

    fun refreshUserInfo(liveData: MutableLiveData<LoadDataResult<UserInfoBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.MDUSER_REFRESH_USERINFO, tag, RefreshUserInfoCallback(liveData))
    }

    class RefreshUserInfoCallback(private val liveData: MutableLiveData<LoadDataResult<UserInfoBean>>) :
        OnServerCallBack<HttpResult<UserInfoBean>, UserInfoBean>() {
        override fun onSuccess(bean: UserInfoBean?) {
            // Only a non-null bean replaces the stored user info, yet a null bean is still posted
            // as success, so observers must handle null data.
            bean?.let {
                GlobalData.getInstance().setUserInfoBean(it)
            }
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }
}
