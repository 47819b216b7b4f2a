/*
 * Hosts a live-stream video view and keeps a LiveStreamingController in step with the player's
 * state. Parameters come from the fragment arguments. initView builds the countdown handler and
 * the controller. setListener registers the prepared, info and error callbacks, then calls
 * setupPlayer, which fills the controller and hands the stream URL to the view. Each callback
 * sends a numbered empty message to the CountdownHandler and pushes the matching PlayerState to
 * the controller. realStartPlay starts playback only once the view is prepared and auto-play is
 * allowed.
 */
package app.liveplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.live.widget.LiveStreamingController
import com.zensavik.dia.train.model.IBasePlayerParameters
import com.zensavik.dia.train.model.ILivePlayerParameters
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.pili.pldroid.player.PlayerState
import countdown.CountdownHandler
import countdown.CountdownListener
import databinding.TrainLiveStreamingPlayerBinding
import app.res17.AvOptionsFactory
import app.res18.DrawableIds
import java.lang.ref.WeakReference

class LivePlayerFragment : BaseFragment<TrainLiveStreamingPlayerBinding>(),
    CountdownListener {
    //播放参数
    private var playerParameters: ILivePlayerParameters? = null
    //控制器
    private lateinit var controller: LiveStreamingController

    /**
     * Created in initView. Every send uses ?., so a message sent before initView is dropped rather
     * than failing.
     */
    private var uiHandler: CountdownHandler? = null


    companion object {
        /**
         * Stores the parameter under "IPlayerParameters". initData reads it back with a safe cast,
         * so a value that is not an ILivePlayerParameters leaves playerParameters null.
         */
        fun newInstance(parameter: IBasePlayerParameters): LivePlayerFragment {
            val fragment = LivePlayerFragment()
            val bundle = Bundle()
            bundle.putSerializable("IPlayerParameters", parameter)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * With null parameters, the titles become empty strings, the start time becomes the current
     * time, and the URL becomes empty.
     */
    private fun setupPlayer() {
        if (!canUpdateUi()) return
        YLogger.i("start play url is :${playerParameters?.playerUrl}")
        controller.setVideoInfo(
            playerParameters?.playerTitle ?: "",
            playerParameters?.playerTitleDesc ?: ""
        )
        controller.setShareInfo(playerParameters?.trainShareInfo)
        controller.setFeedbackInfo(playerParameters?.trainFeedbackInfo)
        controller.setLiveStreamingStartTime(
            playerParameters?.livePushTime ?: System.currentTimeMillis()
        )
        //先加载封面图
        ImageLoaderUtil.loadImage(
            binding.ivCoverView,
            playerParameters?.playerCoverImageUrl ?: "",
            DrawableIds.train_video_default_placeholder
        )

        // Message 89 and the view's current state go out before setVideoPath, so the controller
        // reflects the state before loading starts.
        uiHandler?.sendEmptyMessage(89)
        controller.updateVideoPlayState2(binding.plVideoTextureView.playerState)
        binding.plVideoTextureView.setVideoPath(playerParameters?.playerUrl ?: "")
    }

    private fun handlePrepared(preparedTime: Int) {
        YLogger.i("player OnPrepared success")
        // Marks the controller as prepared. realStartPlay later uses the view's own PREPARED state
        // to decide whether to start.
        controller.updateVideoPlayState2(PlayerState.PREPARED)
        uiHandler?.sendEmptyMessage(90)
    }

    private fun handleInfo(what: Int, extra: Int, obj: Any?) {
        YLogger.i("videoInfo，what:$what")
        when (what) {
            // Only info code 30008 changes the UI, by showing the controller as paused. Other
            // codes are only logged.
            30008 -> {
                uiHandler?.sendEmptyMessage(91)
                controller.updateVideoPlayState2(PlayerState.PAUSED)
            }
        }

    }

    private fun handleError(errorCode: Int, msg: Any?): Boolean {
        YLogger.i("player OnError:${errorCode},desc:${AvOptionsFactory.getInfoDescription(errorCode)}")
        uiHandler?.sendEmptyMessage(93)
        controller.updateVideoPlayState2(PlayerState.ERROR)
        // Always reports the error as handled after showing the ERROR state.
        return true
    }

    private fun updateTopMargin(isFullScreen: Boolean) {
        // The cast throws if videoLayout's parent does not supply FrameLayout params.
        val params = binding.videoLayout.layoutParams as FrameLayout.LayoutParams
        if (isFullScreen) {
            params.topMargin = 0
        } else {
            params.topMargin = ScreenUtils.getStatusBarHeightWithDefaultValue()
        }
        // Reassigning the params is what makes the new margin take effect.
        binding.videoLayout.layoutParams = params
    }

    /**
     * True only while the fragment is attached and not being removed.
     */
    private fun canUpdateUi(): Boolean = !isRemoving && !isDetached && isAdded

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingPlayerBinding =
        TrainLiveStreamingPlayerBinding.inflate(inflater, container, false)

    override fun realStartPlay() {
        if (!canUpdateUi()) return
        val params = playerParameters ?: return
        YLogger.d("realStartPlay, current PlayerState:${binding.plVideoTextureView.playerState}")
        // For example, a PREPARED view with autoPlay() true starts playing. Any other state or
        // setting leaves playback alone, but the controller still gets the current state.
        if (binding.plVideoTextureView.playerState == PlayerState.PREPARED && params.autoPlay()) {
            binding.plVideoTextureView.start()
        }
        controller.updateVideoPlayState2(binding.plVideoTextureView.playerState)
    }

    override fun initData() {
        super.initData()
        playerParameters = arguments?.getSerializable("IPlayerParameters") as? ILivePlayerParameters
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, is treated as not full
        // screen.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            updateTopMargin(true)
        } else {
            updateTopMargin(false)
        }
    }

    override fun onDestroyView() {
        binding.plVideoTextureView.stopPlayback()
        super.onDestroyView()
    }

    override fun onPause() {
        binding.plVideoTextureView.pause()
        super.onPause()
    }

    override fun initView() {
        super.initView()
        // The handler holds this listener only weakly.
        uiHandler = CountdownHandler(WeakReference(this))
        // Starts in the portrait layout until a configuration change says otherwise.
        updateTopMargin(false)
        binding.plVideoTextureView.setAVOptions(AvOptionsFactory.createAvOptions(requireActivity(), true))
        binding.plVideoTextureView.setBufferingIndicator(binding.contentLoadingProgressBar)
        binding.plVideoTextureView.setCoverView(binding.ivCoverView)

        controller = LiveStreamingController(requireContext())
        binding.plVideoTextureView.setMediaController(controller)
    }

    override fun setListener() {
        super.setListener()
        binding.plVideoTextureView.setOnPreparedListener { preparedTime ->
            handlePrepared(preparedTime)
        }
        binding.plVideoTextureView.setOnInfoListener { what, extra, obj ->
            handleInfo(what, extra, obj)
        }

        //处理播放器错误
        binding.plVideoTextureView.setOnErrorListener { errorCode, msg ->
            handleError(errorCode, msg)
        }

        // Runs after the listeners are set, so callbacks triggered by setVideoPath reach the
        // handlers.
        setupPlayer()
    }
}
