/*
 * Lists a site's doctors through two repositories. All three calls post into the same
 * doctorListResult, so an observer cannot tell which call a value came from.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import hospital.SiteDoctorRepository
import repository.ListRepository
import viewmodel.BaseViewModel

/**
 * 站点专家
 */
class SiteDoctorViewModel : BaseViewModel() {

    private val mRepo = SiteDoctorRepository()
    private val mListRepo = ListRepository()

    val doctorListResult = MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>()

    /**
     * Callers may omit searchKey, and it is then passed on as an empty string.
     */
    fun fetchDoctorList(hospitalId: String, page: Int, searchKey: String = "") =
        mRepo.fetchDoctorList(hospitalId, page, searchKey, doctorListResult)

    /**
     * Uses ListRepository rather than SiteDoctorRepository, yet still fills doctorListResult.
     */
    fun fetchDoctorById(id: Int) =
        mListRepo.fetchDoctorById(id, doctorListResult)

    fun searchDoctors(id: Int, searchKey: String) =
        mRepo.searchDoctors(id, searchKey, doctorListResult)
}
