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

/**
 * Sends a rating of a course, or a reply to a rating; the server answers with the new comment.
 */
class CommentReplyViewModel : BaseViewModel() {
    val result = MutableLiveData<LoadDataResult<CourseAppraiseListBean>>()

    fun submitResult(): LiveData<LoadDataResult<CourseAppraiseListBean>> = result

    fun submitComment(courseId: String, comment: String, courseScore: String, score1: String, score3: String, score2: String) {
        val params = ParamMap<String, Any>()
        params["courseId"] = courseId
        params["comment"] = comment
        params["courseScore"] = courseScore
        params["score1"] = score1
        params["score2"] = score2
        params["score3"] = score3
        submit(params)
    }

    fun submitReply(parentCommentId: String, comment: String) {
        val params = ParamMap<String, Any>()
        params["parentCommentId"] = parentCommentId
        params["comment"] = comment
        submit(params)
    }

    private fun submit(params: ParamMap<String, Any>) {
        result.value = LoadDataResult.loading()
        Api.post(HttpUrlList.COURSE_COMMENT_ADD, javaClass.simpleName, params,
            object : OnServerCallBack<HttpResult<CourseAppraiseListBean>, CourseAppraiseListBean>() {
                override fun onSuccess(data: CourseAppraiseListBean?) {
                    result.value = LoadDataResult.success(data)
                }

                override fun onFailure(code: Int, error: String) {
                    result.value = LoadDataResult.error(code, error)
                }
            })
    }
}
