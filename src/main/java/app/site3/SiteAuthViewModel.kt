package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.auth.ISiteAuth
import hospital.SiteAuthRepository
import viewmodel.BaseViewModel

/**
 * 资质认证
 */
class SiteAuthViewModel : BaseViewModel() {

    private val mRepo = SiteAuthRepository()

    val authListResult = MutableLiveData<LoadDataResult<List<ISiteAuth>>>()

    fun fetchAuthList(hospitalId: String) = mRepo.fetchAuthList(hospitalId, authListResult)

    /**
     * Cancelling posts into authListResult, so list observers also receive the cancel outcome.
     */
    fun cancelAuth(hospitalId: String) = mRepo.cancelAuth(hospitalId, authListResult)

}
