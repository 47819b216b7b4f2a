/*
 * Backs the resume basic-info screen: saveBasicInfo either adds or updates the basic-info record,
 * and loadProvinces fetches the province and city lists. Each call passes a LiveData holder to a
 * repository, which fills it, so observers read outcomes from basicInfoResult and provinces rather
 * than from return values.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.ProvinceListBean
import com.zensavik.dia.common.bean.resume.ResumeBasicInfoBean
import repository.ProvinceRepository
import resume.ResumeBasicInfoRepository

class ResumeBasicInfoViewModel : ViewModel() {
    private val resumeRepository = ResumeBasicInfoRepository()
    val basicInfoResult = MutableLiveData<LoadDataResult<ResumeBasicInfoBean>>()
    private val saveResult = MutableLiveData<LoadDataResult<Any>>()

    private val provinceRepository = ProvinceRepository()

    /**
     * 当前的所有省份(包括city)
     */
    val provinces = MutableLiveData<LoadDataResult<List<ProvinceListBean>>>()


    fun saveBasicInfo(
        name: String,
        gender: Int,
        birthday: String,
        provinceId: Int,
        cityId: Int,
        resumeId: Int
    ) {
        // A resumeId of 0 is treated as a new record and added; any other value updates that
        // record. Both paths report into the same basicInfoResult, so an observer cannot tell an
        // add from an update by the holder alone.
        if (resumeId == 0) {
            resumeRepository.addBasicInfo(
                name = name,
                sex = gender,
                birthday = birthday,
                provinceId = provinceId,
                cityId = cityId,
                result = basicInfoResult
            )
        } else {
            resumeRepository.updateBasicInfo(
                name = name, sex = gender,
                birthday = birthday,
                provinceId = provinceId,
                cityId = cityId,
                resumeId = resumeId,
                result = basicInfoResult
            )
        }
    }

    /**
     * 加载省市区列表数据
     */
    fun loadProvinces() {
        provinceRepository.loadProvinces(provinces)
    }

}
