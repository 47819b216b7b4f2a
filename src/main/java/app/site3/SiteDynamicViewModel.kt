/*
 * Loads the feed modules, and a hospital's feed for one module page by page, from
 * SiteDynamicRepository. Modules arrive on moduleListResult; items from both fetchDynamicList and
 * fetchDynamicById arrive on dynamicListResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicListBean
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicModuleBean
import hospital.SiteDynamicRepository
import viewmodel.BaseViewModel

/**
 * 站点动态
 */
class SiteDynamicViewModel : BaseViewModel() {

    private val mRepo = SiteDynamicRepository()

    val dynamicListResult = MutableLiveData<LoadDataResult<List<SiteDynamicListBean>>>()

    val moduleListResult = MutableLiveData<LoadDataResult<List<SiteDynamicModuleBean>>>()


    fun fetchDynamicModules() = mRepo.fetchDynamicModules(moduleListResult)

    fun fetchDynamicList(hospitalId: String, module: String, page: Int) =
        mRepo.fetchDynamicList(hospitalId, module, page, dynamicListResult)

    /**
     * A single item fetched by id is delivered through the same list LiveData as paged results and
     * replaces whatever page it held.
     */
    fun fetchDynamicById(dynamicId: Int) = mRepo.fetchDynamicById(dynamicId, dynamicListResult)

}
