/*
 * Plays one video from a URL passed in the launching intent using ExoPlayer, and keeps a custom
 * header and buttons in step with the player. start packs the URL and title into the intent.
 * initView reads them, then calls initPlayer, which builds the player, attaches a listener that
 * swaps the play/pause icons and prepares the media item. The buttons are looked up by id after
 * that, and each one ignores taps for 600 ms after handling one. Playback pauses in onPause, and
 * onDestroy detaches the listener and releases the player only if it was created.
 */
package com.zensavik.dia.tools.rk

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.View
import android.widget.ImageButton
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import app.binding2.VideoPlayActivityBinding
import app.resources4.DrawableResIds
import app.resources4.ViewIds
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin

/**
 * 播放本地或者网络视频
 */
class VideoPlayerActivity : BaseActivityUseKotlin() {

    /**
     * Both buttons are found by id in initView and stay null if the view tree lacks them, so every
     * use goes through a safe call.
     */
    private var fullScreenButton:ImageButton ?= null
    private var playPauseButton:ImageButton?=null

    private lateinit var binding: VideoPlayActivityBinding
    private lateinit var simpleExoPlayer: ExoPlayer
    /**
     * Stays empty when the intent carries no "videoUrl". The media item is still built from it.
     */
    private var videoUrl:String =""
    private var videoName:String = ""

    /**
     * Kept in a field so that onDestroy removes the same instance that was added.
     */
    private lateinit var playerListener : Player.Listener
    private fun initPlayer() {
        // Initialize components
        simpleExoPlayer = ExoPlayer.Builder(this).build()

        playerListener = object :Player.Listener{
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                // While playing, the small button shows the pause icon and the large centre button
                // is hidden. Whenever playback is not running, both revert.
                if (isPlaying) {
                    playPauseButton?.setImageResource(DrawableResIds.icon_zanting)
                    binding.ibPlayBig.visibility= View.GONE
                }else{
                    playPauseButton?.setImageResource(DrawableResIds.icon_video_bofang_small)
                    binding.ibPlayBig.visibility= View.VISIBLE
                }
            }

            override fun onPlayerError(error: PlaybackException) {
                super.onPlayerError(error)
                YLogger.e(TAG + " --> onPlayerError:" +error)
                // Each stack frame is logged as its own indented line.
                error.stackTrace.forEach { YLogger.e("     "+it )}
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {
                super.onPlayerErrorChanged(error)
                YLogger.e(TAG+"  --> onPlayerErrorChanged:"+error)
                // The error is null when the error state clears, so only the first line is logged
                // then.
                error?.stackTrace?.forEach { YLogger.e("     "+it )}

            }

        }
        simpleExoPlayer.addListener(playerListener)
        binding.videoView.setPlayer(simpleExoPlayer)
        // The header follows the controller: it is shown with it and hidden for any other reported
        // visibility.
        binding.videoView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
            setControlsVisibility(visibility)
        })
        val mediaItem = MediaItem.fromUri(videoUrl)
        simpleExoPlayer.setMediaItem(mediaItem)
        // prepare loads the media without starting it. Playback here is started by the play()
        // calls in the button handlers.
        simpleExoPlayer.prepare()
    }
    // 随播放器控制栏一起显示或隐藏控件
    private fun setControlsVisibility(visibility: Int) {
        if(visibility == View.VISIBLE){
            // 显示控件
            binding.flHeader.visibility = View.VISIBLE
        }else{
            // 隐藏控件
            binding.flHeader.visibility = View.GONE
        }

    }

    override fun getLayoutView(): View {
        SystemUtils.setLightStatusBarAndFullScreenLittleWhileDismiss(this)
        binding = VideoPlayActivityBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        binding.ibReturn.setOnClickListener{
            // The button is disabled before finish and re-enabled 600 ms later through its own
            // posted runnable.
            binding.ibReturn.isClickable = false
            finish()
            binding.ibReturn.postDelayed(Runnable {
                binding.ibReturn.isClickable = true
            },600)
        }
        // These must be read before initPlayer, which builds the media item from videoUrl.
        videoUrl = intent.getStringExtra("videoUrl")?:""
        videoName = intent.getStringExtra("videoName")?:""

        binding.tvVideoTitle.text = videoName
        initPlayer()
        playPauseButton = findViewById(ViewIds.ib_pause_or_play)
        playPauseButton?.setOnClickListener {
            // Disabling the view and re-enabling it after 600 ms drops repeated taps in that
            // window. The same pattern is used on every button below.
            it.isClickable = false
            if(simpleExoPlayer.isPlaying){
                simpleExoPlayer.pause()

            }else{
                simpleExoPlayer.play()

            }
            it.postDelayed(Runnable {
                    it.isClickable = true
                },600)

        }
        fullScreenButton = findViewById(ViewIds.ib_full_screen)
        fullScreenButton?.setOnClickListener {
            it.isClickable = false
            // Toggles orientation: landscape returns to portrait, and portrait goes to landscape.
            // The icon is swapped in onConfigurationChanged, not here.
            if (ScreenUtils.isLandscape()){
                ScreenUtils.rotateScreen(this,false)
            }else{
                ScreenUtils.rotateScreen(this,true)
            }
            it.postDelayed({
                it.isClickable = true
            },600)
        }
        binding.ibPlayBig.setOnClickListener {
            it.isClickable = false
            simpleExoPlayer.play()
            it.postDelayed({
                it.isClickable = true
            },600)
        }

    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Landscape shows the shrink icon, and any other orientation shows the full-screen icon.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullScreenButton?.setImageResource(DrawableResIds.icon_suoxiao)
        }else{
            fullScreenButton?.setImageResource(DrawableResIds.icon_quanping)
        }
    }

    override fun onPause() {
        // Playback stops when the activity leaves the foreground. Nothing restarts it on return,
        // so the user has to tap play.
        simpleExoPlayer.pause()
        super.onPause()
    }

    override fun onDestroy() {
        // This skips cleanup if the player was never assigned. The listener is removed before
        // release so the same instance added in initPlayer is detached.
        if (::simpleExoPlayer.isInitialized) {
            simpleExoPlayer.removeListener(playerListener)
            simpleExoPlayer.release()
        }
        super.onDestroy()
    }
    companion object{
        /**
         * The extra keys "videoUrl" and "videoName" are the ones initView reads back.
         */
        fun start(context: Context,videoPath:String,videoName:String){
            val intent = Intent(context,VideoPlayerActivity::class.java)
            intent.putExtra("videoUrl",videoPath)
            intent.putExtra("videoName",videoName)
            context.startActivity(intent)
        }
    }
}
