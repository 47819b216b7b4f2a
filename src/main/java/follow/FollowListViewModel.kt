package follow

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
 * 我的帖子列表：浏览记录（inner_my_history）或收藏的帖子。
 */
class FollowListViewModel : ViewModel() {
    private val params = ParamMap<String, Any>()
    private val _listData = MutableLiveData<LoadDataResult<List<ArticleListBean>>>()
    val listData: LiveData<LoadDataResult<List<ArticleListBean>>> = _listData

    fun loadList(page: Int, listType: String) {
        params["pages"] = page
        params["pageSize"] = 20
        val url = if (listType == "inner_my_history") HttpUrlList.post_user_browse_article_list else HttpUrlList.MYFOLLOW_ARTICLE_LIST_URL
        Api.post(url, "FollowListViewModel", params,
            object : OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
                override fun onSuccess(result: List<ArticleListBean>?) {
                    _listData.value = LoadDataResult.success(result)
                }

                override fun onFailure(code: Int, error: String) {
                    _listData.value = LoadDataResult.error(code, error)
                }
            })
    }
}
