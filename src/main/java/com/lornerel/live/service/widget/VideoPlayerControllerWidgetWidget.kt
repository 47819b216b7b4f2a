/*
 * Renders the playback overlay from a VideoControllerBinding. The overlay has a seek bar on a
 * 0..1000 scale, a small play/pause button, a large play button, a time label, a full-screen
 * button and a video info view. It keeps no playback state of its own. The controller pushes
 * progress, time, play state and share or feedback data into it, and the listeners it passes in
 * are installed directly on the bound views. The full-screen button is throttled, and its icon
 * follows the device orientation.
 */
package com.lornerel.live.service.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import app.res17.AvOptionsFactory
import app.res17.DrawableIds

import player.VideoWidgetControl
import player.VideoWidgetExtension

import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare
import com.pili.pldroid.player.PlayerState

import databinding.VideoControllerBinding

class VideoPlayerControllerWidgetWidget @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defaultStyleArty: Int = 0,
) : FrameLayout(context, attributes, defaultStyleArty),
    VideoWidgetControl,
    VideoWidgetExtension {

    private val binding: VideoControllerBinding =
        VideoControllerBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.ibFullOrSmallScreen.setOnClickListener(
            ThrottleClickListener(
                binding.ibFullOrSmallScreen,
                600L,
                this,
                context
            )
        )
        // A maximum of 1000 matches the controller's progress arithmetic, so one step is a tenth
        // of a percent.
        binding.seekBar.max = 1000
    }

    override fun applyConfig(context: Context) {
        super.applyConfig(context)
    }

    // Disables the view for the given delay after each click
    class ThrottleClickListener(
        private val view: View,
        private val delay: Long,
        private val widget: VideoPlayerControllerWidgetWidget,
        private val context: Context,
    ) : View.OnClickListener {

        class EnableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

        override fun onClick(p0: View?) {
            // Turning clickability off first drops repeat taps within the delay, 600 ms here. A
            // runnable posted on the same view restores it afterwards.
            view.isClickable = false
            // The button's actual action is delegated to applyConfig.
            widget.applyConfig(context)

            view.postDelayed(
                EnableClickRunnable(view),
                delay
            )
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (newConfig != null) {
            // Landscape selects one icon and any other orientation the other; a null configuration
            // leaves the icon unchanged.
            if (newConfig.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
                setFullScreenIcon(true)
            } else {
                setFullScreenIcon(false)
            }
        }

    }

    private fun setFullScreenIcon(full: Boolean) {
        if (full) {
            binding.ibFullOrSmallScreen.setImageResource(DrawableIds.icon_suoxiao)
        } else {
            binding.ibFullOrSmallScreen.setImageResource(DrawableIds.icon_quanping)
        }
    }

    override fun onPlayerStateChanged(state: PlayerState) {
        when (state) {
            // On completion the bar is filled to 1000 and the large button reappears with a
            // different image. Other states, apart from PLAYING, leave the views as they are.
            PlayerState.COMPLETED -> {
                binding.seekBar.setProgress(1000)
                binding.ibBigPlay.visibility = VISIBLE
                binding.ibBigPlay.setImageResource(DrawableIds.icon_chongbo)
                binding.ibPlayOrPause.setImageResource(DrawableIds.icon_video_bofang_small)
            }
            PlayerState.PLAYING -> setPlaying(true)
            else -> {}
        }
    }

    override fun setVideoPlayProgress(progress: Long) {
        super.setVideoPlayProgress(progress)
    }

    fun setProgress(pos: Long) {
        // Narrows to Int; callers pass values already scaled to 0..1000.
        binding.seekBar.setProgress(pos.toInt())
    }

    override fun setPlaying(isPlaying: Boolean) {
        // Playing hides the large button, but pausing does not bring it back; only completion or
        // setBigPlayBtnState shows it again.
        if (isPlaying) {
            binding.ibPlayOrPause.setImageResource(DrawableIds.icon_zanting)
            binding.ibBigPlay.visibility = GONE
        } else {
            binding.ibPlayOrPause.setImageResource(DrawableIds.icon_video_bofang_small)
        }
    }

    fun setSecondaryProgress(percent: Int) {
        binding.seekBar.secondaryProgress = percent
    }

    fun setVideoInfo(title: String, description: String) {
        binding.videoInfoView.setVideoInfo(title, description)
    }

    override fun updateTime(currentTime: Long, duration: Long) {
        val current = AvOptionsFactory.formatTime(currentTime)
        val total = AvOptionsFactory.formatTime(duration)
        // Produces text of the form current/total from the two formatTime results.
        val time = "$current/$total"
        binding.tvTime.text = time
    }

    override fun setShareInfo(shareInfo: ITrainShare?) {
        super.setShareInfo(shareInfo)
        binding.videoInfoView.setShareInfo(shareInfo)
    }

    override fun setFeedbackInfo(feedbackInfo: ITrainFeedback?) {
        super<VideoWidgetExtension>.setFeedbackInfo(feedbackInfo)
        binding.videoInfoView.setFeedbackInfo(feedbackInfo)
    }

    fun setOnSeekBarChangeListener(listener: SeekBar.OnSeekBarChangeListener?) {
        binding.seekBar.setOnSeekBarChangeListener(listener)
    }

    fun setOnStartClickListener(listener: OnClickListener) {
        binding.ibBigPlay.setOnClickListener(listener)
    }

    override fun setOnStartOrPauseClickListener(listener: OnClickListener?) {
        binding.ibPlayOrPause.setOnClickListener(listener)
    }

    fun setBigPlayBtnState(isStart: Boolean) {
        // The flag is inverted: true hides the large button and false shows it.
        binding.ibBigPlay.visibility = if (isStart) GONE else VISIBLE
    }

}
