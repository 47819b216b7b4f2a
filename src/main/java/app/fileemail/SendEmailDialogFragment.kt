/*
 * Shows a dialog anchored to the bottom of the screen where the user types an email address to
 * send a previewed file to. newInstance packs the file bean and a previously used address into the
 * arguments, onAttach reads them back, and onCreateDialog inflates the binding, styles the window,
 * wires the buttons and prefills the address. Tapping send checks the input, records the event
 * with one of two analytics senders chosen by the bean's from value, then asks the view model to
 * send. The observed result locks or unlocks the dialog, and on success it returns the entered
 * address as a fragment result and dismisses.
 */
package app.fileemail

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import analytics.HospitalEmailSender
import analytics.TaskEmailSender
import app.res15.R
import com.zensavik.dia.common.bean.FilePreviewBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import hospital.SendEmailViewModel
import drasaZa.SiteFileEmailDialogBinding

class SendEmailDialogFragment : DialogFragment() {

    companion object {
        private const val KEY_BEAN = "FilePreviewBean"
        private const val KEY_LATELY_EMAIL_INFO = "latelyEmailInfo"

        /**
         * Arguments are used rather than constructor parameters so the bean and address are still
         * there when the fragment is recreated.
         */
        fun newInstance(filePreviewBean: FilePreviewBean, latelyEmailInfo: String): SendEmailDialogFragment =
            SendEmailDialogFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_BEAN, filePreviewBean)
                    putString(KEY_LATELY_EMAIL_INFO, latelyEmailInfo)
                }
            }
    }

    private val viewModel by viewModels<SendEmailViewModel>()
    private var binding: SiteFileEmailDialogBinding? = null
    private var filePreviewBean: FilePreviewBean? = null
    private var latelyEmailInfo: String = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        filePreviewBean = YYSCompat.getSerializableExtra(arguments, KEY_BEAN)
        // Falls back to an empty string when there are no arguments, so the prefill check in
        // onCreateDialog only has to test for emptiness.
        latelyEmailInfo = arguments?.getString(KEY_LATELY_EMAIL_INFO, "") ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The binding is created here, not in onCreateView, because the dialog's content view is
        // set from it directly.
        binding = SiteFileEmailDialogBinding.inflate(layoutInflater)
        return AppCompatDialog(requireContext()).apply {
            setContentView(requireBinding().root)
            window?.apply {
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.WRAP_CONTENT
                    dimAmount = 0.7f
                }
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            }

            // Returning true for the back key consumes it, so pressing back never dismisses the
            // dialog; the close button is the way out.
            setOnKeyListener(this@SendEmailDialogFragment::isBackKey)
            requireBinding().closeButton.setOnClickListener(this@SendEmailDialogFragment::dismissOnClick)
            // Disable the send button briefly after a click to avoid duplicate sends
            requireBinding().tvSiteFileSendEmail.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    v.isClickable = false
                    sendEmail()
                    v.postDelayed({ v.isClickable = true }, 600)
                }
            })
            if (latelyEmailInfo.isNotEmpty()) {
                requireBinding().emailInput.setContent(latelyEmailInfo)
            }
            observeSendResult()
        }
    }

    private fun observeSendResult() {
        // The fragment is the lifecycle owner, so updates stop once it is destroyed.
        viewModel.sendEmailResult.observe(this) { result ->
            result ?: return@observe
            when (result.status) {
                LoadDataStatus.SUCCESS -> {
                    // The request key and the bundle key are the same string; a listener
                    // registered on that key receives the address that just succeeded.
                    setFragmentResult(KEY_LATELY_EMAIL_INFO, bundleOf(KEY_LATELY_EMAIL_INFO to requireBinding().emailInput.getContent()))
                    setInteractive(true)
                    requireBinding().tvSiteFileSendEmail.isEnabled = true
                    ToastUtils.showCenterToast(requireContext(), "文件发送成功")
                    dismiss()
                }
                // While loading, the send button is disabled and the dialog cannot be cancelled by
                // a touch outside it.
                LoadDataStatus.LOADING -> setInteractive(false)
                LoadDataStatus.ERROR -> {
                    setInteractive(true)
                    ToastUtils.showCenterToast(requireContext(), result.msg)
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posted with a short delay so focus and the keyboard are requested after the input view
        // has been laid out.
        requireBinding().emailInput.postDelayed(::focusAndShowKeyboard, 50)
    }

    override fun onDestroyView() {
        // Cleared here, so any later requireBinding call throws.
        binding = null
        super.onDestroyView()
    }

    private fun requireBinding() = binding!!

    private fun isBackKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent) = KeyEvent.KEYCODE_BACK == keyCode

    private fun dismissOnClick(view: View) {
        dismiss()
    }

    private fun focusAndShowKeyboard() {
        requireBinding().emailInput.requestFocus()
        showKeyboard()
    }

    private fun setInteractive(interactive: Boolean) {
        requireBinding().tvSiteFileSendEmail.isEnabled = interactive
        // Both cancel paths follow the same flag, so during a send the dialog can only close
        // through code.
        dialog?.setCancelable(interactive)
        dialog?.setCanceledOnTouchOutside(interactive)
    }

    private fun showKeyboard() {
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(requireBinding().emailInput, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun sendEmail() {
        val filePreviewBeanValue = filePreviewBean ?: return
        // With no bean or no file URL the click silently does nothing.
        if (filePreviewBeanValue.fileUrl.isNullOrEmpty()) {
            return
        }
        val email = requireBinding().emailInput.getContent()
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showCenterToast(requireContext(), "请输入邮件地址")
            return
        }
        when {
            TextUtils.equals(filePreviewBeanValue.from, "md_hospital_detail") || filePreviewBeanValue.from.isNullOrEmpty() -> HospitalEmailSender(requireContext()).send(filePreviewBeanValue.filename, email)
            TextUtils.equals(filePreviewBeanValue.from, "md_task_rule_detail") || TextUtils.equals(filePreviewBeanValue.from, "md_task_detail") -> TaskEmailSender(requireContext()).send(filePreviewBeanValue.taskId, filePreviewBeanValue.taskRuleId, email)
        }
        viewModel.send(filePreviewBeanValue.filename, filePreviewBeanValue.fileUrl, email)
    }
}
