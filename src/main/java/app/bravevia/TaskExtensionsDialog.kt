/*
 * Shows a bottom dialog with an optional cancel-task row, a feedback row and a close button. show
 * adds it under a fixed tag with an answer flag in its arguments, and initView uses that flag to
 * show or hide the cancel row. Row taps set state on a TaskExtensionsViewModel shared with the
 * activity, so observers there receive the action after the dialog closes.
 */
package app.bravevia

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.binding.DialogFragmentTaskExtensionsBinding
import app.resource.R
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment

class TaskExtensionsDialog : BaseBindingDialogFragment<DialogFragmentTaskExtensionsBinding>() {

    companion object {
        /**
         * Does nothing if a fragment with this tag already exists, so repeated calls never stack
         * dialogs; the lookup tag must match the one passed to show.
         */
        fun show(activity: FragmentActivity, answer: Boolean) {
            val m = activity.supportFragmentManager.findFragmentByTag("TaskExtensionsDialogFragment")
            if (m == null) {
                val dialog = TaskExtensionsDialog()
                val bundle = Bundle()
                bundle.putBoolean("answer", answer)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, "TaskExtensionsDialogFragment")
            }
        }
    }

    private val viewModel by activityViewModels<TaskExtensionsViewModel>()

    override fun initView() {
        super.initView()
        // Missing arguments yield null, which the == true check treats like false, so the cancel
        // row is hidden.
        val answer = arguments?.getBoolean("answer", false)
        if (answer == true) {
            binding.llCancelTask.visibility = View.VISIBLE
            binding.llCancelTask.run {
                setOnClickListener {
                    // Clicks stay disabled until 600 ms after a tap, which blocks a double tap
                    // from posting twice; the view model is activity-scoped, so the posted state
                    // outlives the dismiss.
                    isClickable = false
                    viewModel.postCancelTask()
                    this@TaskExtensionsDialog.dismiss()
                    postDelayed({
                        isClickable = true
                    }, 600)
                }
            }
        } else {
            binding.llCancelTask.visibility = View.GONE
        }

        binding.llFeedBack.run {
            setOnClickListener {
                isClickable = false
                viewModel.postClose()
                this@TaskExtensionsDialog.dismiss()
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }
        binding.tvClose.run {
            setOnClickListener {
                isClickable = false
                dismiss()
                postDelayed({
                    isClickable = true
                }, 600)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogFragmentTaskExtensionsBinding {
        return DialogFragmentTaskExtensionsBinding.inflate(inflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and in that case no window
        // styling is applied.
        val dialogWindow = dialog?.window
        if (dialogWindow != null) {
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val lp = dialogWindow.attributes
            lp.gravity = Gravity.BOTTOM
            lp.dimAmount = 0.51f
            lp.width = WindowManager.LayoutParams.MATCH_PARENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            lp.windowAnimations = R.style.BottomDialog_AnimationStyle
            dialogWindow.attributes = lp
        }
    }

}
