/*
 * Loads and changes a hospital's follow state through FollowRepository. Both calls write into one
 * LiveData of an id/flag pair, and getFollowStatus exposes that LiveData read-only.
 */
package app.site3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import follow.FollowAction
import follow.FollowRepository
import follow.FollowTargetType
import viewmodel.BaseViewModel

/**
 * 功能：加载并更新地点的关注状态
 */
class FollowViewModel : BaseViewModel() {
    private val repo = FollowRepository()

    private val liveFollowStatus = MutableLiveData<LoadDataResult<Pair<String, Boolean>>>()
    /**
     * A getter that returns liveFollowStatus itself, so both names refer to the same LiveData
     * object.
     */
    private val followStatus get() = liveFollowStatus

    fun loadFollowStatus(hospitalId: String) {

        repo.loadFollowStatus(
            hospitalId = hospitalId,
            targetType = FollowTargetType.HOSPITAL,
            followStatus = followStatus
        )
    }

    fun updateFollowStatus(hospitalId: String, followStatus: FollowAction) {
        // Inside this method the parameter named followStatus hides the property, so the LiveData
        // has to be passed as liveFollowStatus.
        repo.updateFollowStatus(
            hospitalId = hospitalId,
            followAction = followStatus,
            followStatus = liveFollowStatus,
        )
    }

    fun getFollowStatus(): LiveData<LoadDataResult<Pair<String, Boolean>>> = followStatus
}
