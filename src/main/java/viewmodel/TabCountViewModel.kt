package viewmodel

import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * The course the user studied last (its id; 0 for none), offered as "continue learning".
 */
class TabCountViewModel : BaseViewModel() {
    val tabCount = MutableLiveData<LoadDataResult<Int>>()

    fun loadTabCount() {
        Api.get(HttpUrlList.GET_LEARNING_NEWEST_STUDY_COURSE, javaClass.simpleName,
            object : OnServerCallBack<HttpResult<Int>, Int>() {
                override fun onSuccess(result: Int?) {
                    tabCount.value = LoadDataResult.success(result ?: 0)
                }

                override fun onFailure(code: Int, error: String) {
                    tabCount.value = LoadDataResult.error(code, error)
                }
            })
    }
}
