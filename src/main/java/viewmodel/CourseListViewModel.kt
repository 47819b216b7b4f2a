package viewmodel

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.TrainCourseListBean

/**
 * A page of the courses of a category, and one course fetched again after its detail was seen.
 */
class CourseListViewModel : BaseViewModel() {
    val courseListResult = MutableLiveData<LoadDataResult<List<TrainCourseListBean>?>>()
    val courses = courseListResult
    val courseUpdateResult = MutableLiveData<LoadDataResult<TrainCourseListBean?>>()
    val courseDetail = courseUpdateResult
    private val tag = javaClass.simpleName

    fun loadCourses(pageNum: Int, categoryId: Int) {
        courseListResult.value = LoadDataResult.loading()
        val params = ParamMap<String, Any>()
        params["pages"] = pageNum
        params["pageSize"] = 20
        Api.post(HttpUrlList.POST_LEARNING_LIST + categoryId, tag, params,
            object : OnServerCallBack<HttpResult<List<TrainCourseListBean>>, List<TrainCourseListBean>>() {
                override fun onSuccess(result: List<TrainCourseListBean>?) {
                    courseListResult.value = LoadDataResult.success(result ?: emptyList())
                }

                override fun onFailure(code: Int, error: String) {
                    courseListResult.value = LoadDataResult.error(code, error)
                }
            })
    }

    /**
     * A course the server no longer has comes back marked deleted.
     */
    fun refreshCourse(courseId: Int) {
        Api.get(HttpUrlList.GET_courseBasicInfoById + "/" + courseId, tag,
            object : OnServerCallBack<HttpResult<TrainCourseListBean>, TrainCourseListBean>() {
                override fun onSuccess(result: TrainCourseListBean?) {
                    courseUpdateResult.value = LoadDataResult.success(result ?: TrainCourseListBean(courseId, true))
                }

                override fun onFailure(code: Int, error: String) {
                    courseUpdateResult.value = LoadDataResult.error(code, error)
                }
            })
    }
}
