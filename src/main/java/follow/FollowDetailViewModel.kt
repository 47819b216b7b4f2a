package follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

/**
 * 重新取一篇帖子的最新数据（从详情页回来时刷新列表里的那一行）。
 */
class FollowDetailViewModel : ViewModel() {
    private val _itemData = MutableLiveData<LoadDataResult<ArticleListBean>>()
    val itemData: LiveData<LoadDataResult<ArticleListBean>> = _itemData

    fun openArticle(id: String) {
        Api.get(HttpUrlList.ARTICLE_DETAIL_URL + id, "FollowDetailViewModel",
            object : OnServerCallBack<HttpResult<ArticleListBean>, ArticleListBean>() {
                override fun onSuccess(result: ArticleListBean?) {
                    _itemData.value = LoadDataResult.success(result)
                }

                override fun onFailure(code: Int, error: String) {
                    _itemData.value = LoadDataResult.error(code, error)
                }
            })
    }
}
