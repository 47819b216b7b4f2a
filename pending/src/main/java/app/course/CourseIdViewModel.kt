package app.course

import androidx.lifecycle.u_2
import viewmodel.BaseViewModel

/**
 * Description :课程数据共享ViewModel
 */
class CourseIdViewModel : BaseViewModel() {
    /**
     * Holds the shared course id; setCourseId stores an empty string in place of null.
     */
    private val courseId = u_2<String>()

    /**
     * @fun 课程id liveData
     * @return 课程id
     */
    fun getCourseId(): u_2<String> {
        return courseId
    }

    /**
     * @fun 设置课程id，为空时设为空字符串
     */
    fun setCourseId(id: String?) {
        // A null id is stored as "" so readers of courseId never get null from this setter.
        courseId.p(id ?: "")
    }

}
