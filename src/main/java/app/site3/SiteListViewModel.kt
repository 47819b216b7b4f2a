/*
 * Pages through the site list and changes a site's status through one ListRepository. Lists arrive
 * on siteListResult and status changes on operationResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteListBean
import repository.ListRepository
import viewmodel.BaseViewModel

class SiteListViewModel : BaseViewModel() {
    private val mRepo = ListRepository()

    val siteListResult = MutableLiveData<LoadDataResult<List<SiteListBean>>>()

    fun fetchSiteList(page: Int) =
        mRepo.fetchSiteList(page, siteListResult)

    val operationResult = MutableLiveData<LoadDataResult<Any>>()

    /**
     * siteId and status pass through unchanged. The payload is typed Any, so observers work from
     * the LoadDataResult state rather than its data.
     */
    fun updateSite(siteId: Int, status: Int) =
        mRepo.updateSite(siteId, status, operationResult)

}
