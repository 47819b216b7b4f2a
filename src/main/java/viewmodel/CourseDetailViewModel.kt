package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.TrainCourseDetailBean

/**
 * The detail of one course, shared by the detail page and its tabs.
 */
class CourseDetailViewModel : BaseViewModel() {
    val detailData = MutableLiveData<LoadDataResult<TrainCourseDetailBean>>()

    fun detail(): LiveData<LoadDataResult<TrainCourseDetailBean>> = detailData

    fun loadCourseDetail(courseId: String?) {
        detailData.value = LoadDataResult.loading()
        refreshCourseDetail(courseId)
    }

    fun loadDetail(courseId: String?) = loadCourseDetail(courseId)

    fun refreshCourseDetail(courseId: String?) {
        Api.get(HttpUrlList.GET_LEARNING_COURSE_DETAIL + (courseId ?: ""), javaClass.simpleName,
            object : OnServerCallBack<HttpResult<TrainCourseDetailBean>, TrainCourseDetailBean>() {
                override fun onSuccess(result: TrainCourseDetailBean?) {
                    detailData.value = LoadDataResult.success(result)
                }

                override fun onFailure(code: Int, error: String) {
                    detailData.value = LoadDataResult.error(code, error)
                }
            })
    }
}
