/*
 * Binds a WeChat account from an authorization code and reports the outcome as a loading, error or
 * success result. Each call posts loading first, then checks the code, then calls the repository
 * inside the view-model scope, so the work is cancelled when the view model is cleared.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean
import com.zensavik.dia.datasource.repository.WxRepository
import kotlinx.coroutines.launch

class WxViewModel : BaseViewModel() {

    private val repository = WxRepository()

    private val mutableWxUser = MutableLiveData<LoadDataResult<MdUserWeixinBean>>()
    val wxUser: LiveData<LoadDataResult<MdUserWeixinBean>> = mutableWxUser

    fun bindWx(wxCode: String?) {
        viewModelScope.launch {
            // Loading is posted before validation, so even an invalid code briefly shows the
            // loading state.
            mutableWxUser.postValue(LoadDataResult.loading())
            // A null or empty code fails without calling the repository.
            if (wxCode.isNullOrEmpty()) {
                mutableWxUser.postValue(LoadDataResult.error("绑定微信失败"))
                return@launch
            }
            val data = repository.bindWeixin(wxCode)
            // A null reply from the repository gives the same error message as a missing code, so
            // the two cases can't be told apart.
            if (data == null) {
                mutableWxUser.postValue(LoadDataResult.error("绑定微信失败"))
            } else {
                mutableWxUser.postValue(LoadDataResult.success(data))
            }
        }
    }
}
