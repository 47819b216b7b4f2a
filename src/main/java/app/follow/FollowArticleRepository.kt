/*
 * Requests one page of articles from the followed-user feed endpoint and reports the outcome
 * through a LiveData as a success or error LoadDataResult. loadArticleList fills a parameter map
 * and posts it with Api.post. ArticleListCallback turns the server callback into postValue calls,
 * which can be made from any thread.
 */
package app.follow

import androidx.lifecycle.MutableLiveData
import repository.BaseRepository
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack

class FollowArticleRepository : BaseRepository() {


    /**
     * Reused across calls: each request overwrites the same three keys, so overlapping loads share
     * one map.
     */
    private val params = ParamMap<String, Any>()

    fun loadArticleList(
        pages: Int,
        userId: String,
        liveData: MutableLiveData<LoadDataResult<List<ArticleListBean>>>
    ) {
        params.put("pages", pages)
        // The page size is fixed at 20.
        params.put("pageSize", 20)
        // A non-numeric user id such as "abc" is sent as 0.
        params.put("viewUserId", userId.toIntOrNull() ?: 0)
        Api.post(
            "v391/myFollow/articleMain/list",
            tag,
            params,
            ArticleListCallback(liveData)
        )
    }

    class ArticleListCallback(private val liveData: MutableLiveData<LoadDataResult<List<ArticleListBean>>>) :
        OnServerCallBack<HttpResult<List<ArticleListBean>>, List<ArticleListBean>>() {
        override fun onSuccess(list: List<ArticleListBean>?) {
            // A null list is passed on unchanged inside the success result.
            liveData.postValue(LoadDataResult.success(list))
        }

        override fun onFailure(errorCode: Int, message: String) {
            liveData.postValue(LoadDataResult.error(errorCode, message))
        }
    }
}
