/*
 * Drives the two server steps of QR login, both keyed by qrLoginUuid: checkQrCode asks the server
 * about a scanned code, and confirmQrLogin confirms the login. Each posts loading to the caller's
 * LiveData, then a callback posts the server's QrCodeCheckBean or an error code into it.
 */
package account

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.QrCodeCheckBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import collection.ParamMap
import repository.BaseRepository

class QrLoginRepository : BaseRepository() {

    /**
     * One map is shared by both requests; each call clears it before adding the uuid, so it only
     * ever holds the qrLoginUuid from the latest call.
     */
    private val params = ParamMap<String, Any>()
    fun checkQrCode(qrLoginUuid: String, liveData: MutableLiveData<LoadDataResult<QrCodeCheckBean>>) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        params["qrLoginUuid"] = qrLoginUuid
        Api.post(
            "mdUser/qr/qrCheckConfirm",
            tag,
            params,
            QrCheckCallback(liveData)
        )
    }

    fun confirmQrLogin(qrLoginUuid: String, liveData: MutableLiveData<LoadDataResult<QrCodeCheckBean>>) {
        liveData.postValue(LoadDataResult.loading())
        params.clear()
        params["qrLoginUuid"] = qrLoginUuid
        Api.post(
            "mdUser/qr/qrLoginConfirm",
            tag,
            params,
            QrLoginConfirmCallback(liveData)

        )
    }

    class QrCheckCallback(private val liveData: MutableLiveData<LoadDataResult<QrCodeCheckBean>>) :
        OnServerCallBack<HttpResult<QrCodeCheckBean?>, QrCodeCheckBean?>() {
        override fun onSuccess(bean: QrCodeCheckBean?) {
            // postValue may be called from any thread; if several values are posted before the
            // main thread runs, observers see only the last one.
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }

    class QrLoginConfirmCallback(private val liveData: MutableLiveData<LoadDataResult<QrCodeCheckBean>>) :
        OnServerCallBack<HttpResult<QrCodeCheckBean?>, QrCodeCheckBean?>() {
        override fun onSuccess(bean: QrCodeCheckBean?) {
            liveData.postValue(LoadDataResult.success(bean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }
}
