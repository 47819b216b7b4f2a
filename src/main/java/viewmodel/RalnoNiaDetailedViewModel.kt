package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.mine.RalnoniaBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The user's points total shown above the points records.
 */
class RalnoNiaDetailedViewModel : BaseViewModel() {

    private val scoreResult = MutableLiveData<LoadDataResult<Int>>()
    val score: LiveData<LoadDataResult<Int>> = scoreResult

    fun loadScore() {
        scoreResult.value = LoadDataResult.loading()
        Api.get(HttpUrlList.get_mdUserPoints_getUserPoints, javaClass.simpleName, object : OnServerCallBack<HttpResult<RalnoniaBean>, RalnoniaBean>() {
            override fun onSuccess(result: RalnoniaBean?) {
                scoreResult.value = LoadDataResult.success(result?.total)
            }

            override fun onFailure(code: Int, error: String) {
                scoreResult.value = LoadDataResult.error(code, error)
            }
        })
    }
}
