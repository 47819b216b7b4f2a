/*
 * Sends the message screen's two network requests and reports each outcome by assigning a
 * LoadDataResult to the LiveData the caller passes in. loadMessages issues a GET whose path
 * carries the site id and timestamp, while postReply refills the shared params map and issues a
 * POST. Neither method sets a loading state first, so observers only ever see success or error.
 */
package app.ids

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.message.EvdaRoBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap

class MessageRepository {

    /**
     * Shared by every postReply call and cleared at its start, so only the current call's three
     * keys are sent.
     */
    private val params = ParamMap<String, Any?>()

    fun loadMessages(
        siteId: String,
        timestamp: String,
        liveData: MutableLiveData<LoadDataResult<EvdaRoBean>>
    ) {
        // The values are inserted into the path as they are: siteId "12" with timestamp "0"
        // requests mdIaInfo/timestamp/12/0.
        Api.get(
            "mdIaInfo/timestamp/$siteId/$timestamp",
            MessageRepository::class.java.simpleName,
            object : OnServerCallBack<HttpResult<EvdaRoBean>, EvdaRoBean>() {
                override fun onSuccess(bean: EvdaRoBean) {
                    // Assigning value rather than calling postValue means this callback must run
                    // on the main thread, which LiveData enforces.
                    liveData.value = LoadDataResult.success(bean)
                }

                override fun onFailure(code: Int, message: String) {
                    liveData.value = LoadDataResult.error(code, message)
                }
            })
    }

    fun postReply(
        chatId: String?,
        replyMessageId: Int?,
        messageContent: String,
        liveData: MutableLiveData<LoadDataResult<EvdaRoBean.MsgListDTO>>
    ) {
        params.clear()
        params["chatId"] = chatId
        params["replyMessageId"] = replyMessageId
        params["messageContent"] = messageContent
        Api.post(
            "mdIaInfo/add/message",
            MessageRepository::class.java.simpleName,
            params,
            object : OnServerCallBack<HttpResult<EvdaRoBean.MsgListDTO>, EvdaRoBean.MsgListDTO>() {
                override fun onSuccess(bean: EvdaRoBean.MsgListDTO) {
                    liveData.value = LoadDataResult.success(bean)
                }

                override fun onFailure(code: Int, message: String) {
                    liveData.value = LoadDataResult.error(code, message)
                }
            })
    }

}
