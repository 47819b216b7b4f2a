package analytics

import android.os.SystemClock

/**
 * The statistics events of the training courses.
 */
object CourseEvents {
    private val stayStart = HashMap<String?, Long>()

    private fun track(name: String, label: String, courseId: String?, vararg extra: Pair<String, String?>) {
        val builder = trackEvent(name, label).put("courseId", courseId ?: "", "课程ID")
        extra.forEach { builder.put(it.first, it.second ?: "", "") }
        builder.track()
    }

    fun logCourseClassification(categoryId: String) =
        trackEvent("courseClassification", "课程分类").put("categoryId", categoryId, "分类ID").track()

    fun logCourseDetailClick(courseId: String?) = track("courseDetailClick", "课程详情点击", courseId)

    fun logCourseDetailEnter(courseId: String?, courseName: String?, source: String) =
        track("courseDetailEnter", "课程详情浏览", courseId, "courseName" to courseName, "courseSource" to source)

    fun logCourseEvaluationClick(courseId: String?) = track("courseEvaluationClick", "课程评价点击", courseId)

    fun logCourseEvaluationSuccess(courseId: String?) = track("courseEvaluationSuccess", "课程评价成功", courseId)

    fun logCoursePurchasesClick(courseId: String?) = track("coursePurchasesClick", "课程购买点击", courseId)

    fun logCoursePurchasesSuccess(courseId: String?) = track("coursePurchasesSuccess", "课程购买成功", courseId)

    fun logCourseShareNumber(courseId: String?) = track("courseShareNumber", "课程分享", courseId)

    fun logContinueLearning(courseId: String?) = track("courseContinueLearning", "继续学习", courseId)

    fun logWebcastIntroductionSent(liveId: String?) =
        trackEvent("webcastIntroductionSent", "直播简介").put("liveId", liveId ?: "", "直播ID").track()

    /**
     * start = true marks entering the detail page; false sends how long the user stayed, in seconds.
     */
    fun trackCourseDetailStay(courseId: String?, start: Boolean) {
        if (start) {
            stayStart[courseId] = SystemClock.elapsedRealtime()
        } else {
            val begin = stayStart.remove(courseId) ?: return
            track("courseDetailStay", "课程详情停留", courseId, "stayTime" to ((SystemClock.elapsedRealtime() - begin) / 1000).toString())
        }
    }

    fun logWebcastIntroductionClick(liveId: String?) =
        trackEvent("webcastIntroductionClick", "直播介绍").put("liveId", liveId ?: "", "直播ID").track()

    fun logWebcastDiscussionClick(liveId: String?) =
        trackEvent("webcastDiscussionClick", "课堂讨论").put("liveId", liveId ?: "", "直播ID").track()
}
