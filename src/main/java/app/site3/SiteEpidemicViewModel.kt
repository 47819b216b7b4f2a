/*
 * Requests a hospital's epidemic information for a given device type from SiteEpidemicRepository,
 * and it is delivered on epidemicResult.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.epidemic.EpidemicInfoBean
import hospital.SiteEpidemicRepository
import viewmodel.BaseViewModel

/**
 * 疫情信息
 */
class SiteEpidemicViewModel : BaseViewModel() {

    private val mRepo = SiteEpidemicRepository()

    val epidemicResult = MutableLiveData<LoadDataResult<EpidemicInfoBean>>()

    /**
     * deviceType is an Int passed through unchanged; its meaning is settled in the repository.
     */
    fun fetchEpidemicInfo(hospitalId: String, deviceType: Int) =
        mRepo.fetchEpidemicInfo(hospitalId, deviceType, epidemicResult)
}
