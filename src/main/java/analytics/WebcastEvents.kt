package analytics

import android.os.SystemClock

/**
 * The statistics events of the live streams (names and keys as the project's WebcastEvents.java
 * sends them).
 */
object WebcastEvents {
    private val startTimes = HashMap<String, Long>()

    private fun track(name: String, label: String, liveId: String?, vararg extra: Pair<String, String?>) {
        val builder = trackEvent(name, label).put("webcastDetailId", liveId ?: "", "直播ID")
        extra.forEach { builder.put(it.first, it.second ?: "", "") }
        builder.track()
    }

    fun logWebcastDetail(liveId: String?, liveName: String?, liveStatus: String?) =
        track("webcastDetail", "直播详情", liveId, "webcastDetailTitle" to liveName, "appointmentStatus" to liveStatus)

    fun logWebcastEnter(liveId: String?, source: String?) = track("webcastEnter", "直播进入", liveId, "webcastDetailSource" to source)

    fun logWebcastShare(liveId: String?, liveStatus: String?) = track("webcastDetailShareNumber", "用户分享", liveId, "appointmentStatus" to liveStatus)

    /**
     * start = true marks the page opening; false sends how long it stayed open, in seconds.
     */
    fun logWebcastPageState(liveId: String?, start: Boolean) = stay("page", "webcastPageStay", "直播页停留", liveId, start, null)

    fun logWebcastWatchState(liveId: String?, liveStatus: String?, start: Boolean) =
        stay("watch", "webcastWatchStay", "直播观看时长", liveId, start, liveStatus)

    private fun stay(kind: String, name: String, label: String, liveId: String?, start: Boolean, liveStatus: String?) {
        val key = kind + liveId
        if (start) {
            startTimes[key] = SystemClock.elapsedRealtime()
        } else {
            val begin = startTimes.remove(key) ?: return
            track(name, label, liveId, "appointmentStatus" to liveStatus, "stayTime" to ((SystemClock.elapsedRealtime() - begin) / 1000).toString())
        }
    }
}
