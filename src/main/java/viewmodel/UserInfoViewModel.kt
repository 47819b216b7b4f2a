/*
 * Refreshes the current user's information by passing the private holder to UserInfoRepository.
 * Screens observe it only through the read-only userInfo.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.UserInfoBean
import account.UserInfoRepository

class UserInfoViewModel : BaseViewModel() {

    private val repository = UserInfoRepository()

    private val mutableUserInfo = MutableLiveData<LoadDataResult<UserInfoBean>>()
    val userInfo: LiveData<LoadDataResult<UserInfoBean>>
        get() = mutableUserInfo

    fun loadUserInfo() {
        repository.refreshUserInfo(mutableUserInfo)
    }


}
