package app.chat.group

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.utils.YLogger
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.res2.ImManager

internal class GroupMessageViewModel : ViewModel() {
    private val historyResult = MutableLiveData<LoadDataResult<List<V2TIMMessage>>>()
    private val sendResult = MutableLiveData<LoadDataResult<V2TIMMessage>>()
    private val memberResult = MutableLiveData<LoadDataResult<Boolean>>()

    fun getSendResult(): MutableLiveData<LoadDataResult<V2TIMMessage>> {
        return sendResult
    }

    fun getMemberResult(): MutableLiveData<LoadDataResult<Boolean>> {
        return memberResult
    }

    fun getHistoryResult(): MutableLiveData<LoadDataResult<List<V2TIMMessage>>> {
        return historyResult
    }

    fun sendMessage(msg: String, groupID: String) {
        // The not-ready path uses setValue, so these load and send methods must be called on the
        // main thread.
        if (!ImManager.getInstance().isReady()) {
            sendResult.value = LoadDataResult.error()
            return
        }
        sendResult.postValue(LoadDataResult.loading())
        // Results here use setValue, which LiveData allows only on the main thread.
        ImManager.getInstance().sendGroupMessage(msg, groupID, object : V2TIMSendCallback<V2TIMMessage> {
            override fun onSuccess(result: V2TIMMessage?) {
                if (null == result) {
                    sendResult.value = LoadDataResult.error()
                } else {
                    sendResult.value = LoadDataResult.success(result)
                }
            }

            override fun onError(code: Int, desc: String?) {
                YLogger.d("sendMessage $msg error, code:$code,desc:$desc")
                sendResult.value = LoadDataResult.error(code, desc ?: "")
            }

            override fun onProgress(progress: Int) {

            }

        })
    }

    fun fetchGroupMembers(groupID: String, memberList: List<String>) {
        if (!ImManager.getInstance().isReady()) {
            memberResult.value = LoadDataResult.error()
            return
        }
        memberResult.postValue(LoadDataResult.loading())
        // With an empty memberList no request is made, and nothing follows the loading value.
        if (memberList.isNotEmpty()) {
            ImManager.getInstance().getGroupMembers(groupID, memberList,
                object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                    override fun onSuccess(data: List<V2TIMGroupMemberFullInfo>?) {
                        // cacheMembers adds or overwrites entries and never clears earlier ones.
                        GroupMemberRoleCache.cacheMembers(data)
                        memberResult.value = LoadDataResult.success(true)
                    }

                    override fun onError(code: Int, desc: String?) {
                        memberResult.value = LoadDataResult.error()
                        YLogger.d("getGroupMembersInfo error --> code:$code,desc:$desc")
                    }

                })
        }
    }

    fun loadHistory(groupID: String, message: V2TIMMessage?) {
        if (!ImManager.getInstance().isReady()) {
            historyResult.value = LoadDataResult.error()
            return
        }
        historyResult.postValue(LoadDataResult.loading())
        ImManager.getInstance().getGroupHistory(groupID, 20, message, HistoryCallback(groupID, this))
    }

    private fun dispatchMessages(data: List<V2TIMMessage>) {
        GroupMemberRoleCache.ignoreMessages(data)
        historyResult.value = LoadDataResult.success(data.reversed())
    }

    private class HistoryCallback(private val groupID: String, private val viewModel: GroupMessageViewModel) : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(data: List<V2TIMMessage>?) {
            // A null or empty page is reported as an error without a code, not as an empty
            // success.
            if (data.isNullOrEmpty()) {
                YLogger.d("getGroupHistoryMessageList $groupID success, data.isNullOrEmpty()")
                viewModel.getHistoryResult().setValue(LoadDataResult.error())
                return
            }
            // Messages are held back until their senders' roles are cached, so hasCustomRole gives
            // the right answer when the list is shown.
            viewModel.fetchMemberInfoThen(groupID, data)
        }

        override fun onError(code: Int, desc: String?) {
            YLogger.d("getGroupHistoryMessageList $groupID error, code:$code,desc:$desc")
            viewModel.getHistoryResult().setValue(LoadDataResult.error(code, desc ?: ""))
        }
    }

    /**
     * Order matters: roles are cached before messages are dispatched. When no sender IDs are
     * found, messages go out at once.
     */
    private fun fetchMemberInfoThen(groupID : String, data: List<V2TIMMessage>) {
        val senderIds = GroupMemberRoleCache.collectSenderIds(data)
        if (!senderIds.isNullOrEmpty()) {
            ImManager.getInstance().getGroupMembers(groupID, senderIds,
                object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
                    override fun onSuccess(members: List<V2TIMGroupMemberFullInfo>?) {
                        GroupMemberRoleCache.cacheMembers(members)
                        dispatchMessages(data)
                    }

                    override fun onError(code: Int, desc: String?) {
                        // A failed member lookup does not fail the history load; messages are
                        // delivered with whatever roles are already cached.
                        dispatchMessages(data)
                        YLogger.e("innerGetGroupMembersInfo error --> code:$code,desc:$desc")
                    }

                })
        } else {
            dispatchMessages(data)
        }
    }
}
