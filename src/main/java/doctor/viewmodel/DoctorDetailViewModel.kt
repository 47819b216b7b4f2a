/*
 * Loads one doctor's details through DoctorRepository into a LiveData that the screen observes.
 */
package doctor.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.researcher.DoctorBean
import repository.DoctorRepository
import viewmodel.BaseViewModel

//中心医生详情数据模型
class DoctorDetailViewModel : BaseViewModel() {

    private val repository = DoctorRepository()
    /**
     * Returned as-is by getDoctorResult, so callers get the mutable object and could set values on
     * it too.
     */
    private val doctorResult = MutableLiveData<LoadDataResult<DoctorBean>>()

    /**
     * 获取医生详情结果数据
     */
    fun getDoctorResult(): MutableLiveData<LoadDataResult<DoctorBean>> = doctorResult

    /**
     * 加载单个医生详情
     *
     * @param doctorId 医生的唯一标识符，用于指定加载哪个医生的信息
     */
    fun loadDoctor(doctorId: String){
        repository.fetchDoctor(doctorId,doctorResult)
    }
}
