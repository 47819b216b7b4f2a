package analytics

import android.os.SystemClock

/**
 * The statistics events of the training courses (names and keys as the project's CourseEvents.java
 * sends them).
 */
object CourseEvents {
    private val stayStart = HashMap<String?, Long>()

    private fun track(name: String, label: String, courseId: String?, vararg extra: Pair<String, String?>) {
        val builder = trackEvent(name, label).put("CourselistDetailID", courseId ?: "", "课程ID")
        extra.forEach { builder.put(it.first, it.second ?: "", "") }
        builder.track()
    }

    fun logCourseClassification(categoryId: String) =
        trackEvent("CourseClassification", "点击课程分类").put("CourseClassificationID", categoryId, "课程分类ID").track()

    fun logCourseDetailClick(courseId: String?) = track("CourselistDtailClick", "点击课程详情", courseId)

    fun logCourseDetailEnter(courseId: String?, courseName: String?, source: String) =
        track("CourselistDtailEnter", "进入课程详情", courseId, "CourselistDtailResource" to source, "CourselistDetailTitle" to courseName)

    fun logCourseEvaluationClick(courseId: String?) = track("CourseEvaluationClick", "点击课程评价", courseId)

    fun logCourseEvaluationSuccess(courseId: String?) = track("CourseEvaluationSuccess", "课程评价成功", courseId)

    fun logCoursePurchasesClick(courseId: String?) = track("CourselistDtailPurchasesClick", "点击课程购买", courseId)

    fun logCoursePurchasesSuccess(courseId: String?) = track("CourselistDtailPurchasesSuccess", "课程购买成功", courseId)

    fun logCourseShareNumber(courseId: String?) = track("CourselistDtailShareNumber", "课程分享", courseId)

    fun logContinueLearning(courseId: String?) = track("ContinueLearning", "继续学习", courseId)

    fun logWebcastIntroductionSent(liveId: String?) =
        trackEvent("webcastDetailIntroduction", "直播讨论已发送").put("webcastDetailID", liveId ?: "", "直播ID").track()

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
        trackEvent("webcastDetailIntroduction", "点击直播介绍").put("webcastDetailID", liveId ?: "", "直播ID").track()

    fun logWebcastDiscussionClick(liveId: String?) =
        trackEvent("webcastDetailDiscussionClick", "点击直播讨论").put("webcastDetailID", liveId ?: "", "直播ID").track()
}
