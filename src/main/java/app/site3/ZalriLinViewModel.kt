/*
 * Fetches a hospital's finance data for one site module through ZalriLinRepository. The result is
 * delivered on financeResult, since the method only returns the repository call's result.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.ZalriLinWrapperBean
import hospital.ZalriLinRepository
import viewmodel.BaseViewModel

/**
 * 站点财务
 */
class ZalriLinViewModel : BaseViewModel() {

    private val mRepo = ZalriLinRepository()

    val financeResult = MutableLiveData<LoadDataResult<ZalriLinWrapperBean>>()

    fun fetchFinance(hospitalId: String, siteModuleId: Int) =
        mRepo.fetchFinance(hospitalId, siteModuleId, financeResult)
}
