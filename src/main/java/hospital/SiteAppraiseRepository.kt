package hospital

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseReplayBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.core.net.Api
import repository.BaseRepository

/**
 * 中心评价：列表、回复、点赞、发表与删除
 */
class SiteAppraiseRepository : BaseRepository() {

    /**
     * status 1 点赞，0 取消
     */
    fun likeAppraise(commentId: String, status: Int, result: MutableLiveData<LoadDataResult<SiteAppraiseListBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        params["status"] = status
        Api.post(HttpUrlList.APPRASISE_COMMENT_LIKE, tag, params, liveDataCallback(result))
    }

    fun replyToAppraise(hospitalId: String, commentId: String, timestamp: Long, result: MutableLiveData<LoadDataResult<SiteAppraiseReplayBean>>) {
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["commentId"] = commentId
        params["timestamp"] = timestamp
        Api.post(HttpUrlList.APPRASISE_COMMENT_DETAIL, tag, params, liveDataCallback(result))
    }

    fun fetchAppraiseList(hospitalId: String, timestamp: Long, result: MutableLiveData<LoadDataResult<SiteAppraiseBean>>) {
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["timestamp"] = timestamp
        Api.post(HttpUrlList.APPRASISE_COMMENT_LIST, tag, params, liveDataCallback(result))
    }

    fun postComment(hospitalId: String, commentId: String, content: String, labelCode: String, result: MutableLiveData<LoadDataResult<SiteAppraiseListBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["hospitalId"] = hospitalId
        params["parentCommentId"] = commentId
        params["comment"] = content
        params["labelCode"] = labelCode
        Api.post(HttpUrlList.APPRASISE_COMMENT_ADD, tag, params, liveDataCallback(result))
    }

    fun deleteAppraise(commentId: String, result: MutableLiveData<LoadDataResult<SiteAppraiseListBean>>) {
        result.postValue(LoadDataResult.loading())
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        Api.post(HttpUrlList.APPRASISE_DELETE_APPRASISE, tag, params, liveDataCallback(result))
    }
}
