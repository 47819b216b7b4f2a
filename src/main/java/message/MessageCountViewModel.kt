package message

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.message.MessageConfigBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The unread counts of the user's messages and notices.
 */
class MessageCountViewModel : BaseViewModel() {

    private val finished = MutableLiveData<LoadDataResult<MessageConfigBean>>()

    fun getFinished(): LiveData<LoadDataResult<MessageConfigBean>> = finished

    fun refresh() {
        Api.get(HttpUrlList.MDUSERNOTICE_NOTICECONFIG, "MessageCountViewModel",
            object : OnServerCallBack<HttpResult<MessageConfigBean>, MessageConfigBean>() {
                override fun onSuccess(result: MessageConfigBean?) {
                    finished.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(code: Int, error: String) {
                    finished.postValue(LoadDataResult.error(code, error))
                }
            })
    }
}
