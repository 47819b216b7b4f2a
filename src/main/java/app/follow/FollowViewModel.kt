package app.follow

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.article.ArticleListBean

/**
 * 用户关注的话题，一页一页加载。
 */
class FollowViewModel : ViewModel() {
    private val repository = FollowArticleRepository()
    private val topics = MutableLiveData<LoadDataResult<List<ArticleListBean>>>()

    fun data(): LiveData<LoadDataResult<List<ArticleListBean>>> = topics

    fun loadData(page: Int, userId: String) {
        repository.loadArticleList(page, userId, topics)
    }
}
