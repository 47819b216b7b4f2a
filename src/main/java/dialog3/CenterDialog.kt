/*
 * Shows a centred dialog that closes itself once an activity-scoped CountdownViewModel reports
 * that it has finished. initView observes finished before starting a countdown of 3, so the dialog
 * is already subscribed when a result arrives. onStart styles the window each time the dialog
 * starts, giving it a transparent background, no dimming, centring, a custom animation and a width
 * tied to the screen width.
 */
package dialog3

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.zensavik.dia.R
import authentication.DialogAuthenticationSuccessBinding
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import viewmodel.CountdownViewModel

class CenterDialog : BaseBindingDialogFragment<DialogAuthenticationSuccessBinding>() {

    /**
     * Scoped to the host activity, so the countdown state is shared with that activity and its
     * other fragments instead of belonging to this dialog alone.
     */
    private val viewModel: CountdownViewModel by activityViewModels()

    override fun initView() {
        super.initView()
        // Only a true value dismisses the dialog; false emissions are ignored.
        viewModel.finished.observe(this) {
            if (it) {
                dismiss()
            }
        }
        viewModel.startCountdown(3)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAuthenticationSuccessBinding =
        DialogAuthenticationSuccessBinding.inflate(inflater, container, false)

    override fun onStart() {
        super.onStart()
        // The window is styled in onStart because a DialogFragment's dialog window exists by then;
        // if the dialog or its window is null, the styling is skipped.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0f//背景透明度
                windowAnimations = R.style.CenterDialog_AnimationStyle    //弹出的动画效果
                // The width is 580/750 of the screen width in integer arithmetic, with the
                // multiplication done first to keep precision: on a 1080 px screen, 1080 * 580 =
                // 626400, and 626400 / 750 = 835 px.
                width =
                    resources.displayMetrics.widthPixels * 580 / 750
            }
        }
    }


    companion object Factory {
        /**
         * Returns a dialog with an empty arguments bundle.
         */
        fun newInstance(): CenterDialog {
            val args = Bundle()
            val fragment = CenterDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
