/*
 * Holds site search results as LiveData and starts searches by handing the repository a key, a
 * page index and the LiveData to fill.
 */
package cooperation.site.select

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteListBean
import hospital.SiteListRepository

class SiteSearchViewModel : ViewModel() {

    /***************************中心搜索调用API模块***************************/
    //中心搜索结果
    private val mutableResult = MutableLiveData<LoadDataResult<List<SiteListBean>>>()
    private val siteRepository = SiteListRepository()
    /**
     * Exposed as read-only LiveData so observers cannot set values; writes go through
     * mutableResult, which is private.
     */
    val searchResult: LiveData<LoadDataResult<List<SiteListBean>> > = mutableResult

    //中心搜索
    fun searchSites(searchKey:String,pageIndex: Int) {
        siteRepository.search(searchKey, pageIndex, liveData = mutableResult)
    }
}
