/*
 * Exposes a read-only site list result for a search screen and forwards site selection to the
 * site-list repository.
 */
package app.viewmodel.site

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteListBean
import hospital.SiteListRepository

class SiteSearchViewModel : ViewModel(){

    private val mutableSites = MutableLiveData<LoadDataResult<List<SiteListBean>>>()

    val sites: LiveData<LoadDataResult<List<SiteListBean>>> = mutableSites

    private val repository = SiteListRepository()

    fun search(searchKey:String,siteType:Int){
        // The repository is handed the mutable holder and posts the loading states and the result
        // into it itself.
        repository.loadSiteList(searchKey,siteType,result = mutableSites)
    }

    fun selectSite(siteId: String, siteLogo: String, clearSite: Boolean) {
        repository.selectSite(siteId, siteLogo, clearSite)
    }
}
