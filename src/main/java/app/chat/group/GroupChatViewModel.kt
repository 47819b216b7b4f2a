package app.chat.group

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.res2.LoginState
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.zensavik.dia.common.bean.im.ImInfoBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The live room's IM: logs in with the signature the server gives, then joins the room's groups.
 */
class GroupChatViewModel : BaseViewModel() {
    val roomState = MutableLiveData<LoginState>()

    fun login(context: Context) {
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED) {
            roomState.value = LoginState.LOGIN_SUCCESS
            return
        }
        roomState.value = LoginState.LOGIN_ING
        Api.get(HttpUrlList.GET_IM_USER_SIGN, javaClass.simpleName, object : OnServerCallBack<HttpResult<ImInfoBean>, ImInfoBean>() {
            override fun onSuccess(info: ImInfoBean?) {
                if (info == null) {
                    roomState.value = LoginState.LOGIN_FAIL
                    return
                }
                V2TIMManager.getInstance().initSDK(context.applicationContext, info.sdkAppId)
                V2TIMManager.getInstance().login(info.imAccount, info.userSig, object : V2TIMCallback {
                    override fun onSuccess() {
                        roomState.value = LoginState.LOGIN_SUCCESS
                    }

                    override fun onError(code: Int, desc: String?) {
                        YLogger.e("im login failed $code $desc")
                        roomState.value = LoginState.LOGIN_FAIL
                    }
                })
            }

            override fun onFailure(code: Int, error: String) {
                roomState.value = LoginState.LOGIN_FAIL
            }
        })
    }

    fun joinAVChatRoom(groupId: String) {
        if (groupId.isEmpty()) return
        V2TIMManager.getInstance().joinGroup(groupId, "", object : V2TIMCallback {
            override fun onSuccess() {}

            override fun onError(code: Int, desc: String?) {
                YLogger.e("join group $groupId failed $code $desc")
            }
        })
    }
}
