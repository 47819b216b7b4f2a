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
     * Cancels nothing, whatever the name says: it reads the site's filed departments into
     * authListResult, the list the 科室 tab shows.
     */
    fun cancelAuth(hospitalId: String) = mRepo.cancelAuth(hospitalId, authListResult)

}
