/*
 * Loads one department's detail through SiteAuthDepartmentRepository, which receives
 * departmentResult. The screen observes departmentResult for the LoadDataResult, since the method
 * only returns the repository call's own result.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.auth.SiteAuthDepartmentDetailWrapperBean
import hospital.SiteAuthDepartmentRepository
import viewmodel.BaseViewModel

/**
 * 严选科室
 */
class SiteAuthDepartmentViewModel : BaseViewModel() {

    private val mRepo = SiteAuthDepartmentRepository()

    val departmentResult = MutableLiveData<LoadDataResult<SiteAuthDepartmentDetailWrapperBean>>()


    fun fetchDepartment(departmentId: String) = mRepo.fetchDepartment(departmentId, departmentResult)

}
