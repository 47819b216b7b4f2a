/*
 * Passes a QR login uuid and the matching LiveData to QrLoginRepository, which writes the check or
 * confirm result into it. Callers observe loginStatus or confirmStatus. Both LiveData are public
 * and mutable, and each view model creates its own repository.
 */
package app.qrlogin

import account.QrLoginRepository
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.QrCodeCheckBean
import viewmodel.BaseViewModel

class QrLoginViewModel : BaseViewModel() {
    
    private val repository = QrLoginRepository()
    
    // 查询二维码状态的结果
    val loginStatus = MutableLiveData<LoadDataResult<QrCodeCheckBean>>()
    
    // 确认登录的状态
    val confirmStatus = MutableLiveData<LoadDataResult<QrCodeCheckBean>>()
    
    /**
     * 查询二维码状态，结果写入 loginStatus
     */
    fun checkLoginStatus(qrLoginUuid: String) {
        repository.checkQrCode(qrLoginUuid, loginStatus)
    }
    
    /**
     * 确认登录，结果写入 confirmStatus
     */
    fun confirmLogin(qrLoginUuid: String) {
        repository.confirmQrLogin(qrLoginUuid, confirmStatus)
    }
}
