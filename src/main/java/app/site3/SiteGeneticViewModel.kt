/*
 * Fetches genetics data for one hospital through SiteGeneticRepository. The data goes into a
 * single LiveData, so each load targets what existing observers already watch.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteGeneticWrapperBean
import hospital.SiteGeneticRepository
import viewmodel.BaseViewModel

/**
 * 功能：ViewModel，管理地点的genetics的相关数据请求和状态更新
 */
class SiteGeneticViewModel : BaseViewModel() {
    private val repo = SiteGeneticRepository()

    private val siteGenetic = MutableLiveData<LoadDataResult<SiteGeneticWrapperBean>>()


    fun loadSiteGenetic(hospitalId: String) {
        repo.loadSiteGenetic(hospitalId, siteGenetic)
    }

    /**
     * Returns the MutableLiveData itself, so callers can also set values on it.
     */
    fun getSiteGenetic(): MutableLiveData<LoadDataResult<SiteGeneticWrapperBean>> {
        return siteGenetic
    }
}
