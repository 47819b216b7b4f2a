/*
 * Fetches one page of a hospital's contacts for a module type from SiteContactRepository and
 * delivers it through contactListResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList
import hospital.SiteContactRepository
import viewmodel.BaseViewModel

/**
 * 医院联系人
 */
class SiteContactViewModel : BaseViewModel() {

    private val mRepo = SiteContactRepository()

    val contactListResult = MutableLiveData<LoadDataResult<List<SiteSiteContactList>>>()

    /**
     * Page and type pass through unchanged. Each posted page replaces the previous value in
     * contactListResult, so combining pages is left to the observer.
     */
    fun fetchContactList(hospitalId: String, page: Int, type: HospitalModuleTypeEnum) =
        mRepo.fetchContactList(hospitalId, page,  type,contactListResult)

}
