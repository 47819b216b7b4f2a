/*
 * Asks the user to confirm deleting one comment in a centered dialog. The comment id comes from
 * the fragment arguments, and the submit button asks the view model to delete it. The view model's
 * delete result then drives the UI. While the result is loading, submit is disabled and the dialog
 * cannot be cancelled by touch, and an error restores both and may show a toast. On success, the
 * id is published as a fragment result under a fixed key and the dialog dismisses itself.
 */
package comment.reply

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.animres.AnimResIds
import app.course.binding.CourseAppraiseCommentDeleteDialogBinding
import viewmodel.CourseAppraiseViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils

class CommentDeleteDialog : DialogFragment() {

    private var binding: CourseAppraiseCommentDeleteDialogBinding? = null
    private val viewModel: CourseAppraiseViewModel by viewModels()

    private var commentId: String = ""

    companion object {
        /**
         * The id goes into the arguments so it survives fragment recreation, and onAttach reads it
         * back from there.
         */
        fun newInstance(commentId: String): CommentDeleteDialog {
            val args = Bundle().apply {
                putString("commentId", commentId)
            }
            return CommentDeleteDialog().apply {
                arguments = args
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext())

        binding = CourseAppraiseCommentDeleteDialogBinding.inflate(LayoutInflater.from(requireContext()))
        dialog.setContentView(binding!!.root)

        dialog.setOnKeyListener { dialogInterface, keyCode, keyEvent ->
            isBackKey(dialogInterface, keyCode, keyEvent)
        }

        dialog.window?.let { window ->
            val windowParams = window.attributes
            windowParams.gravity = Gravity.CENTER
            // The width is 300/375 of the screen width, so a 1080 px wide screen gives an 864 px
            // wide dialog.
            windowParams.width = requireContext().resources.displayMetrics.widthPixels * 300 / 375
            windowParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            windowParams.dimAmount = 0.7f
            window.attributes = windowParams

            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            window.setWindowAnimations(AnimResIds.CenterDialog_AnimationStyle)
        }

        binding?.tvCancel?.setOnClickListener { dismissOnClick(it) }
        binding?.tvSubmit?.let {
            it.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // This blocks repeated taps, and clickability returns 600 ms later whatever
                    // the delete outcome is.
                    it.isClickable = false
                    viewModel.delete(commentId)
                    it.postDelayed({
                        it.isClickable = true
                    }, 600)
                }
            })
        }

        observeDeleteResult()

        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateDialog, so the id is set before submit can be tapped, and a
        // missing argument leaves an empty string.
        commentId = arguments?.getString("commentId", "") ?: ""
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // applyLoadingState uses safe calls, so after this it no longer touches the submit button.
        binding = null
    }

    private fun observeDeleteResult() {
        // The observer is tied to this fragment's lifecycle, and null results are ignored.
        viewModel.deleteResult().observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> applyLoadingState(false)

                    LoadDataStatus.ERROR -> {
                        applyLoadingState(true)
                        if (it.msg.isNotEmpty()) ToastUtils.showCenterToast(requireContext(), it.msg)
                    }

                    LoadDataStatus.SUCCESS -> {
                        val result = bundleOf(
                                "commentId" to commentId
                        )
                        // Listeners registered for this key receive the deleted comment's id
                        // before the dialog is dismissed.
                        setFragmentResult("trainCourseEvaluate_delete", result)

                        applyLoadingState(true)
                        dismiss()
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Returning true consumes back key events, so the back key does not close the dialog.
     */
    private fun isBackKey(dialogInterface: DialogInterface?, keyCode: Int, keyEvent: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    /**
     * When isEnable is false, submit is disabled and the dialog cannot be cancelled or closed by
     * an outside touch, and true restores all three.
     */
    private fun applyLoadingState(isEnable: Boolean) {
        binding?.tvSubmit?.isEnabled = isEnable
        dialog?.let {
            it.setCancelable(isEnable)
            it.setCanceledOnTouchOutside(isEnable)
        }
    }
}
