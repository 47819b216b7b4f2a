package app.course

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel

/**
 * Description :课程数据共享ViewModel
 */
class CourseIdViewModel : BaseViewModel() {
    /**
     * Holds the shared course id; setCourseId stores an empty string in place of null.
     */
    private val courseId = MutableLiveData<String>()

    /**
     * @fun 课程id liveData
     * @return 课程id
     */
    fun getCourseId(): MutableLiveData<String> {
        return courseId
    }

    /**
     * @fun 设置课程id，为空时设为空字符串
     */
    fun setCourseId(id: String?) {
        // A null id is stored as "" so readers of courseId never get null from this setter.
        courseId.postValue(id ?: "")
    }

}
