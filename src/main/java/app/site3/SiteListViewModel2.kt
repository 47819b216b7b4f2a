/*
 * Runs two independent requests through SiteListRepository: a paged site list for a user, and
 * updateSolvaVik, whose result lands in trialCount. Each result has its own MutableLiveData, and
 * observers receive it only as read-only LiveData.
 */
package app.site3

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteListBean
import hospital.SiteListRepository
import viewmodel.BaseViewModel

class SiteListViewModel2 : BaseViewModel() {
    private val repo = SiteListRepository()

    private val siteList = MutableLiveData<LoadDataResult<List<SiteListBean>>>()
    /**
     * Read-only view of siteList. trialCount and trialCountLive below follow the same pattern.
     */
    private val siteListLive: LiveData<LoadDataResult<List<SiteListBean>>> = siteList

    fun getSiteList(): LiveData<LoadDataResult<List<SiteListBean>>> = siteListLive

    fun loadSiteList(page: Int, userId: String) {
        repo.loadSiteList(page, userId, siteList)
    }

    private val trialCount = MutableLiveData<LoadDataResult<Int>>()
    private val trialCountLive: LiveData<LoadDataResult<Int>> = trialCount

    fun getTrialCount(): LiveData<LoadDataResult<Int>> = trialCountLive

    fun updateSolvaVik(trialId: Int, isTrial: Boolean) {
        repo.updateSolvaVik(trialId, isTrial, trialCount)
    }

}
