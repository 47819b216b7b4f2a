/*
 * Acts as the player's media controller for a live stream. The player calls setAnchorView,
 * setMediaPlayer and show/hide, and this class puts a LiveStreamingControllerWidget into the
 * anchor VideoLayout, not into itself, and shows or hides it there. A main-thread
 * ControllerHandler drives two timed jobs: FADE_OUT hides the controls after a timeout, and
 * FADE_OUT_PROGRESS repeats every 50ms to show the time since the stream's start while playing and
 * visible. currentPlayerState is set only through updateVideoPlayState2, and it decides whether
 * play, refresh and hide act at all.
 */
package com.zensavik.dia.train.live.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import player.TrainInfoReceiver
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare
import com.pili.pldroid.player.IMediaController
import com.pili.pldroid.player.IMediaController.MediaPlayerControl
import com.pili.pldroid.player.PlayerState
import com.lornerel.live.service.widget.VideoLayout
import java.lang.ref.WeakReference

class LiveStreamingController : FrameLayout, IMediaController, TrainInfoReceiver {
    private val tag = "LiveStreamingController-->"

    private lateinit var videoPlayerControllerWidget: LiveStreamingControllerWidget

    private var mediaPlayerControl: MediaPlayerControl? = null
    private var anchorLayout: VideoLayout? = null
    private var showing = false

    private lateinit var mHandler: ControllerHandler

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // The constructor body runs after all property initializers, so startOrPauseListener and
        // refreshListener already exist when initWidget hands them to the widget.
        initWidget()
    }

    /**开始或暂停*/
    private val startOrPauseListener = OnClickListener {
        togglePlayPause()
        show(4000)
    }

    /**刷新当前直播流*/
    private val refreshListener = OnClickListener {
        startPlayback()
        show(4000)
    }

    /**切换播放或暂停*/
    private fun togglePlayPause() {
        val mp = mediaPlayerControl ?: return
        // Only these states react; in IDLE or any other state a tap does nothing. A playing stream
        // is paused and its icon switched; otherwise playback starts.
        if (currentPlayerState == PlayerState.PLAYING || currentPlayerState == PlayerState.PLAYING_CACHE
            || currentPlayerState == PlayerState.PAUSED || currentPlayerState == PlayerState.PREPARED
            || currentPlayerState == PlayerState.ERROR
        ) {
            if (mp.isPlaying) {
                mp.pause()
                videoPlayerControllerWidget.updatePlayButton(PlayerState.PAUSED)
            } else {
                startPlayback()
            }
        }
    }

    /**开始播放*/
    private fun startPlayback() {
        val mp = mediaPlayerControl ?: return
        if (currentPlayerState == PlayerState.PLAYING || currentPlayerState == PlayerState.PLAYING_CACHE
            || currentPlayerState == PlayerState.PAUSED || currentPlayerState == PlayerState.PREPARED
            || currentPlayerState == PlayerState.ERROR
        ) {
            // Refresh reuses this path, so start is called even while already playing, and
            // updateVideoPlayState2 then restarts the progress loop.
            mp.start()
            updateVideoPlayState2(PlayerState.PLAYING)
        }
    }

    private fun initWidget() {
        mHandler = ControllerHandler(WeakReference(this))

        videoPlayerControllerWidget =
            LiveStreamingControllerWidget(context).apply {
                layoutParams =
                    LayoutParams(
                        LayoutParams.MATCH_PARENT,
                        LayoutParams.MATCH_PARENT
                    )
            }
        //开始或暂停
        videoPlayerControllerWidget.setOnStartOrPauseClickListener(startOrPauseListener)
        //刷新当前正在播放的直播流
        videoPlayerControllerWidget.setOnRefreshLiveStreamingClickListener(refreshListener)
    }

    /**直播时播放进度显示*/
    private fun updateVideoPlayProgress() {
        // Shows now minus startTime in milliseconds: a start at 10:00:00 read at 10:05:00 gives
        // 300000. startTime is 0 only until setLiveStreamingStartTime is called, and then 0 is
        // shown.
        if (currentPlayerState == PlayerState.PLAYING || currentPlayerState == PlayerState.ERROR) {
            if (startTime == 0L) {
                videoPlayerControllerWidget.setVideoPlayProgress(0)
            } else {
                videoPlayerControllerWidget.setVideoPlayProgress(System.currentTimeMillis() - startTime)
            }
        }
    }

    private var currentPlayerState: PlayerState = PlayerState.IDLE

    override fun hide() {
        YLogger.d(tag + " hide() --> currentPlayerState:$currentPlayerState")
        // In IDLE, PREPARED and other unlisted states, hide leaves the controls up.
        if (currentPlayerState == PlayerState.PLAYING || currentPlayerState == PlayerState.PLAYING_CACHE
            || currentPlayerState == PlayerState.PAUSED || currentPlayerState == PlayerState.ERROR
        ) {
            videoPlayerControllerWidget.visibility = GONE
            mHandler.removeMessages(FADE_OUT_PROGRESS)
            showing = false
        }
    }

    override fun isShowing(): Boolean = showing

    /**设置标题、描述*/
    fun setVideoInfo(title: String, desc: String) {
        videoPlayerControllerWidget.setTitleAndDesc(title, desc)
    }

    fun updateVideoPlayState2(playerState: PlayerState) {
        currentPlayerState = playerState
        YLogger.d(tag + " updateVideoPlayState() ->  this.currentPlayerState:" + this.currentPlayerState)
        videoPlayerControllerWidget.updatePlayButton(playerState)
        // Entering PLAYING drops queued progress ticks and restarts them after 1s. showing is
        // re-read from the widget's visibility so the loop keeps going only while the controls are
        // on screen.
        if (playerState == PlayerState.PLAYING) {
            mHandler.removeMessages(FADE_OUT_PROGRESS)
            mHandler.sendEmptyMessageDelayed(FADE_OUT_PROGRESS, 1000)
            showing = videoPlayerControllerWidget.visibility == VISIBLE
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        show(4000)
        return true
    }

    override fun setAnchorView(view: View?) {
        if (view is VideoLayout) {
            anchorLayout = view
        }
        // The parent check stops the widget from being added twice, since a view that already has
        // a parent cannot be added again. A view that is not a VideoLayout is ignored and any
        // earlier anchor is kept.
        if (videoPlayerControllerWidget.parent == null) {
            anchorLayout?.addView(videoPlayerControllerWidget)
        }
    }

    private var startTime: Long = 0L

    /**传入直播开始时间*/
    fun setLiveStreamingStartTime(time: Long) {
        // A time now or in the future, or 0, becomes the current time, so elapsed time starts at 0
        // and never goes negative. A past time is kept as given.
        startTime = if (time >= System.currentTimeMillis()) System.currentTimeMillis() else if (time == 0L) System.currentTimeMillis() else time
    }

    override fun setMediaPlayer(mediaPlayer: MediaPlayerControl?) {
        mediaPlayerControl = mediaPlayer
    }

    override fun show() {
        show(4000)
    }

    override fun show(timeout: Int) {
        // Attaches and reveals the widget only when not already showing; later calls just start a
        // progress tick and push the hide deadline back. With timeout 0 no new FADE_OUT is queued.
        if (!showing) {
            if (videoPlayerControllerWidget.parent == null) {
                anchorLayout?.addView(videoPlayerControllerWidget)
            }
            videoPlayerControllerWidget.visibility = VISIBLE
            showing = true
        }
        mHandler.sendEmptyMessage(FADE_OUT_PROGRESS)
        if (timeout != 0) {
            mHandler.removeMessages(FADE_OUT)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(FADE_OUT), timeout.toLong())
        }
    }

    companion object {
        private const val FADE_OUT = 1
        private const val FADE_OUT_PROGRESS = 2
    }

    /**
     * Holds the controller through a WeakReference so queued messages do not keep the view alive;
     * once it is gone, messages are dropped.
     */
    class ControllerHandler(controllerWeakReference: WeakReference<LiveStreamingController>) :
        Handler(Looper.getMainLooper()) {
        private var controllerRef: WeakReference<LiveStreamingController> =
            controllerWeakReference

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                FADE_OUT -> controllerRef.get()?.hide() ?: return
                FADE_OUT_PROGRESS -> {
                    val controller = controllerRef.get() ?: return
                    val mp = controller.mediaPlayerControl ?: return
                    // The loop ends when the player is missing or not playing, or after this tick
                    // if the controls are hidden. show or a new PLAYING state starts it again.
                    if (!mp.isPlaying) {
                        return
                    }
                    controller.updateVideoPlayProgress()

                    if (controller.showing) {
                        val nextMsg = obtainMessage(FADE_OUT_PROGRESS)
                        sendMessageDelayed(nextMsg, 50)
                    }
                }
            }
        }
    }

    /**设置课程反馈数据*/
    override fun setFeedbackInfo(feedback: ITrainFeedback?) {
        super.setFeedbackInfo(feedback)
        videoPlayerControllerWidget.setFeedbackInfo(feedback)
    }

    /** 设置课程分享数据 */
    override fun setShareInfo(share: ITrainShare?) {
        super.setShareInfo(share)
        videoPlayerControllerWidget.setShareInfo(share)
    }

    /**设置当前课程播放参数*/
    override fun setPlayerParameters(parameters: IPlayerParameters?) {
        super.setPlayerParameters(parameters)
    }
}
