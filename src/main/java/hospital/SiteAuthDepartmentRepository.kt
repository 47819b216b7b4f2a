package hospital

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.auth.SiteAuthDepartmentDetailWrapperBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 备案科室详情
 */
class SiteAuthDepartmentRepository : BaseRepository() {

    fun fetchDepartment(departmentId: String, result: MutableLiveData<LoadDataResult<SiteAuthDepartmentDetailWrapperBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.V376_HOSPITAL_DETAIL_AUTH_DEPARTMENT_DETAIL + departmentId, tag, liveDataCallback(result))
    }
}
