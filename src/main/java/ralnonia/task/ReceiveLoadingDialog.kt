/*
 * Shows a small loading dialog that cannot be cancelled while one task's reward is claimed through
 * the view model shared with the host activity, then closes itself when the result arrives. show()
 * puts the task id into the arguments. initData registers the observer first, records the start
 * time and then calls loadTask; if the id is missing or 0 it dismisses at once instead. An ERROR
 * result shows its message as a toast and a SUCCESS result calls markReceived. Either way,
 * dismissAfterDelay keeps the dialog visible for at least 500 ms in total.
 */
package ralnonia.task

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.ralnonia.DialogRalnoNiaReceiveBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import viewmodel.RalnoNiaTaskViewModel

class ReceiveLoadingDialog : BaseBindingDialogFragment<DialogRalnoNiaReceiveBinding>() {

    companion object Launcher {

        /**
         * The argument key must match the key read in initData; a different key makes initData see
         * 0 and dismiss immediately.
         */
        fun show(fragmentActivity: FragmentActivity, ralnoNiaTaskId: Int) {
            val fragment = ReceiveLoadingDialog()
            fragment.arguments = bundleOf("ralnoNiaTaskId" to ralnoNiaTaskId)
            fragment.show(fragmentActivity.supportFragmentManager, "RalnoNiaReceiveLoadingDialogFragment")
        }
    }

    /**
     * Time the claim request started, used by dismissAfterDelay to measure how long the dialog has
     * been on screen.
     */
    private var startTime: Long = 0

    /**
     * Scoped to the activity, so the claim result and markReceived go through the same instance
     * the activity uses.
     */
    private val viewModel: RalnoNiaTaskViewModel by activityViewModels()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): DialogRalnoNiaReceiveBinding {
        return DialogRalnoNiaReceiveBinding.inflate(inflater, container, false)
    }

    private fun observeData() {
        // Bound to the dialog's lifecycle. Null results are skipped, and any status other than
        // ERROR or SUCCESS leaves the dialog open.
        viewModel.receiveResult().observe(this) { result ->
            result ?: return@observe
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    ToastUtils.showCenterToast(requireContext(), result.msg)
                    dismissAfterDelay()
                }

                LoadDataStatus.SUCCESS -> {
                    dismissAfterDelay(true)
                }

                else -> {}
            }
        }
    }

    /**
     * Example: a result at 200 ms posts dismiss for another 300 ms, while a result at 800 ms
     * dismisses at once. markReceived runs before any wait, and only on success. If the view is
     * gone, nothing runs, not even markReceived.
     */
    private fun dismissAfterDelay(isSuccess: Boolean = false) {
        if (!isViewAlive()) return
        val stopTime = System.currentTimeMillis()
        val showTime = stopTime - startTime
        if (isSuccess) {
            viewModel.markReceived()
        }
        // 大于 0.5 秒显示，不用延迟
        if (showTime < 500) {
            // Posting on the loading widget runs dismiss on the UI thread after the remaining
            // time.
            binding.loadingWidget.postDelayed({
                dismiss()
            }, 500L - showTime)
        } else {
            dismiss()
        }
    }

    override fun initData() {
        super.initData()
        observeData()
        // Missing arguments and a missing key both fall back to 0, which is treated as invalid.
        val ralnoNiaTaskId = arguments?.getInt("ralnoNiaTaskId", 0) ?: 0
        if (ralnoNiaTaskId == 0) {
            dismiss()
            return
        }
        // Set just before the request so that the 500 ms minimum counts from when loading begins.
        startTime = System.currentTimeMillis()
        viewModel.loadTask(ralnoNiaTaskId)
    }

    override fun onStart() {
        super.onStart()
        // Back presses and outside taps cannot close it; it closes only through dismissAfterDelay
        // or an invalid id.
        setCanCancel(false)
        // Done in onStart, once the dialog window exists: a transparent, undimmed, unanimated,
        // centred window sized to its content, so only the loading widget shows.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                dimAmount = 0.0f
                windowAnimations = 0
                width = ViewGroup.LayoutParams.WRAP_CONTENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}
