package follow

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.FollowStateBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import repository.BaseRepository

/**
 * 关注状态：查询与关注/取消关注，结果为 (id, 是否已关注)
 */
class FollowRepository : BaseRepository() {

    fun loadFollowStatus(
        hospitalId: String,
        targetType: FollowTargetType,
        followStatus: MutableLiveData<LoadDataResult<Pair<String, Boolean>>>
    ) {
        Api.get(HttpUrlList.get_mdUserFollow_follow_status + "/" + hospitalId + "/" + targetType.code, tag,
            object : OnServerCallBack<HttpResult<FollowStateBean>, FollowStateBean>() {
                override fun onSuccess(data: FollowStateBean?) {
                    followStatus.postValue(LoadDataResult.success(Pair(hospitalId, data?.follow == true)))
                }

                override fun onFailure(code: Int, error: String) {
                    followStatus.postValue(LoadDataResult.error(code, error))
                }
            })
    }

    fun updateFollowStatus(
        hospitalId: String,
        followAction: FollowAction,
        followStatus: MutableLiveData<LoadDataResult<Pair<String, Boolean>>>,
        targetType: FollowTargetType = FollowTargetType.HOSPITAL
    ) {
        followStatus.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.MDUSERFOLLOW_FOLLOW_URL + "/" + hospitalId + "/" + targetType.code + "/" + followAction.code, tag,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    followStatus.postValue(LoadDataResult.success(Pair(hospitalId, followAction == FollowAction.FOLLOW)))
                }

                override fun onFailure(code: Int, error: String) {
                    followStatus.postValue(LoadDataResult.error(code, error))
                }
            })
    }
}
