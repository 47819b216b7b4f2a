package player

import android.content.Context
import android.view.View
import com.pili.pldroid.player.PlayerState
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.train.model.ITrainFeedback

/**
 * The controls over a video: play/pause, time, progress, full screen.
 */
interface VideoWidgetControl {
    /**
     * Full screen on and off: turns the screen.
     */
    fun applyConfig(context: Context) {
        ScreenUtils.rotateScreen(context, !ScreenUtils.isLandscape())
    }

    fun setVideoPlayProgress(progress: Long) {}

    fun setFeedbackInfo(feedbackInfo: ITrainFeedback?) {}

    fun onPlayerStateChanged(state: PlayerState)

    fun setPlaying(isPlaying: Boolean)

    fun updateTime(currentTime: Long, duration: Long)

    fun setOnStartOrPauseClickListener(listener: View.OnClickListener?)
}
