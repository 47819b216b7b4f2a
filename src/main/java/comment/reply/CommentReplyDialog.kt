/*
 * Shows a bottom-anchored dialog where the user types a reply to a comment and sends it through
 * CommentReplyViewModel. newInstance puts the comment id and reply nickname into the arguments,
 * and onAttach reads them back. onCreateDialog builds the window, caps the text at 200 characters
 * and wires the send button to vm.submitReply. It then observes vm.result, which locks the
 * controls while loading and, on success, publishes a fragment result and dismisses. The binding
 * and text watcher live from onCreateDialog to onDestroyView, and onStart focuses the input and
 * raises the keyboard.
 */
package comment.reply

import android.content.Context
import android.app.Dialog
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.animres.R
import app.course.binding.CourseAppraiseCommentDialogBinding
import viewmodel.CommentReplyViewModel
import app.ui.theme.ThemeColors
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils

class CommentReplyDialog : DialogFragment() {
    private var commentId: String = ""
    private var replyNickname: String = ""
    /**
     * Set in onCreateDialog and cleared in onDestroyView; every later access uses ?. so callbacks
     * arriving after teardown do nothing.
     */
    private var binding: CourseAppraiseCommentDialogBinding? = null
    /**
     * Kept in a field so the same instance can be removed in onDestroyView.
     */
    private var textWatcher: TextWatcher? = null

    companion object {
        /**
         * The bundle keys must match the ones read in onAttach; arguments survive fragment
         * recreation while plain fields do not.
         */
        fun newInstance(commentId: String, replyNickname: String): CommentReplyDialog {
            val dialog = CommentReplyDialog()
            dialog.arguments = Bundle().apply {
                putString("commentId", commentId)
                putString("replyNickname", replyNickname)
            }
            return dialog
        }
    }

    private val vm: CommentReplyViewModel by viewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing argument or a null bundle leaves the empty string.
        commentId = arguments?.getString("commentId", "") ?: ""
        replyNickname = arguments?.getString("replyNickname", "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AppCompatDialog(requireContext())
        binding = CourseAppraiseCommentDialogBinding.inflate(LayoutInflater.from(context))
        // binding was assigned on the previous line, so the assertion does not throw here.
        dialog.setContentView(binding!!.root)
        dialog.window?.apply {
            val params = attributes.apply {
                gravity = Gravity.BOTTOM
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
                dimAmount = 0.7f
            }
            attributes = params
            // A colour of 0 is fully transparent, so only the inflated layout's own background is
            // drawn.
            setBackgroundDrawable(ColorDrawable(0))
            setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        }

        // Consume the back key so it does not close the dialog
        dialog.setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }

        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Length is checked after trimming. For example, 205 characters are cut to the first
            // 200 with the cursor at the end. The setText call re-enters this method with 200
            // characters, which passes the check, so it does not loop. Whitespace-only text keeps
            // send disabled.
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val trimmed = s.toString().trim()
                    if (trimmed.length > 200) {
                        val trimmedText = trimmed.substring(0, 200)
                        binding?.etContent?.setText(trimmedText)
                        binding?.etContent?.setSelection(trimmedText.length)
                        ToastUtils.showCenterToast(requireContext(), "最大不能超过200个字")
                    }
                    binding?.tvSend?.isEnabled = trimmed.isNotEmpty()
                } else {
                    binding?.tvSend?.isEnabled = false
                }
            }
        }
        binding?.etContent?.addTextChangedListener(textWatcher)

        binding?.tvSend?.let { sendView ->
            sendView.setOnClickListener {
                // Clicks are blocked for 600 ms. Content is trimmed the same way as in the
                // watcher, and null text becomes an empty string.
                sendView.isClickable = false
                val content = binding?.etContent?.text?.toString()?.trim() ?: ""
                vm.submitReply(commentId, content)
                // Re-enable the button after a short delay to avoid repeated submissions
                sendView.postDelayed({ sendView.isClickable = true }, 600)
            }
        }

        observeResult()
        updateSubmitText()
        return dialog
    }

    private fun observeResult() {
        // The fragment is the lifecycle owner, and null values are ignored.
        vm.result.observe(this) {
            if (it == null) return@observe
            when (it.status) {
                // Loading disables send and stops touch-outside and cancel calls from closing the
                // dialog until ERROR or SUCCESS re-enables them.
                LoadDataStatus.LOADING -> setControlsEnabled(false)
                LoadDataStatus.ERROR -> {
                    setControlsEnabled(true)
                    if (it.msg.isNotEmpty()) ToastUtils.showCenterToast(requireContext(), it.msg)
                }
                LoadDataStatus.SUCCESS -> {
                    ToastUtils.showCenterToast(requireContext(), "评论成功")
                    // The toast shows even when data is null, but the result under
                    // "trainCourseEvaluate_add" is only sent with a non-null item.
                    it.data?.let { item ->
                        setFragmentResult("trainCourseEvaluate_add", bundleOf("CourseAppraiseListBean" to item))
                    }
                    setControlsEnabled(true)
                    dismiss()
                }
            }
        }
    }

    private fun updateSubmitText() {
        // An empty nickname means a top-level comment, so a plain title is used instead of the
        // reply hint.
        if (replyNickname.isEmpty()) {
            binding?.tvPublishComment?.text = "发表评论"
        } else {
            binding?.tvPublishComment?.text = buildReplyHint(replyNickname)
        }
    }

    private fun buildReplyHint(replyNickname: String): SpannableString {
        // In "回复" plus two spaces plus the nickname, span 0 to 3 colours the two characters and
        // the first space. The nickname starts at index 4 and keeps the default colour.
        val text = "回复" + "  " + replyNickname
        val spannable = SpannableString(text)
        spannable.setSpan(ForegroundColorSpan(ThemeColors.slate), 0, 3,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return spannable
    }

    private fun showKeyboard() {
        val inputMethodManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // This toggles the soft input rather than explicitly showing it.
        inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    private fun focusAndShowKeyboard() {
        // Focus is requested first so the keyboard attaches to the content field.
        binding?.etContent?.requestFocus()
        showKeyboard()
    }

    private fun setControlsEnabled(enable: Boolean) {
        binding?.tvSend?.isEnabled = enable
        dialog?.apply {
            setCancelable(enable)
            setCanceledOnTouchOutside(enable)
        }
    }

    override fun onDestroyView() {
        // The listener is removed before binding is nulled, since the field is only reachable
        // through binding.
        binding?.etContent?.removeTextChangedListener(textWatcher)
        textWatcher = null
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start after an 80 ms delay. If the view is already destroyed, binding is
        // null and nothing is posted.
        binding?.etContent?.postDelayed({ focusAndShowKeyboard() }, 80)
    }
}
