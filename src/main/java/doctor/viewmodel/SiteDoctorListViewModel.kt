/*
 * Loads a page of a site's doctors through DoctorListRepository into LiveData exposed read-only as
 * doctorList.
 */
package doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import hospital.DoctorListRepository
import viewmodel.BaseViewModel

//中心医生列表数据模型
class SiteDoctorListViewModel : BaseViewModel() {

    private val repository = DoctorListRepository()
    private val doctorListResult = MutableLiveData<LoadDataResult<List<SiteDoctorListBean>>>()

    /**
     * 获取医生列表数据
     */
    val doctorList: LiveData<LoadDataResult<List<SiteDoctorListBean>>> get() = doctorListResult

    /**
     * 加载中心下医生列表数据
     */
    fun loadDoctors(pageIndex: Int, viewUserId: String) {
        // viewUserId is turned into an Int for the repository: "42" becomes 42, while text that is
        // not a number, such as "abc", becomes 0.
        repository.fetchDoctorList(pageIndex, viewUserId.toIntOrNull()?:0, doctorListResult)
    }
}
