/*
 * Exposes the user detail as read-only LiveData and forwards each load, with its RouterBean, to
 * UserDetailRepository, which may rewrite the bean while resolving it.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.lornerel.platform.yysrouter.RouterBean
import viewmodel.BaseViewModel

class UserDetailViewModel : BaseViewModel() {

    private val repository = UserDetailRepository()
    private val userDetailResult = MutableLiveData<LoadDataResult<UserDetailBean>>()
    val userDetailLiveData: LiveData<LoadDataResult<UserDetailBean>> = userDetailResult

    fun loadUserDetail(routerBean: RouterBean) {
        repository.loadUserDetail(routerBean, userDetailResult)

    }
}
