/*
 * Exposes the my-center module list to observers: loadModules hands the private mutable holder to
 * the repository, which fills it, while callers only see the read-only modules view.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import account.MyCenterRepository
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.MyCenterModuleBean

class MyCenterViewModel : BaseViewModel() {

    private val myCenterRepository = MyCenterRepository()
    private val moduleResult = MutableLiveData<LoadDataResult<List<MyCenterModuleBean>?>>()
    val modules = moduleResult as LiveData<LoadDataResult<List<MyCenterModuleBean>?>>

    /**
     * 加载我的模块数据
     */
    fun loadModules() {
        myCenterRepository.loadMyCenterModules(moduleResult)
    }

}
