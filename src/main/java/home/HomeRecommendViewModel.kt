package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.bean.HomeRecommendV5000Bean
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import viewmodel.BaseViewModel

/**
 * The recommendations of the home feed: lives, courses and articles.
 */
class HomeRecommendViewModel : BaseViewModel() {

    private val mutableLiveData = MutableLiveData<LoadDataResult<HomeRecommendV5000Bean>>()
    val liveData: LiveData<LoadDataResult<HomeRecommendV5000Bean>> = mutableLiveData

    fun refresh() {
        mutableLiveData.value = LoadDataResult.loading()
        Api.get(HttpUrlList.HOME_V500_RECOMMEND, "HomeRecommendViewModel",
            object : OnServerCallBack<HttpResult<HomeRecommendV5000Bean>, HomeRecommendV5000Bean>() {
                override fun onSuccess(result: HomeRecommendV5000Bean?) {
                    mutableLiveData.postValue(LoadDataResult.success(result))
                }

                override fun onFailure(code: Int, error: String) {
                    mutableLiveData.postValue(LoadDataResult.error(code, error))
                }
            })
    }
}
