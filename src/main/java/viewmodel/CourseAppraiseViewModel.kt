package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.CourseAppraiseListBean
import com.zensavik.dia.train.model.CourseAppraiseReplayBean
import com.zensavik.dia.train.model.CourseAppraiseSimpleDetailBean

/**
 * One rating of a course with its replies: the replies page by page, liking, deleting.
 */
class CourseAppraiseViewModel : BaseViewModel() {
    val replies = MutableLiveData<LoadDataResult<CourseAppraiseReplayBean>>()
    val replyDetail = MutableLiveData<LoadDataResult<CourseAppraiseSimpleDetailBean>>()
    val commentList = MutableLiveData<LoadDataResult<CourseAppraiseListBean>>()
    private val deleted = MutableLiveData<LoadDataResult<Any>>()
    private val tag = javaClass.simpleName

    fun deleteResult(): LiveData<LoadDataResult<Any>> = deleted

    /**
     * timestamp 0 is the first page; else the replies older than it.
     */
    fun loadComments(commentId: String, timestamp: Long) {
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        params["timestamp"] = timestamp
        Api.post(HttpUrlList.COURSE_COMMENT_DETAIL, tag, params,
            object : OnServerCallBack<HttpResult<CourseAppraiseReplayBean>, CourseAppraiseReplayBean>() {
                override fun onSuccess(data: CourseAppraiseReplayBean?) {
                    replies.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    replies.value = LoadDataResult.error(code, error)
                }
            })
    }

    /**
     * After one of the replies was deleted: the rating again, with its new counts.
     */
    fun deleteComment(commentId: String) {
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        params["timestamp"] = 0
        Api.post(HttpUrlList.COURSE_COMMENT_DETAIL, tag, params,
            object : OnServerCallBack<HttpResult<CourseAppraiseSimpleDetailBean>, CourseAppraiseSimpleDetailBean>() {
                override fun onSuccess(data: CourseAppraiseSimpleDetailBean?) {
                    replyDetail.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    replyDetail.value = LoadDataResult.error(code, error)
                }
            })
    }

    /**
     * isLike is the state before the tap: a liked comment is unliked.
     */
    fun toggleLike(commentId: String, isLike: Boolean) {
        commentList.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        params["likeStatus"] = if (isLike) 0 else 1
        Api.post(HttpUrlList.COURSE_COMMENT_LIKE, tag, params,
            object : OnServerCallBack<HttpResult<CourseAppraiseListBean>, CourseAppraiseListBean>() {
                override fun onSuccess(data: CourseAppraiseListBean?) {
                    commentList.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    commentList.value = LoadDataResult.error(code, error)
                }
            })
    }

    fun delete(commentId: String) {
        deleted.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["commentId"] = commentId
        Api.post(HttpUrlList.COURSE_DELETE_APPRASISE, tag, params,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(data: Any?) {
                    deleted.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    deleted.value = LoadDataResult.error(code, error)
                }
            })
    }
}
