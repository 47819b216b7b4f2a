/*
 * Loads the organization structure of one hospital through SiteOrganizationRepository into a
 * single LiveData. The screen calls loadSiteOrganization and observes getSiteOrganization, which
 * returns the mutable holder itself.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.organization.SiteOrganizationBean
import hospital.SiteOrganizationRepository
import viewmodel.BaseViewModel

/**
 * 功能：加载地点的组织架构数据
 */
class SiteOrganizationViewModel : BaseViewModel() {
    private val repo = SiteOrganizationRepository()

    private val siteOrganization = MutableLiveData<LoadDataResult<SiteOrganizationBean>>()

    fun loadSiteOrganization(hospitalId: String) {
        repo.loadSiteOrganization(hospitalId, siteOrganization)
    }

    fun getSiteOrganization(): MutableLiveData<LoadDataResult<SiteOrganizationBean>> {
        return siteOrganization
    }
}
