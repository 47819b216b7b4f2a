/*
 * Inflates the live-stream control layout into this frame. It gives LiveStreamingController calls
 * to set the play icon, elapsed-time text, title, description, feedback and share data, and the
 * play/pause and refresh listeners. A tap on the full-screen button, debounced for 600ms, calls
 * applyDefaults with the construction context. That button's icon is chosen from orientation only
 * when onConfigurationChanged fires.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.res17.AvOptionsFactory
import app.res18.DrawableIds
import player.ControlWidgetBinder
import player.TrainInfoReceiver
import databinding.LiveStreamingControllerBinding
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare
import com.pili.pldroid.player.PlayerState

class LiveStreamingControllerWidget : FrameLayout, ControlWidgetBinder, TrainInfoReceiver {
    private val binding: LiveStreamingControllerBinding

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(
        context,
        attrs,
        defStyle
    ) {
        binding =
            LiveStreamingControllerBinding.inflate(LayoutInflater.from(context), this)
        // The listener receives this widget and the constructor's context, and calls applyDefaults
        // with them instead of handling the tap itself.
        binding.ibFullOrSmallScreen.setOnClickListener(
            DebouncedClickListener(
                binding.ibFullOrSmallScreen,
                600L,
                this,
                context
            )
        )
    }

    /**切换全屏/半屏(横屏/竖屏)*/
    override fun applyDefaults(context: Context) {
        super.applyDefaults(context)
    }

    /**更新全屏切换按钮*/
    private fun updateFullScreenIcon(isFullScreen: Boolean) {
        if (isFullScreen) {
            binding.ibFullOrSmallScreen.setImageResource(DrawableIds.icon_suoxiao)
        } else {
            binding.ibFullOrSmallScreen.setImageResource(DrawableIds.icon_quanping)
        }
    }

    /**更新播放按钮*/
    fun updatePlayButton(playerState: PlayerState) {
        // Both playing states share one icon; PAUSED, ERROR, IDLE and every other state get the
        // other one.
        when (playerState) {
            PlayerState.PLAYING, PlayerState.PLAYING_CACHE -> {
                binding.playButton.setImageResource(DrawableIds.icon_zanting)
            }
            else -> {
                binding.playButton.setImageResource(DrawableIds.icon_video_bofang_small)
            }
        }
    }

    /** 设置直播播放时长 */
    fun setVideoPlayProgress(progress: Long) {
        // progress is a duration in milliseconds, turned into display text by
        // AvOptionsFactory.formatTimeSpan.
        val timeSpanFormat = AvOptionsFactory.formatTimeSpan(progress)
        binding.progressText.text = timeSpanFormat
    }

    /**设置标题和描述*/
    fun setTitleAndDesc(title: String, desc: String) {
        binding.infoArea.setTitleAndDesc(title, desc)
    }

    /** 设置刷新直播点击事件 */
    fun setOnRefreshLiveStreamingClickListener(listener: OnClickListener?) {
        binding.refreshButton.setOnClickListener(listener)
    }

    /** 设置播放/暂停按钮点击事件 */
    override fun setOnStartOrPauseClickListener(listener: OnClickListener?) {
        binding.playButton.setOnClickListener(listener)
    }

    /**
     * The button stays unclickable for delayMillis after each tap while
     * widget.applyDefaults(appContext) runs, then EnableClickRunnable restores it.
     */
    class DebouncedClickListener(
        private val target: View,
        private val delayMillis: Long,
        private val widget: LiveStreamingControllerWidget,
        private val appContext: Context
    ) :
        OnClickListener {
        override fun onClick(v: View?) {
            target.isClickable = false
            widget.applyDefaults(appContext)
            target.postDelayed(EnableClickRunnable(target), delayMillis)
        }

        class EnableClickRunnable(private val target: View) : Runnable {
            override fun run() {
                target.isClickable = true
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Landscape selects icon_suoxiao and any other orientation icon_quanping. A null
        // configuration leaves the icon unchanged, and until a configuration change arrives this
        // code sets no icon.
        if (newConfig != null) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                updateFullScreenIcon(true)
            } else {
                updateFullScreenIcon(false)
            }
        }
    }

    /**设置课程反馈数据*/
    override fun setFeedbackInfo(feedback: ITrainFeedback?) {
        super.setFeedbackInfo(feedback)
        binding.infoArea.setFeedbackInfo(feedback)
    }

    /** 设置课程分享数据 */
    override fun setShareInfo(share: ITrainShare?) {
        super.setShareInfo(share)
        binding.infoArea.setShareInfo(share)
    }

}
