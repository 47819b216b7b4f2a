package repository

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.researcher.DoctorBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import hospital.liveDataCallback

/**
 * 研究者详情
 */
class DoctorRepository : BaseRepository() {

    fun fetchDoctor(doctorId: String, result: MutableLiveData<LoadDataResult<DoctorBean>>) {
        result.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.DOCTOR_DOCTOR_URL + doctorId, tag, liveDataCallback(result))
    }
}
