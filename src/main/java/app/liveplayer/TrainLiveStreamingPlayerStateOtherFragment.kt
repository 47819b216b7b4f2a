/*
 * Shows a read-only summary of a live stream: a header with its name and a view-count description,
 * share and feedback details, a round cover image, and a state text that LiveState derives from
 * the stream's liveType. The bean comes only from the fragment arguments and is bound once, in
 * setViewData; nothing here reloads or changes it later. Top padding follows orientation, equal to
 * the status-bar height except in landscape, and is set at init and on every configuration change.
 */
package app.liveplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.res18.DrawableIds
import databinding.TrainLiveStreamingPlayerStateOtherBinding
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.FeedbackDetailBean
import com.zensavik.dia.train.model.LiveState
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.train.model.YRouterBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class TrainLiveStreamingPlayerStateOtherFragment :
    BaseFragment<TrainLiveStreamingPlayerStateOtherBinding>() {

    private fun applyStatusBarPadding(isLandscape: Boolean) {
        // view is null before the view exists or after it is destroyed, and the padding call is
        // then skipped.
        val safeView = view ?: return
        if (isLandscape) {
            safeView.setPadding(0, 0, 0, 0)
        } else {
            safeView.setPadding(0, ScreenUtils.getStatusBarHeightWithDefaultValue(), 0, 0)
        }
    }

    private fun bindStreamingInfo(data: TrainLiveStreamingInfoBean?) {
        // Logging runs before the alive check, so it also records calls that end up drawing
        // nothing.
        YLogger.i("TrainLiveStreamingPlayerStateOtherFragment:${data?.toString()}")
        if (!isViewAlive()) {
            return
        }

        binding.trainPlayerHeaderWidget
            .setTitleAndDesc(
                data?.trainLiveStreamingName ?: "",
                data?.getTrainLiveStreamingViewCountStr(1) ?: ""
            )
        binding.trainPlayerHeaderWidget.setShareInfo(data?.customShareDetail)
        binding.trainPlayerHeaderWidget.setFeedbackInfo(
            FeedbackDetailBean(
                YRouterBean("md_live_detail", data?.trainLiveStreamingIdStr ?: "", "")
            )
        )

        ImageLoaderUtil.loadCircleImage(
            binding.ivCoverView,
            data?.trainLiveStreamingCoverImgUrl ?: "",
            DrawableIds.train_video_default_placeholder
        )

        // The state text is looked up from liveType, which is null when the bean is missing.
        binding.trainLiveStreamingStateOtherWidget
            .setViewData(LiveState.getLiveStateDesc(data?.liveType))
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingPlayerStateOtherBinding =
        TrainLiveStreamingPlayerStateOtherBinding.inflate(inflater, container, false)

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Anything other than landscape gets top padding equal to the status-bar height.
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

    override fun setViewData() {
        super.setViewData()
        bindStreamingInfo(
            arguments?.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
        )
    }

    companion object {
        fun newInstance(trainLiveStreamingInfoBean: TrainLiveStreamingInfoBean) =
            TrainLiveStreamingPlayerStateOtherFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read in setViewData, or nothing but placeholders
                    // is shown.
                    putSerializable("TrainLiveStreamingInfoBean", trainLiveStreamingInfoBean)
                }
            }
    }
}
