package oo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.CourseChapterStatus
import com.zensavik.dia.train.model.TrainCourseChapterListBean
import viewmodel.BaseViewModel

/**
 * The sections (chapters) of a course, with the study progress and state the player reports.
 */
class CourseChapterViewModel : BaseViewModel() {
    val chapterListData = MutableLiveData<LoadDataResult<List<TrainCourseChapterListBean>>>()
    private val statusData = MutableLiveData<LoadDataResult<CourseChapterStatus>>()
    private val tag = javaClass.simpleName

    fun chapters(): LiveData<LoadDataResult<List<TrainCourseChapterListBean>>> = chapterListData

    fun chapterStatus(): LiveData<LoadDataResult<CourseChapterStatus>> = statusData

    fun loadSections(courseId: String?) = loadChapters(courseId)

    fun loadChapters(courseId: String?) {
        Api.get(HttpUrlList.GET_LEARNING_SECTION_LIST + (courseId ?: ""), tag,
            object : OnServerCallBack<HttpResult<List<TrainCourseChapterListBean>>, List<TrainCourseChapterListBean>>() {
                override fun onSuccess(result: List<TrainCourseChapterListBean>?) {
                    chapterListData.value = LoadDataResult.success(result ?: emptyList())
                }

                override fun onFailure(code: Int, error: String) {
                    chapterListData.value = LoadDataResult.error(code, error)
                }
            })
    }

    fun updateProgress(sectionId: Int, lnSectionId: Int, progress: Long, playerUrl: String?) {
        val params = ParamMap<String, Any>()
        params["sectionId"] = sectionId
        params["lnSectionId"] = lnSectionId
        params["progress"] = progress
        Api.post(HttpUrlList.GET_LEARNING_UPLOAD_PROGRESS, tag, params,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {}

                override fun onFailure(code: Int, error: String) {}
            })
    }

    fun updateChapterStatus(sectionId: Int, status: CourseChapterStatus, playerUrl: String?) {
        val params = ParamMap<String, Any>()
        params["sectionId"] = sectionId
        params["status"] = status.code
        Api.post(HttpUrlList.GET_LEARNING_RECORD_SECTION_STUDY, tag, params,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(result: Any?) {
                    statusData.value = LoadDataResult.success(status)
                }

                override fun onFailure(code: Int, error: String) {
                    statusData.value = LoadDataResult.error(code, error)
                }
            })
    }
}
