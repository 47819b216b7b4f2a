/*
 * Holds two LiveData streams for one hospital screen: profession and doctor lists in one, drug
 * data in the other. Each load call hands BraveTixRepository the stream it should fill. Callers
 * observe the getters and then call a load method, and results arrive only through the LiveData.
 */
package app.site3

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.BraveTixDrugWrapperBean
import com.zensavik.dia.common.bean.site.professions.BraveTixProfessionAndDoctorListBean
import hospital.BraveTixRepository
import viewmodel.BaseViewModel

class BraveTixViewModel : BaseViewModel() {

    private val repo = BraveTixRepository()

    private val professionList = MutableLiveData<LoadDataResult<List<BraveTixProfessionAndDoctorListBean>>>()

    private val drugList = MutableLiveData<LoadDataResult<BraveTixDrugWrapperBean>>()

    fun loadProfessions(hospitalId: String, page: Int) {
        repo.loadProfessions(hospitalId, page, 2, professionList)
    }

    fun getProfessionList(): MutableLiveData<LoadDataResult<List<BraveTixProfessionAndDoctorListBean>>> {
        return professionList
    }

    fun loadDrugs(hospitalId: String) {
        repo.loadDrugs(hospitalId, drugList)
    }

    /**
     * Writes into the same professionList as loadProfessions and differs only by the third
     * argument (1 instead of 2). An observer therefore cannot tell from the LiveData which call
     * produced a result.
     */
    fun loadDoctors(hospitalId: String, page: Int) {
        repo.loadProfessions(hospitalId, page, 1, professionList)
    }

    fun getDrugList(): MutableLiveData<LoadDataResult<BraveTixDrugWrapperBean>> {
        return drugList
    }
}
