/*
 * Fetches a hospital's ethics review data through SiteEthicRepository, which fills ethicResult.
 * The screen observes ethicResult for the LoadDataResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.SiteEthicWrapperBean
import hospital.SiteEthicRepository
import viewmodel.BaseViewModel

/**
 * 伦理审查
 */
class SiteEthicViewModel : BaseViewModel() {

    private val mRepo = SiteEthicRepository()

    val ethicResult = MutableLiveData<LoadDataResult<SiteEthicWrapperBean>>()

    fun fetchEthic(hospitalId: String) =
        mRepo.fetchEthic(hospitalId, ethicResult)
}
