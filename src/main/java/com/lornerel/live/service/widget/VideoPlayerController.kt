/*
 * Drives an on-screen playback overlay for a player reached through
 * IMediaController.MediaPlayerControl, leaving all drawing to a VideoPlayerControllerWidgetWidget
 * that it attaches to a VideoLayout anchor. Input from the two play buttons, the seek bar and
 * touches first passes canPlay(), which asks the IPlayerParameters, before the player is started,
 * paused or seeked. A main-looper ControllerHandler holds this controller only weakly and runs two
 * messages. Message 1 hides the overlay after a timeout. Message 2 refreshes progress and
 * reschedules itself every 50 ms while playing, shown and not dragging. updatePlayState records
 * the player state, and hide() consults that state before it acts.
 */
package com.lornerel.live.service.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar

import player.VideoControlExtension
import player.VideoPlayStateListener

import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.train.model.ITrainFeedback
import com.zensavik.dia.train.model.ITrainShare
import com.pili.pldroid.player.IMediaController
import com.pili.pldroid.player.PlayerState

import java.lang.ref.WeakReference

class VideoPlayerController @JvmOverloads constructor(context: Context,
                                                      attributes: AttributeSet? = null,
                                                      defaultStyleArty: Int = 0,
) : FrameLayout(context, attributes, defaultStyleArty),
    IMediaController, VideoControlExtension {

    /**
     * True while the overlay is visible; show() and hide() keep it in step with the widget
     * visibility, and the refresh chain stops rescheduling once it is false.
     */
    private var showing = false
    /**
     * Set while the seek bar is held; updateProgress then returns 0 without touching the bar, so
     * refreshes do not pull the thumb back under the finger.
     */
    private var dragging = false
    /**
     * Length in milliseconds, used to turn 0..1000 seek bar progress back into a position; it
     * stays 0 until PREPARED, COMPLETED or a progress refresh sets it.
     */
    private var duration: Long = 0
    private lateinit var videoPlayerControllerWidget: VideoPlayerControllerWidgetWidget
    private var mediaPlayer: IMediaController.MediaPlayerControl? = null
    /**
     * Holds only the most recently scheduled seek; each new drag step cancels it before posting
     * another.
     */
    private var pendingSeek: Runnable? = null
    private var anchor: VideoLayout? = null
    private lateinit var mHandler: ControllerHandler
    private var playStateListener: VideoPlayStateListener? = null
    private var playerParameters: IPlayerParameters? = null
    /**
     * Start offset in milliseconds, applied once at the next PREPARED and then reset to 0.
     */
    private var seekPosition: Long = 0


    private val tag = "VideoPlayerController-->"

    /**
     * Starts as IDLE, so hide() ignores requests until a playing or paused state is reported.
     */
    private var playerState: PlayerState = PlayerState.IDLE

    private fun initWidget() {
        // The handler must exist before any show() call, because show() posts to it.
        mHandler = ControllerHandler(WeakReference(this))

        videoPlayerControllerWidget = VideoPlayerControllerWidgetWidget(context)
        videoPlayerControllerWidget.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        videoPlayerControllerWidget.setOnSeekBarChangeListener(seekBarListener)
        videoPlayerControllerWidget.setOnStartOrPauseClickListener(startPauseClickListener)
        videoPlayerControllerWidget.setOnStartClickListener(startClickListener)
    }

    private val startPauseClickListener = View.OnClickListener { view ->
        onStartPauseClick(view)
    }

    private val startClickListener = View.OnClickListener { view -> onStartClick(view) }

    /**
     * When playback is allowed, it toggles play and keeps the overlay up for 4 seconds. Otherwise
     * it leaves the player alone and shows a centered toast.
     */
    private fun onStartClick(view: View) {
        if (canPlay()) {
            togglePlayback()
            show(4000)
        } else {
            ToastUtils.showCenterToast(context, "购买课程后可继续学习")
        }
    }

    /**
     * Same rule as onStartClick, used for the small play/pause button instead of the large one.
     */
    private fun onStartPauseClick(view: View) {
        if (canPlay()) {
            togglePlayback()
            show(4000)
        } else {
            ToastUtils.showCenterToast(context, "购买课程后可继续学习")
        }
    }

    private val seekBarListener = SeekListener()

    // The widget needs the listeners above, so it is built after them
    init {
        initWidget()
    }

    /**
     * Maps the player position onto the 0..1000 bar: at 30000 ms of 120000 ms, 1000*30000/120000
     * gives 250. A zero duration skips the bar update, which avoids a division by zero. It returns
     * the position, or 0 when there is no player or while dragging.
     */
    private fun updateProgress(): Long {
        val mediaPlayerControl = mediaPlayer ?: return 0
        if (dragging) {
            return 0
        }

        val currentPosition = mediaPlayerControl.currentPosition
        val totalDuration = mediaPlayerControl.duration

        if (totalDuration > 0) {
            val pos = 1000L * currentPosition / totalDuration
            videoPlayerControllerWidget.setProgress(pos)

        }

        // The buffer percentage 0..100 is scaled by 10 into the same 0..1000 range, so 45 becomes
        // 450.
        val percent: Int = mediaPlayerControl.bufferPercentage
        videoPlayerControllerWidget.setSecondaryProgress(percent * 10)

        // Caching the duration here lets the seek listener convert progress without querying the
        // player.
        duration = totalDuration
        videoPlayerControllerWidget.updateTime(currentPosition, duration)
        return currentPosition
    }

    private fun updatePlayIcon() {
        val mediaPlayerControl = mediaPlayer ?: return
        // Posted to the widget's queue, so isPlaying is read when the post runs and not at call
        // time.
        videoPlayerControllerWidget.post {
            applyPlayIcon(mediaPlayerControl)
        }
    }

    private fun applyPlayIcon(mediaPlayerControl: IMediaController.MediaPlayerControl) {
        videoPlayerControllerWidget.setPlaying(mediaPlayerControl.isPlaying)
    }

    /**
     * Pauses or starts according to isPlaying and reports the new state through updatePlayState,
     * which on PLAYING restarts the refresh chain. It then updates the icon and notifies the
     * listener. Without a player, nothing happens.
     */
    private fun togglePlayback() {
        val mediaPlayerControl = mediaPlayer ?: return

        if (mediaPlayerControl.isPlaying) {
            mediaPlayerControl.pause()
            updatePlayState(PlayerState.PAUSED)
        } else {
            mediaPlayerControl.start()
            updatePlayState(PlayerState.PLAYING)
        }

        updatePlayIcon()
        playStateListener?.onPlayStateChanged()
    }

    /**
     * Only PLAYING, PLAYING_CACHE and PAUSED hide the overlay. In any other state the call does
     * nothing, so the overlay shown for an hour at PREPARED or COMPLETED stays visible.
     */
    override fun hide() {
        YLogger.d("$tag hide() --> currentPlayerState:$playerState")
        when (playerState) {
            PlayerState.PLAYING, PlayerState.PLAYING_CACHE, PlayerState.PAUSED -> {
                videoPlayerControllerWidget.visibility = View.GONE
                // Stops the refresh chain together with the overlay.
                mHandler.removeMessages(2)
                showing = false
            }
            else -> {}
        }
    }

    override fun isShowing(): Boolean {
        return showing
    }

    override fun canPlay(): Boolean {
        // With no parameters set, playback counts as not allowed.
        val playerParameters = playerParameters ?: return false
        return playerParameters.allowPlayback()
    }

    inner class SeekListener : SeekBar.OnSeekBarChangeListener {

        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromTouch: Boolean) {
            // Programmatic setProgress calls from the refresh chain arrive with fromTouch false
            // and are ignored here.
            if (!fromTouch) {
                return
            }
            // Progress 250 on a 120000 ms video gives 120000*250/1000 = 30000 ms.
            val newPosition = duration * progress / 1000L
            pendingSeek?.let { mHandler.removeCallbacks(it) }

            // Seeking is delayed so that only the last position of a drag is applied
            if (canPlay()) {
                pendingSeek = Runnable { seekMediaTo(newPosition) }
                mHandler.postDelayed(pendingSeek as Runnable, 200)
            }
            // The time label follows the thumb even when seeking is blocked.
            videoPlayerControllerWidget.updateTime(newPosition, duration)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
            // A one-hour timeout keeps the overlay up for the whole drag, and the refresh chain is
            // stopped so it cannot move the thumb.
            dragging = true
            show(3600000)
            mHandler.removeMessages(2)
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            show(4000)
            // Removes the immediate refresh that show() just queued, so the first refresh after a
            // drag waits 1 second, well after the 200 ms delayed seek.
            mHandler.removeMessages(2)
            dragging = false
            mHandler.sendEmptyMessageDelayed(2, 1000)
            if (!canPlay()) {
                ToastUtils.showCenterToast(context, "购买课程后可继续学习")
            }
        }

        private fun seekMediaTo(position: Long) {
            mediaPlayer?.seekTo(position)
        }
    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Any touch re-shows the overlay for 4 seconds and is consumed.
        show(4000)
        return true
    }

    fun setSeekPositionSeconds(position: Long) {
        // Converts seconds to milliseconds, so 90 becomes 90000.
        seekPosition = position * 1000
    }

    override fun setVideoInfo(title: String, description: String) {
        videoPlayerControllerWidget.setVideoInfo(title, description)
    }

    override fun setAnchorView(view: View?) {
        // A view that is not a VideoLayout does not replace the anchor. The widget is added only
        // while it has no parent, so repeated calls never add it twice.
        if (view is VideoLayout) {
            anchor = view
        }

        if (videoPlayerControllerWidget.parent == null) {
            anchor?.addView(videoPlayerControllerWidget)
        }
    }

    fun setBigPlayBtnState(btnState: Boolean) {
        videoPlayerControllerWidget.setBigPlayBtnState(btnState)
    }

    override fun setFeedbackInfo(feedback: ITrainFeedback?) {
        super<VideoControlExtension>.setFeedbackInfo(feedback)
        videoPlayerControllerWidget.setFeedbackInfo(feedback)
    }

    override fun setMediaPlayer(player: IMediaController.MediaPlayerControl?) {
        mediaPlayer = player
    }

    fun setOnVideoPlayStateListener(listener: VideoPlayStateListener?) {
        playStateListener = listener
    }

    override fun setPlayerParameters(parameters: IPlayerParameters?) {
        super<VideoControlExtension>.setPlayerParameters(parameters)
        playerParameters = parameters
    }

    override fun setShareInfo(shareInfo: ITrainShare?) {
        super<VideoControlExtension>.setShareInfo(shareInfo)
        videoPlayerControllerWidget.setShareInfo(shareInfo)
    }

    fun setVideoDuration(duration: Long) {
        // Only resets the label to 0 against the given duration; the stored duration field is left
        // unchanged.
        videoPlayerControllerWidget.updateTime(0, duration)
    }

    override fun show() {
        show(4000)
    }

    override fun updatePlayState(playerState: PlayerState) {
        this.playerState = playerState
        when (playerState) {
            PlayerState.PREPARED -> {
                // With no player the duration becomes 0, and the bar is left untouched.
                duration = mediaPlayer?.duration ?: 0

                if (duration != 0L) {
                    // A seekPosition of 90000 ms on a 180000 ms video gives 90000*1000/180000 =
                    // 500 on the bar.
                    videoPlayerControllerWidget.setProgress(seekPosition * 1000 / duration)
                    videoPlayerControllerWidget.updateTime(seekPosition, duration)
                } else {
                    videoPlayerControllerWidget.updateTime(0, duration)
                }

                if (seekPosition != 0L) {
                    mediaPlayer?.seekTo(seekPosition)
                }
                // Cleared so that a later PREPARED does not seek again.
                seekPosition = 0L
                // One hour in milliseconds, which in practice keeps the overlay up until the state
                // changes.
                show(1 * 60 * 60 * 1000)
            }
            PlayerState.COMPLETED -> {
                duration = mediaPlayer?.duration ?: 0

                videoPlayerControllerWidget.updateTime(duration, duration)
                show(1 * 60 * 60 * 1000)
            }
            PlayerState.PLAYING -> {
                // Any running refresh chain is dropped before a new one starts 1 second later, so
                // at most one chain runs.
                mHandler.removeMessages(2)
                mHandler.sendEmptyMessageDelayed(2, 1000)
            }
            else -> {}
        }

        videoPlayerControllerWidget.onPlayerStateChanged(playerState)
        YLogger.d("${tag}:$this updateVideoPlayState() ->  this.currentPlayerState:$playerState")
    }

    /**
     * Attaches the widget to the anchor if needed, makes it visible, and queues an immediate
     * refresh. A nonzero timeout replaces any pending hide message, while 0 leaves an already
     * queued one in place.
     */
    override fun show(timeout: Int) {

        if (!showing) {
            if (videoPlayerControllerWidget.parent == null) {
                anchor?.addView(videoPlayerControllerWidget)
            }
            videoPlayerControllerWidget.visibility = View.VISIBLE
            showing = true
        }
        mHandler.sendEmptyMessage(2)

        if (timeout != 0) {
            mHandler.removeMessages(1)
            mHandler.sendMessageDelayed(mHandler.obtainMessage(1), timeout.toLong())
        }

    }

    // Message 1 hides the controller, message 2 refreshes the progress
    class ControllerHandler(
        private val controllerRef: WeakReference<VideoPlayerController>,
    ) : Handler(
        Looper.getMainLooper()
    ) {
        private var lastPosition: Long = 0

        /**
         * The refresh chain ends when the controller has been collected, there is no player,
         * playback is not running, or the overlay is hidden or being dragged. show() or a PLAYING
         * state starts it again.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                2
                -> {
                    val controller = controllerRef.get() ?: return
                    val mediaPlayerControl = controller.mediaPlayer ?: return
                    if (!mediaPlayerControl.isPlaying) {
                        return
                    }
                    lastPosition = controller.updateProgress()
                    if (lastPosition == -1L) {
                        return
                    }
                    if (!controller.mDragging && controller.showing) {

                        // Reschedules the next refresh 50 ms later and updates the play icon on
                        // each tick.
                        val nextMsg = obtainMessage(2)
                        sendMessageDelayed(nextMsg, 50L)
                        controller.updatePlayIcon()
                    }
                }
                1 -> {
                    val controller = controllerRef.get() ?: return
                    // hide() still decides by player state whether to act.
                    controller.hide()
                }
                else
                -> {}
            }
        }
    }

    /**
     * Exposes dragging to the nested handler.
     */
    var mDragging: Boolean
        get() = dragging
        set(mDragging) {
            this.dragging = mDragging
        }

}
