package analytics

import android.os.SystemClock

private val playStart = HashMap<String?, Long>()

/**
 * playing = true marks a course video starting; false sends how long it played, in seconds.
 */
fun recordCoursePlayState(courseId: String?, playing: Boolean) {
    if (playing) {
        playStart[courseId] = SystemClock.elapsedRealtime()
    } else {
        val begin = playStart.remove(courseId) ?: return
        trackEvent("coursePlayTime", "课程播放时长").put("courseId", courseId ?: "", "课程ID")
            .put("playTime", ((SystemClock.elapsedRealtime() - begin) / 1000).toString(), "播放时长").track()
    }
}
