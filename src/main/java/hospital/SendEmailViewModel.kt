package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import viewmodel.BaseViewModel

/**
 * 邮件发送：最近使用的邮箱、把文件或产品资料发到邮箱
 */
class SendEmailViewModel : BaseViewModel() {

    val latelyEmailInfo = MutableLiveData<LoadDataResult<String>>()
    val sendEmailResult = MutableLiveData<LoadDataResult<Any>>()

    fun loadLatelyEmailInfo() {
        Api.get(HttpUrlList.GET_MAIL_LAST_USE_EMAIL, javaClass.simpleName, liveDataCallback(latelyEmailInfo))
    }

    /**
     * 发送文件到邮箱
     */
    fun send(fileName: String?, fileUrl: String?, email: String) {
        sendEmailResult.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["fileName"] = fileName ?: ""
        params["fileUrl"] = fileUrl ?: ""
        params["email"] = email
        Api.post(HttpUrlList.TOOL_LAW_SENDMAIL, javaClass.simpleName, params, liveDataCallback(sendEmailResult))
    }

    /**
     * 发送产品资料到邮箱
     */
    fun sendEmail(productId: String, email: String) {
        sendEmailResult.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["productId"] = productId
        params["email"] = email
        Api.post(HttpUrlList.POST_SHOP_PRODUCT_SEND_EMAIL, javaClass.simpleName, params, liveDataCallback(sendEmailResult))
    }
}
