/*
 * Loads a page of guide entries for one hospital and module type through SiteGuideRepository. The
 * entries go into one LiveData list, which getSiteGuides returns.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.guide.SiteGuideListBean
import hospital.SiteGuideRepository
import viewmodel.BaseViewModel

/**
 * 功能：处理特定地点的指南数据的view model，专门用来处理和site相关的guide list
 */
class SiteGuideViewModel : BaseViewModel() {
    private val repo = SiteGuideRepository()

    private val siteGuides = MutableLiveData<LoadDataResult<List<SiteGuideListBean>>>()

    /**
     * Every page and type writes into the same siteGuides, so the LiveData alone does not show
     * which page or type a result came from.
     */
    fun loadSiteGuides(hospitalId: String, page: Int, type: HospitalModuleTypeEnum) {
        repo.loadSiteGuides(hospitalId, page, type, siteGuides)
    }

    fun getSiteGuides(): MutableLiveData<LoadDataResult<List<SiteGuideListBean>>> {
        return siteGuides
    }
}
