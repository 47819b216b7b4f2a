/*
 * Holds the user config load state for the UI: loadConfig passes the private MutableLiveData to
 * UserConfigRepository, and getConfig exposes the same object read-only, so each load shows up
 * there as loading, then success or error.
 */
package account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.UserConfigBean
import viewmodel.BaseViewModel

class UserConfigViewModel : BaseViewModel() {

    private val repository = UserConfigRepository()
    private val mutableConfig = MutableLiveData<LoadDataResult<UserConfigBean>>()
    private val config: LiveData<LoadDataResult<UserConfigBean>> = mutableConfig

    fun loadConfig() {
        repository.loadUserConfig(mutableConfig)
    }

    fun getConfig(): LiveData<LoadDataResult<UserConfigBean>> {
        return config
    }
}
