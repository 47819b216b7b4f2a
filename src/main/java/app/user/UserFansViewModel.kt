/*
 * Drives a fans or follow list and follow toggles through UserFollowRepository, and exposes the
 * list and follow results as read-only LiveData. Both follow methods write to the same
 * followResult, so observers see whichever toggle finished last.
 */
package app.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.core.bean.v3910.IUserFollow
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.BusinessType
import com.zensavik.dia.core.bean.v3910.UserFansListBean
import viewmodel.BaseViewModel

class UserFansViewModel : BaseViewModel() {

    private val repository = UserFollowRepository()
    private val fansListResult = MutableLiveData<LoadDataResult<List<UserFansListBean>>>()
    val fansListLiveData: LiveData<LoadDataResult<List<UserFansListBean>>> = fansListResult

    private val followResult = MutableLiveData<LoadDataResult<IUserFollow>>()
    val followLiveData: LiveData<LoadDataResult<IUserFollow>> = followResult

    fun loadFansList(
        score: String,
        viewUserId: String,
        businessType: BusinessType
    ) {
        // An empty or non-numeric id such as "abc" becomes 0, and "42" becomes 42.
        repository.loadFansList(score, viewUserId.toIntOrNull() ?: 0, businessType, fansListResult)
    }

    fun followUserFromHome(userFansListBean: IUserFollow) {
        // Fixes the business type to home; followUser lets the caller choose it.
        repository.followUser(BusinessType.home, userFansListBean, followResult)
    }

    fun followUser(userFansListBean: IUserFollow, businessType: BusinessType) {
        repository.followUser(businessType, userFansListBean, followResult)
    }

}
