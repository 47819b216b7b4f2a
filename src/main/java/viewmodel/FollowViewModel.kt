package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * 用户关注的专题，一页一页加载。
 */
class FollowViewModel : ViewModel() {
    private val params = ParamMap<String, Any>()
    private val _articleResult = MutableLiveData<LoadDataResult<List<ArticleListBean>>>()
    val articleResult: LiveData<LoadDataResult<List<ArticleListBean>>> = _articleResult

    fun fetchArticles(page: Int, userId: String) {
        params["pages"] = page
        params["pageSize"] = 20
        params["viewUserId"] = userId.toIntOrNull() ?: 0
        Api.post(
            HttpUrlList.post_v391_myFollow_articleMain_special_list,
            "FollowViewModel",
            params,
            object : OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
                override fun onSuccess(result: List<ArticleListBean>?) {
                    _articleResult.value = LoadDataResult.success(result)
                }

                override fun onFailure(code: Int, error: String) {
                    _articleResult.value = LoadDataResult.error(code, error)
                }
            })
    }
}
