/*
 * Sends the fans/follow list query and follow toggles to the server as POSTs, built in one shared
 * params map that is cleared on each call. loadFansList asks for a page of 20 and passes the
 * caller's score string through as it is. followUser chooses follow or unfollow from the item's
 * current status and logs the action. Through FollowCallback, it writes the server's status and
 * fans count back into the same item before publishing it.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.bean.v3910.IUserFollow
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.BusinessType
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.UserFansFollowOperation.follow
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.UserFansFollowOperation.un_follow
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.UserFansFollowStatus.already
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager.UserFansFollowStatus.each
import com.zensavik.dia.core.bean.v3910.UserFansListBean
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class UserFollowRepository : BaseRepository() {

    private val params = ParamMap<String, Any>()

    fun loadFansList(
        score: String,
        viewUserId: Int,
        businessType: BusinessType,
        fansListResult: MutableLiveData<LoadDataResult<List<UserFansListBean>>>
    ) {
        fansListResult.value = LoadDataResult.loading()
        params.clear()

        params.put("viewUserId", viewUserId)
        params.put("businessType", businessType.code)
        params.put("pageSize", 20)
        params.put("score", score)
        Api.post(
            "follow/user/followUserListOrFansList",
            tag(),
            params,
            FansListCallback(fansListResult)
        )
    }

    fun followUser(
        businessType: BusinessType,
        userFansListBean: IUserFollow,
        followResult: MutableLiveData<LoadDataResult<IUserFollow>>
    ) {
        // postValue, unlike setting value, may be called from any thread; the loading state
        // reaches observers later on the main thread.
        followResult.postValue(LoadDataResult.loading())
        params.clear()
        val followStatus = userFansListBean.followStatus
        // This is a toggle: a status of already or each sends un_follow, and any other status
        // sends follow. For example, an item shown as already followed requests un_follow.
        if (followStatus == already || followStatus == each) {
            params.put("status", un_follow.code)
            YLogger.d("start ${businessType.desc} ${un_follow.desc} followUserId:${userFansListBean.userId} viewUserId:${userFansListBean.viewUserId}")
        } else {
            params.put("status", follow.code)
            YLogger.d("start ${businessType.desc} ${follow.desc} followUserId:${userFansListBean.userId} viewUserId:${userFansListBean.viewUserId}")
        }

        params.put("businessType", businessType.code)
        params.put("followUserId", userFansListBean.userId)
        // Here viewUserId comes from the item, whereas loadFansList receives it as an argument.
        params.put("viewUserId", userFansListBean.viewUserId)
        Api.post(
            "follow/user/follow",
            tag(),
            params,
            FollowCallback(followResult, userFansListBean)
        )
    }

    class FansListCallback(private val fansListResult: MutableLiveData<LoadDataResult<List<UserFansListBean>>>) :
        OnServerCallBack<HttpResult<List<UserFansListBean>>, List<UserFansListBean>>() {
        override fun onSuccess(bean: List<UserFansListBean>?) {
            fansListResult.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            fansListResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

    class FollowCallback(
        private val followResult: MutableLiveData<LoadDataResult<IUserFollow>>,
        private val userFansListBean: IUserFollow
    ) :
        OnServerCallBack<HttpResult<UserFansListBean?>, UserFansListBean?>() {
        override fun onSuccess(bean: UserFansListBean?) {
            // With a null body the item is published unchanged, so its follow status is not
            // flipped locally.
            if (null != bean) {
                // The caller's item is updated in place and published as the result, so observers
                // receive the same object they passed, not the server bean.
                userFansListBean.updateFollowStatus(bean.getFollowStatus().code)
                userFansListBean.updateFollowCount(bean.fansCount)
            }
            followResult.value = LoadDataResult.success(userFansListBean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            followResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

}
