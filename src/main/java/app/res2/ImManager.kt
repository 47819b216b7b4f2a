package app.res2

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zensavik.dia.common.utils.YLogger

/**
 * The app's access to Tencent IM: the SDK set-up and login, the live room's groups and who listens
 * to the messages that arrive.
 */
class ImManager private constructor() {

    companion object {
        @get:JvmName("getImInstance")
        val instance = ImManager()

        @JvmStatic
        fun getInstance(): ImManager = instance
    }

    fun isReady(): Boolean = V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGINED

    /**
     * Sets up the SDK for the application sdkAppId; false when it could not be set up.
     */
    fun connectIm(context: Context, sdkAppId: Int, debug: Boolean, roomState: MutableLiveData<LoginState>): Boolean {
        val success = V2TIMManager.getInstance().initSDK(context.applicationContext, sdkAppId)
        if (!success) {
            YLogger.e("im initSDK failed $sdkAppId debug:$debug")
            roomState.postValue(LoginState.LOGIN_FAIL)
        }
        return success
    }

    fun login(userID: String, userSig: String, roomState: MutableLiveData<LoginState>) {
        if (isReady()) {
            roomState.postValue(LoginState.LOGIN_SUCCESS)
            return
        }
        roomState.postValue(LoginState.LOGIN_ING)
        V2TIMManager.getInstance().login(userID, userSig, object : V2TIMCallback {
            override fun onSuccess() {
                roomState.postValue(LoginState.LOGIN_SUCCESS)
            }

            override fun onError(code: Int, desc: String?) {
                YLogger.e("im login failed $code $desc")
                roomState.postValue(LoginState.LOGIN_FAIL)
            }
        })
    }

    fun joinAVChatRoom(groupID: String, callback: V2TIMCallback) {
        V2TIMManager.getInstance().joinGroup(groupID, "", callback)
    }

    fun sendGroupMessage(text: String, groupID: String, callback: V2TIMSendCallback<V2TIMMessage>) {
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getMessageManager().sendMessage(message, null, groupID, 0, false, callback)
    }

    fun getGroupMembers(groupID: String, userIds: List<String>, callback: V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>>) {
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupID, userIds, callback)
    }

    fun getGroupHistory(groupID: String, count: Int, lastMessage: V2TIMMessage?, callback: V2TIMValueCallback<List<V2TIMMessage>>) {
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupID, count, lastMessage, callback)
    }

    fun addAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listener?.let { V2TIMManager.getMessageManager().addAdvancedMsgListener(it) }
    }

    fun removeAdvancedMsgListener(listener: V2TIMAdvancedMsgListener?) {
        listener?.let { V2TIMManager.getMessageManager().removeAdvancedMsgListener(it) }
    }

    fun addListener(listener: V2TIMAdvancedMsgListener?) = addAdvancedMsgListener(listener)

    fun removeListener(listener: V2TIMAdvancedMsgListener?) = removeAdvancedMsgListener(listener)
}
