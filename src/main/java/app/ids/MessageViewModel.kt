/*
 * Gives the message screen two observable results, the loaded messages and the outcome of a sent
 * reply, and keeps the mutable LiveData private. Each method hands its private LiveData straight
 * to MessageRepository, which fills it when the request finishes. The ViewModel holds no other
 * state.
 */
package app.ids

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.message.EvdaRoBean

class MessageViewModel : ViewModel() {

    private val repository = MessageRepository()

    private val _messages = MutableLiveData<LoadDataResult<EvdaRoBean>>()
    val messages: LiveData<LoadDataResult<EvdaRoBean>> = _messages

    private val _replyList = MutableLiveData<LoadDataResult<EvdaRoBean.MsgListDTO>>()
    val replyResult: LiveData<LoadDataResult<EvdaRoBean.MsgListDTO>> = _replyList

    fun loadMessages(siteId: String, timestamp: String) {
        repository.loadMessages(siteId, timestamp, _messages)
    }

    fun sendReply(chatId: String?, replyMessageId: Int?, messageContent: String) {
        repository.postReply(chatId, replyMessageId, messageContent, _replyList)
    }

}
