/*
 * Loads the dictionary list by passing the public dictList holder to FilePreviewRepository;
 * screens observe that holder for the result.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.DictGeneralBean
import com.zensavik.dia.common.bean.LoadDataResult
import repository.FilePreviewRepository

class DictViewModel : BaseViewModel() {

    private val repository = FilePreviewRepository()

    val dictList = MutableLiveData<LoadDataResult<List<DictGeneralBean>>>()

    fun loadDicts() {
        repository.getDicts(dictList)
    }
}
