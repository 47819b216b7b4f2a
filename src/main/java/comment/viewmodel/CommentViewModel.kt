package comment.viewmodel

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.CourseAppraiseBean
import com.zensavik.dia.train.model.CourseAppraiseListBean
import viewmodel.BaseViewModel

/**
 * The ratings of a course page by page (commentDetail), and a rating after a like (commentList).
 */
class CommentViewModel : BaseViewModel() {
    val commentDetail = MutableLiveData<LoadDataResult<CourseAppraiseBean>>()
    val commentList = MutableLiveData<LoadDataResult<CourseAppraiseListBean>>()
    private val tag = javaClass.simpleName

    /**
     * timestamp 0 is the first page; else the ratings older than it.
     */
    fun loadComments(courseId: String, timestamp: Long) {
        val params = ParamMap<String, Any>()
        params["courseId"] = courseId
        params["timestamp"] = timestamp
        Api.post(HttpUrlList.COURSE_COMMENT_LIST, tag, params,
            object : OnServerCallBack<HttpResult<CourseAppraiseBean>, CourseAppraiseBean>() {
                override fun onSuccess(data: CourseAppraiseBean?) {
                    commentDetail.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    commentDetail.value = LoadDataResult.error(code, error)
                }
            })
    }

    /**
     * isLike is the state before the tap: a liked rating is unliked.
     */
    fun like(commentId: String, isLike: Boolean) {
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
}
