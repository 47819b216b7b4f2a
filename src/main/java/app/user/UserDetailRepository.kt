/*
 * Loads a user's profile detail from a RouterBean and writes the result into a caller-supplied
 * LiveData. If the bean's source contains the live-room marker, a lookup first turns
 * routingParameter into the id used by the detail endpoint. RoutingParameterCallback then rewrites
 * the bean and calls loadUserDetailDirect. Other beans go straight to loadUserDetailDirect, whose
 * UserDetailCallback posts success or error. Neither path sets a loading state.
 */
package app.user

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.platform.yysrouter.RouterBean
import collection.ParamMap
import repository.BaseRepository

class UserDetailRepository : BaseRepository() {

    private val params = ParamMap<String, Any>()

    fun loadUserDetail(
        routerBean: RouterBean,
        userDetailResult: MutableLiveData<LoadDataResult<UserDetailBean>>
    ) {

        val source = routerBean.source
        // Opened from a live room: resolve the account id first, then load the detail
        if (source.contains("md_user_homepage_from_live")) {
            val routingParameter = routerBean.routingParameter
            Api.get(
                "live/account/yysId/$routingParameter",
                tag(),
                RoutingParameterCallback(userDetailResult, routerBean, this)
            )
        } else {
            loadUserDetailDirect(routerBean, userDetailResult)
        }
    }

    fun loadUserDetailDirect(
        routerBean: RouterBean,
        userDetailResult: MutableLiveData<LoadDataResult<UserDetailBean>>
    ) {
        // Put into the path as it is; for example, "123" requests myPage/userDetail/123.
        val routingParameter = routerBean.routingParameter
        Api.get(
            "myPage/userDetail/$routingParameter",
            tag(),
            UserDetailCallback(userDetailResult)
        )
    }

    class RoutingParameterCallback(
        private val userDetailResult: MutableLiveData<LoadDataResult<UserDetailBean>>,
        private val routerBean: RouterBean,
        private val pRepository: UserDetailRepository
    ) : OnServerCallBack<HttpResult<String?>, String?>() {


        override fun onSuccess(routingParameter: String?) {
            // A null or empty lookup result ends the chain with error code -1 and an empty
            // message, instead of sending a detail request with a blank id.
            if (routingParameter.isNullOrEmpty()) {
                userDetailResult.value = LoadDataResult.error(-1, "")
            } else {
                // This changes the caller's bean in place: the resolved id replaces the original
                // parameter. Clearing source means a later loadUserDetail call with this bean
                // takes the direct path.
                routerBean.routingParameter = routingParameter
                routerBean.source = ""
                pRepository.loadUserDetailDirect(routerBean, userDetailResult)
            }

        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            userDetailResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }

    class UserDetailCallback(private val userDetailResult: MutableLiveData<LoadDataResult<UserDetailBean>>) :
        OnServerCallBack<HttpResult<UserDetailBean>, UserDetailBean>() {


        override fun onSuccess(bean: UserDetailBean?) {
            userDetailResult.value = LoadDataResult.success(bean)
        }

        override fun onFailure(errorCode: Int, errorMsg: String) {
            userDetailResult.value = LoadDataResult.error(errorCode, errorMsg)
        }
    }
}
