/*
 * Shows a bottom-anchored dialog for cancelling a live-stream appointment, built from a serialized
 * info bean passed in its arguments. Tapping tvLiveAppointment hands that bean to the view model's
 * submit, and observeInfoLoad reacts to the view model's result. Loading disables both buttons and
 * back-dismissal; success toasts the returned bean's message, posts it as a fragment result and
 * closes; error toasts the message. The companion shows, creates and dismisses the dialog under
 * one fragment tag, which is also the fragment result key.
 */
package train.appointment

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.res18.AppResources
import app.train.viewmodel.LiveStreamInfoViewModel
import databinding.TrainLiveStreamingCancelAppointmentBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.ITrainLiveStreamingInfo
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

class TrainLiveStreamingCancelDialog : BaseBindingDialogFragment<TrainLiveStreamingCancelAppointmentBinding>() {

    /**
     * Null until initView reads the arguments. It also stays null when the argument is missing or
     * is an ITrainLiveStreamingInfo that is not a TrainLiveStreamingInfoBean, and it is then
     * passed to submit as null.
     */
    private var liveStreamingInfo: TrainLiveStreamingInfoBean? = null
    private val viewModel by viewModels<LiveStreamInfoViewModel>()


    override fun initView() {
        super.initView()
        liveStreamingInfo = arguments?.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
        with(binding.tvCancel) {
            setOnClickListener {
                // Clicks are blocked for 600 ms so a double tap cannot call dismiss twice.
                isClickable = false
                dismiss()
                postDelayed({ isClickable = true }, 600)
            }
        }

        // 观察取消流程
        observeInfoLoad()

        with(binding.tvLiveAppointment) {
            setOnClickListener {
                // The 600 ms lockout keeps a double tap from submitting twice; once loading
                // starts, setControlsEnabled also disables the button.
                isClickable = false
                viewModel.submit(liveStreamingInfo)
                postDelayed({ isClickable = true }, 600)
            }
        }
    }

    private fun observeInfoLoad() {
        // The observer is bound to the dialog's view lifecycle and is removed when that view is
        // destroyed.
        viewModel.result.observe(viewLifecycleOwner) { response ->
            response?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> {
                        setControlsEnabled(false)
                    }

                    LoadDataStatus.SUCCESS -> {
                        setControlsEnabled(true)
                        // Controls are re-enabled first, since setControlsEnabled checks the view
                        // itself; the result is then dropped if the view has gone.
                        if (!isViewAlive()) return@let
                        handleBookResult(it.data)
                    }

                    LoadDataStatus.ERROR -> {
                        setControlsEnabled(true)
                        if (!isViewAlive()) return@let
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(requireActivity(), it.msg)
                        }
                    }

                    else -> Unit
                }
            }
        }
    }

    private fun handleBookResult(it: TrainLiveStreamingInfoBean?) {
        // A success with no data shows no toast and leaves the dialog open.
        if (it == null) return
        ToastUtils.showCenterToast(requireActivity(), it.bookToastMsg)
        // Listeners must register under the same string used as the show tag; the bundle reuses
        // the argument key for the returned bean.
        setFragmentResult(
            "TrainLiveStreamingCancelAppointmentDialogFragment",
            bundleOf("TrainLiveStreamingInfoBean" to it)
        )
        dismiss()
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainLiveStreamingCancelAppointmentBinding =
        TrainLiveStreamingCancelAppointmentBinding.inflate(inflater, container, false)

    private fun setControlsEnabled(enabled: Boolean) {
        if (!isViewAlive()) {
            return
        }
        // Turning off cancelable while loading stops back presses and outside taps from closing
        // the dialog mid-request.
        dialog?.setCancelable(enabled)
        binding.tvCancel.isEnabled = enabled
        binding.tvLiveAppointment.isEnabled = enabled
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val attributes = it.attributes
            attributes.gravity = Gravity.BOTTOM
            attributes.dimAmount = 0.6f
            attributes.windowAnimations = AppResources.BottomDialog_AnimationStyle
            val dp = resources.displayMetrics.widthPixels.toFloat()
            // Width is 355/375 of the screen width in pixels, whatever the variable name says; for
            // example, 1080 px gives 1080 × 355 / 375 = 1022.4, truncated to 1022.
            attributes.width = (dp * 355.0F / 375.0F).toInt()
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = attributes
        }
    }

    companion object {

        fun dismissIfShowing(activity: FragmentActivity) {
            val fragment = activity.supportFragmentManager.findFragmentByTag("TrainLiveStreamingCancelAppointmentDialogFragment") ?: return
            (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.dismiss()
        }

        fun newInstance(trainLiveStreamingInfoBean: ITrainLiveStreamingInfo) = TrainLiveStreamingCancelDialog().apply {
            arguments = Bundle().apply {
                putSerializable("TrainLiveStreamingInfoBean", trainLiveStreamingInfoBean)
            }
        }

        fun show(activity: FragmentActivity, trainLiveStreamingId: ITrainLiveStreamingInfo) = newInstance(trainLiveStreamingId).show(
            activity.supportFragmentManager,
            "TrainLiveStreamingCancelAppointmentDialogFragment"
        )

    }
}
