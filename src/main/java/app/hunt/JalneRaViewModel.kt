package app.hunt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.DictBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.CitiesBean
import repository.DictRepository
import viewmodel.BaseViewModel

/**
 * Holds city and job-dictionary lists for the hunt screens. Each load call hands a private
 * MutableLiveData to a repository; JalneRaRepository posts loading and then a success or error
 * state into it.
 */
class JalneRaViewModel : BaseViewModel() {

    private val repository = JalneRaRepository()
    private val dictRepository = DictRepository()

    /** 城市列表 */
    private val citiesLiveData = MutableLiveData<LoadDataResult<List<CitiesBean>>>()
    /**
     * Observers get this read-only view, so only the repositories can change the value.
     */
    val cities: LiveData<LoadDataResult<List<CitiesBean>>> = citiesLiveData

    /** 字典列表 */
    private val dictLiveData = MutableLiveData<LoadDataResult<List<DictBean>>>()
    val dicts: LiveData<LoadDataResult<List<DictBean>>> = dictLiveData

    fun loadCities() {
        repository.fetchCities(citiesLiveData)
    }

    fun loadDicts() {
        dictRepository.fetchDicts(dictLiveData)
    }

}
