package app.chat.group

import androidx.lifecycle.MutableLiveData
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.zensavik.dia.common.bean.LoadDataResult
import viewmodel.BaseViewModel

/**
 * The messages of one group of the live room: sending, the history page by page, and the roles of
 * the members who wrote.
 */
class GroupMessageViewModel : BaseViewModel() {
    val sendResult = MutableLiveData<LoadDataResult<V2TIMMessage>>()
    val historyResult = MutableLiveData<LoadDataResult<List<V2TIMMessage>>>()
    val memberResult = MutableLiveData<LoadDataResult<List<V2TIMGroupMemberFullInfo>>>()

    fun sendMessage(text: String, groupId: String) {
        sendResult.value = LoadDataResult.loading()
        val message = V2TIMManager.getMessageManager().createTextMessage(text)
        V2TIMManager.getMessageManager().sendMessage(message, null, groupId, 0, false, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onProgress(progress: Int) {}

            override fun onSuccess(t: V2TIMMessage?) {
                sendResult.value = LoadDataResult.success(t)
            }

            override fun onError(code: Int, desc: String?) {
                sendResult.value = LoadDataResult.error(code, desc ?: "")
            }
        })
    }

    /**
     * 20 messages older than lastMessage (the newest when null), oldest first.
     */
    fun loadHistory(groupId: String, lastMessage: V2TIMMessage?) {
        if (groupId.isEmpty()) return
        V2TIMManager.getMessageManager().getGroupHistoryMessageList(groupId, 20, lastMessage, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>?) {
                historyResult.value = LoadDataResult.success(t?.reversed())
            }

            override fun onError(code: Int, desc: String?) {
                historyResult.value = LoadDataResult.error(code, desc ?: "")
            }
        })
    }

    fun fetchGroupMembers(groupId: String, userIds: List<String>) {
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupId, userIds, object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(t: List<V2TIMGroupMemberFullInfo>?) {
                GroupMemberRoleCache.putRoles(t)
                memberResult.value = LoadDataResult.success(t)
            }

            override fun onError(code: Int, desc: String?) {
                memberResult.value = LoadDataResult.error(code, desc ?: "")
            }
        })
    }
}
