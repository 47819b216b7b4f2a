package app.res17

import android.app.Activity
import com.pili.pldroid.player.AVOptions
import com.pili.pldroid.player.PLOnErrorListener
import com.pili.pldroid.player.PLOnInfoListener

/**
 * Player options and the texts of player times and codes.
 */
object AvOptionsFactory {

    /**
     * Recorded courses start at the beginning; the section's saved progress is sought to later.
     */
    @JvmStatic
    fun createAVOptions(activity: Activity): AVOptions = createAvOptions(activity, false)

    @JvmStatic
    fun createAvOptions(activity: Activity, live: Boolean): AVOptions {
        val options = AVOptions()
        options.setInteger(AVOptions.KEY_START_POSITION, 0)
        return options
    }

    /**
     * Milliseconds as "mm:ss", or "h:mm:ss" from an hour on.
     */
    @JvmStatic
    fun formatTime(millis: Long): String {
        val seconds = (if (millis < 0) 0 else millis) / 1000
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format("%d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    @JvmStatic
    fun formatTimeSpan(millis: Long): String = formatTime(millis)

    @JvmStatic
    fun getErrorDescription(code: Int): String =
        if (code == PLOnErrorListener.ERROR_CODE_OPEN_FAILED) "播放器打开失败" else "未知错误($code)"

    @JvmStatic
    fun getInfoDescription(code: Int): String =
        if (code == PLOnInfoListener.MEDIA_INFO_VIDEO_RENDERING_START) "第一帧视频已成功渲染" else "未知消息($code)"
}
