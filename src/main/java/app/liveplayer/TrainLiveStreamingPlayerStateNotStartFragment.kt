/*
 * Shows a live stream that has not started yet and lets the user book it. The bean arrives through
 * fragment arguments, is read in setViewData and drawn by updateViewData. Tapping the appointment
 * widget hands the stored bean to the fragment-scoped LiveStreamInfoViewModel, whose result
 * LiveData is observed for the view's lifecycle. On success the returned bean replaces the stored
 * one, a toast shows its booking message, and the bean is posted to the activity-scoped
 * LiveStreamListViewModel. Status-bar padding is set when the view is initialised and set again on
 * every orientation change.
 */
package app.liveplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.res18.DrawableIds
import app.train.viewmodel.LiveStreamInfoViewModel
import app.train.viewmodel.LiveStreamListViewModel
import databinding.TrainLiveStreamingPlayerStateNotStartBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.FeedbackDetailBean
import com.zensavik.dia.train.model.LiveState
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.train.model.YRouterBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class TrainLiveStreamingPlayerStateNotStartFragment :
    BaseFragment<TrainLiveStreamingPlayerStateNotStartBinding>() {
    /**
     * Holds the bean from the arguments until a successful booking replaces it. bookAppointment
     * submits whatever is stored here, so it passes null if the argument was missing.
     */
    private var trainLiveStreamingInfo: TrainLiveStreamingInfoBean? = null

    // Shared with the hosting activity
    private val playerViewModel by activityViewModels<LiveStreamListViewModel>()

    /**
     * Scoped to this fragment, so its result is delivered only to this fragment's observer.
     */
    private val stateViewModel by viewModels<LiveStreamInfoViewModel>()

    private fun applyStatusBarPadding(isLandscape: Boolean) {
        // view is null before the view exists or after it is destroyed, and the call then does
        // nothing.
        val safeView = view ?: return
        if (isLandscape) {
            safeView.setPadding(0, 0, 0, 0)
        } else {
            // In portrait the top is padded by the status-bar height so content sits below the
            // status bar; landscape removes all padding.
            safeView.setPadding(0, ScreenUtils.getStatusBarHeightWithDefaultValue(), 0, 0)
        }
    }

    private fun observeStreamingInfo() {
        // The observer is tied to the view's lifecycle and is removed when the view is destroyed.
        // Each branch still checks isViewAlive() first.
        stateViewModel.result.observe(viewLifecycleOwner) {
            // A null result takes the empty else branch, as does any status other than SUCCESS and
            // ERROR.
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    if (isViewAlive()) {
                        onStreamingInfoLoaded(it.data)
                    }
                }
                LoadDataStatus.ERROR -> {
                    // An empty message shows no toast.
                    if (isViewAlive() && it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(requireActivity(), it.msg)
                    }
                }
                else -> {}
            }
        }
    }

    private fun updateViewData() {
        YLogger.i("TrainLiveStreamingPlayerStateNotStartFragment:start updateViewData")
        if (!isViewAlive()) {
            return
        }
        YLogger.i("TrainLiveStreamingPlayerStateNotStartFragment:${trainLiveStreamingInfo?.toString()}")
        binding.trainPlayerHeaderWidget.setTitleAndDesc(
            trainLiveStreamingInfo?.trainLiveStreamingName ?: "",
            ""
        )
        binding.trainPlayerHeaderWidget.setShareInfo(trainLiveStreamingInfo?.customShareDetail)
        binding.trainPlayerHeaderWidget.setFeedbackInfo(
            FeedbackDetailBean(
                YRouterBean("md_live_detail", trainLiveStreamingInfo?.trainLiveStreamingIdStr, "")
            )
        )
        ImageLoaderUtil.loadCircleImage(
            binding.ivCoverView,
            trainLiveStreamingInfo?.trainLiveStreamingCoverImgUrl ?: "",
            DrawableIds.train_video_default_placeholder
        )

        // The two state widgets only get their visibility set for NORMAL streams; for any other
        // liveType both keep the visibility the layout gives them.
        if (trainLiveStreamingInfo?.liveType == LiveState.NORMAL) {
            // When the flag is true, the not-start widget shows the detail time. When it is false,
            // the appointment widget shows the time instead, and that widget carries the click
            // listener that starts booking.
            if (trainLiveStreamingInfo?.isAppointmentTrainLiveStreaming == true) {
                binding.trainLiveStreamingStateNotStartWidget.visibility = View.VISIBLE
                binding.trainLiveStreamingStateAppointmentWidget.visibility = View.GONE
                binding.trainLiveStreamingStateNotStartWidget.setViewData(
                    trainLiveStreamingInfo?.trainLiveStreamingTimeStrInDetail
                )
            } else {
                binding.trainLiveStreamingStateNotStartWidget.visibility = View.GONE
                binding.trainLiveStreamingStateAppointmentWidget.visibility = View.VISIBLE
                binding.trainLiveStreamingStateAppointmentWidget.setViewData(
                    trainLiveStreamingInfo?.trainLiveStreamingTimeStrInDetail
                )
            }
        }
    }

    private fun bookAppointment() {
        // The result comes back through stateViewModel.result and is handled in
        // observeStreamingInfo.
        stateViewModel.submit(trainLiveStreamingInfo)
    }

    private fun onStreamingInfoLoaded(data: TrainLiveStreamingInfoBean?) {
        if (!isViewAlive()) {
            return
        }
        // A null payload is ignored, so the previously stored bean stays in place and nothing is
        // posted.
        if (data == null) {
            return
        }
        trainLiveStreamingInfo = data
        ToastUtils.showCenterToast(requireActivity(), data.bookToastMsg)
        // Posts the new bean to the activity-scoped model, so anything observing it in the hosting
        // activity receives it.
        playerViewModel.postSuccess(trainLiveStreamingInfo)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingPlayerStateNotStartBinding =
        TrainLiveStreamingPlayerStateNotStartBinding.inflate(inflater, container, false)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Any orientation other than landscape, including undefined, gets the status-bar padding.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            applyStatusBarPadding(true)
        } else {
            applyStatusBarPadding(false)
        }
    }

    override fun initView() {
        super.initView()
        applyStatusBarPadding(
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        )
    }

    override fun setListener() {
        super.setListener()
        binding.trainLiveStreamingStateAppointmentWidget
            .setOnTrainAppointmentClickListener(::onTrainAppointmentClick)
    }

    override fun setViewData() {
        super.setViewData()
        // as? turns a missing key or a value of another type into null, and updateViewData then
        // falls back to empty strings and the placeholder image.
        trainLiveStreamingInfo = arguments?.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
        updateViewData()
        observeStreamingInfo()
    }

    private fun onTrainAppointmentClick(view: View) {
        bookAppointment()
    }

    companion object {
        fun newInstance(trainLiveStreamingInfoBean: TrainLiveStreamingInfoBean) =
            TrainLiveStreamingPlayerStateNotStartFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in setViewData, or the fragment starts with
                    // a null bean.
                    putSerializable("TrainLiveStreamingInfoBean", trainLiveStreamingInfoBean)
                }
            }
    }
}
