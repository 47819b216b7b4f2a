package app.follow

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
 * 个人主页上一个用户发布的帖子。
 */
class PostsViewModel : ViewModel() {
    private val params = ParamMap<String, Any>()
    private val _postsResult = MutableLiveData<LoadDataResult<List<ArticleListBean>>>()
    val postsResult: LiveData<LoadDataResult<List<ArticleListBean>>> = _postsResult

    fun loadPosts(page: Int, userId: String) {
        params["pages"] = page
        params["pageSize"] = 20
        params["viewUserId"] = userId.toIntOrNull() ?: 0
        Api.post(HttpUrlList.post_myPage_article_list, "PostsViewModel", params,
            object : OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
                override fun onSuccess(result: List<ArticleListBean>?) {
                    _postsResult.value = LoadDataResult.success(result)
                }

                override fun onFailure(code: Int, error: String) {
                    _postsResult.value = LoadDataResult.error(code, error)
                }
            })
    }
}
