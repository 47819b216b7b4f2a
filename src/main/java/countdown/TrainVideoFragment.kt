/*
 * Plays one video using parameters passed in the arguments, and reports playback position to a
 * parent through fragment results under "player_state". initData reads the serialized parameters,
 * and initView wires up the player, its controller and a countdown handler. setListener then
 * installs the player callbacks and calls setupPlayer, which needs both the parameters and the
 * controller to be set already. Player events go to the handler as numbered empty messages. The
 * pause, start and finish callbacks write a position into the parameters and publish them with
 * code 92, 901 or 91, while resume resets that position.
 */
package countdown

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import app.res17.AvOptionsFactory
import trainvideo.R
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.pili.pldroid.player.PlayerState
import com.lornerel.live.service.widget.VideoPlayerController
import java.lang.ref.WeakReference
import databinding.TrainVideoBinding
import player.VideoPlayStateListener

class TrainVideoFragment : BaseFragment<TrainVideoBinding>(), CountdownListener {

    companion object {
        /**
         * Stores the parameters under the same key that initData reads back; a null value is
         * stored as well, and in that case most callbacks here return early.
         */
        fun newInstance(playerParameters: IPlayerParameters?): TrainVideoFragment {
            val fragment = TrainVideoFragment()
            val args = Bundle()
            args.putSerializable("IPlayerParameters", playerParameters)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 播放信息
     */
    private var playerParameters: IPlayerParameters? = null

    /**
     * 播放器控制器
     */
    private lateinit var videoPlayerControllerWidget: VideoPlayerController

    /**
     * Created in initView and cleared in onDestroyView; the null-safe calls drop player events
     * that arrive outside that window.
     */
    private var handler: CountdownHandler? = null

    /**
     * Publishes the parameters with code 92 when they ask for progress saving, after writing the
     * player's duration into their current position.
     */
    override fun onPause2() {
        if (!isViewAlive()) {
            return
        }
        // Without parameters there is nothing to report, so the method stops here.
        val tempParameters = playerParameters ?: return
        tempParameters.setCurrentPos(binding.plVideoTextureView.duration)
        if (tempParameters.needSaveProgress()) {
            val requestKey = "player_state"
            val result = bundleOf(
                "IPlayerParameters" to tempParameters,
                "arguments_player_state_code" to 92
            )
            setFragmentResult(requestKey, result)
        }
    }

    /**
     * 重新进入到当前界面后通知进行继续播放
     */
    override fun onResume2() {
        if (!isViewAlive()) {
            return
        }
        val tempParameters = playerParameters ?: return
        // Playback restarts only when the player is stopped and the stored progress is zero; a
        // nonzero progress leaves the player as it is.
        if (!binding.plVideoTextureView.isPlaying) {
            if (tempParameters.progress == 0L) {
                binding.plVideoTextureView.start()
                videoPlayerControllerWidget.updatePlayState(PlayerState.PLAYING)
            }
        }
        // The current position is reset to 0 on every resume, after the progress check above.
        tempParameters.setCurrentPos(0L)
    }

    override fun realStartPlay() {
        if (!isViewAlive()) {
            return
        }
        val tempParameters = playerParameters ?: return
        // Starts only when the parameters allow auto play; saveProgress then publishes only if the
        // player state is PLAYING by that point.
        if (tempParameters.autoPlay()) {
            binding.plVideoTextureView.start()
            videoPlayerControllerWidget.updatePlayState(PlayerState.PLAYING)
        }
        saveProgress()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate so it is bound before the view exists; it only sets the
        // allow-playback flag when the bundle carries needRefresh as true, which defaults to false
        // when the key is absent.
        setFragmentResultListener("request_key_refresh_current_player") { requestKey, bundle ->
            if (requestKey == "request_key_refresh_current_player") {
                if (bundle.getBoolean("needRefresh", false)) {
                    playerParameters?.setAllowPlayback(true)
                }
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): TrainVideoBinding {
        return TrainVideoBinding.inflate(inflater, parent, false)
    }

    override fun onFinish() {
        if (!isViewAlive()) {
            return
        }
        val tempParameters = playerParameters ?: return
        // Unlike onPause2, this reads the current playback position and reports it with code 91.
        tempParameters.setCurrentPos(binding.plVideoTextureView.currentPosition)
        if (tempParameters.needSaveProgress()) {
            val requestKey = "player_state"
            val result = bundleOf(
                "IPlayerParameters" to tempParameters,
                "arguments_player_state_code" to 91
            )
            setFragmentResult(requestKey, result)
        }
    }

    override fun initData() {
        super.initData()
        val parameters = arguments?.getSerializable("IPlayerParameters")
        // The safe cast leaves playerParameters null if the argument is missing or has another
        // type.
        playerParameters = parameters as? IPlayerParameters
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        // Any orientation other than landscape, including undefined, gets the portrait margin.
        when (orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                updateTopMargin(true)
            }
            else -> {
                updateTopMargin(false)
            }
        }
    }

    private fun updateTopMargin(isLandscape: Boolean) {
        // In portrait the video container is pushed below the status bar by the bar's height; in
        // landscape it starts at the top. Reassigning layoutParams makes the view apply the
        // changed margin.
        val layoutParams = binding.videoContainer.layoutParams as FrameLayout.LayoutParams
        if (isLandscape) {
            layoutParams.topMargin = 0
        } else {
            layoutParams.topMargin = ScreenUtils.getStatusBarHeightWithDefaultValue()
        }
        binding.videoContainer.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        // Playback stops and queued handler messages are removed before the binding is released,
        // so no pending message reaches a destroyed view.
        binding.plVideoTextureView.stopPlayback()
        handler?.removeCallbacksAndMessages(null)
        handler = null
        super.onDestroyView()
    }

    override fun onPause() {
        binding.plVideoTextureView.pause()
        super.onPause()
    }

    override fun initView() {
        super.initView()
        // The handler gets the fragment only through a weak reference, so its queue holds no
        // strong reference to the fragment.
        val fragment = WeakReference<CountdownListener>(this)
        handler = CountdownHandler(fragment)
        // Starts with the portrait layout; onConfigurationChanged adjusts it later.
        updateTopMargin(false)
        val AVOptions = AvOptionsFactory.createAVOptions(requireActivity())
        binding.plVideoTextureView.setAVOptions(AVOptions)
        binding.plVideoTextureView.setBufferingIndicator(binding.bufferingIndicator)
        binding.plVideoTextureView.setCoverView(binding.coverImage)
        videoPlayerControllerWidget = VideoPlayerController(requireContext())
        binding.plVideoTextureView.setMediaController(videoPlayerControllerWidget)
        // Every play state change reported by the controller tries to publish progress with code
        // 901.
        videoPlayerControllerWidget.setOnVideoPlayStateListener(object : VideoPlayStateListener {
            override fun onPlayStateChanged() {
                saveProgress()
            }
        })
    }

    override fun setListener() {
        super.setListener()
        // Each player callback sends its own message number to the handler and, except for seek
        // completion, syncs the controller with the player's current state.
        binding.plVideoTextureView.setOnPreparedListener { _ ->
            YLogger.i("player OnPrepared success")
            videoPlayerControllerWidget.updatePlayState(binding.plVideoTextureView.playerState)
            handler?.sendEmptyMessage(90)
        }
        binding.plVideoTextureView.setOnInfoListener { what, _, _ ->
            YLogger.i("videoInfo，what:$what")
            // Only info code 30008 is passed on; all other codes are just logged.
            if (what == 30008) {
                handler?.sendEmptyMessage(91)
                videoPlayerControllerWidget.updatePlayState(binding.plVideoTextureView.playerState)
            }
        }
        binding.plVideoTextureView.setOnCompletionListener {
            YLogger.i("player OnCompletion")
            handler?.sendEmptyMessage(92)
            videoPlayerControllerWidget.updatePlayState(binding.plVideoTextureView.playerState)
        }
        binding.plVideoTextureView.setOnSeekCompleteListener {
            YLogger.i("player setOnSeekCompleteListener")
            handler?.sendEmptyMessage(94)
        }
        binding.plVideoTextureView.setOnErrorListener { what, _ ->
            YLogger.i("player OnError:$what,desc:${AvOptionsFactory.getErrorDescription(what)}")
            handler?.sendEmptyMessage(93)//错误回调
            videoPlayerControllerWidget.updatePlayState(binding.plVideoTextureView.playerState)
            // Returning true marks the error as handled by this listener.
            return@setOnErrorListener true
        }
        // Called last so the callbacks above are in place before the video path is set.
        setupPlayer()
    }

    private fun setupPlayer() {
        if (!isViewAlive()) {
            return
        }
        YLogger.i("start play url is :${playerParameters?.playerUrl}")
        videoPlayerControllerWidget.setPlayerParameters(playerParameters)
        // 设置视频播放标题和描述
        val title = playerParameters?.playerTitle ?: ""
        val description = playerParameters?.playerTitleDesc ?: ""
        videoPlayerControllerWidget.setVideoInfo(title, description)
        // 设置视频反馈信息
        videoPlayerControllerWidget.setFeedbackInfo(playerParameters?.trainFeedbackInfo)
        // 设置视频分享信息
        videoPlayerControllerWidget.setShareInfo(playerParameters?.trainShareInfo)
        // 设置视频封面显示
        val coverUrl = playerParameters?.playerCoverImageUrl ?: ""
        ImageLoaderUtil.loadImage(
            binding.coverImage,
            coverUrl, R.drawable.train_video_default_placeholder
        )

        // 设置视频播放地址
        binding.plVideoTextureView.setVideoPath(playerParameters?.playerUrl ?: "")
        // A stored progress makes the controller seek to it, while zero sends message 89 to the
        // handler instead.
        val progress = playerParameters?.progress ?: 0L
        if (progress != 0L) {
            videoPlayerControllerWidget.setSeekPositionSeconds(progress)
        } else {
            handler?.sendEmptyMessage(89)
        }
        // 设置大播放按钮显示状态
        playerParameters?.let {
            videoPlayerControllerWidget.setBigPlayBtnState(it.autoPlay())
        }
    }

    /**
     * 正在播放时保存播放进度，播放状态码为 901
     */
    private fun saveProgress() {
        if (!isViewAlive()) {
            return
        }
        val tempParameters = playerParameters ?: return
        // Progress is published only while the player is PLAYING and the parameters request
        // saving, under the same request key as the pause and finish reports.
        val isPlaying = binding.plVideoTextureView.playerState == PlayerState.PLAYING
        if (isPlaying && tempParameters.needSaveProgress()) {
            val requestKey = "player_state"
            val result = bundleOf(
                "IPlayerParameters" to tempParameters,
                "arguments_player_state_code" to 901
            )
            setFragmentResult(requestKey, result)
        }
    }
}
