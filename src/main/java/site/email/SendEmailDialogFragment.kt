/*
 * Shows a bottom-anchored dialog where the user enters an email address that is sent with a
 * product id to SendEmailViewModel.sendEmail. newInstance stores the product id and last used
 * address in the arguments, onAttach reads them, and onCreateDialog inflates the binding, prefills
 * the field and starts observing the send result. Loading locks the submit button and cancelling,
 * an error unlocks them and shows the message, and success hands the entered address back under
 * the "latelyEmailInfo" fragment result key and dismisses. The binding exists only from
 * onCreateDialog until onDestroyView.
 */
package site.email

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import app.binding2.ProductSendEmailDialogBinding
import app.resources.R
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import hospital.SendEmailViewModel

class SendEmailDialogFragment : DialogFragment() {
    /**
     * viewModels() scopes the model to this fragment instance.
     */
    private val viewModel: SendEmailViewModel by viewModels()
    private var binding: ProductSendEmailDialogBinding?=null
    /**
     * Prefilled into the field when non-empty; empty means the field starts blank.
     */
    private var latelyEmailInfo=""
    private var productId = ""

    /**
     * Throws a NullPointerException if called before onCreateDialog or after onDestroyView has
     * cleared binding.
     */
    private fun getBinding(): ProductSendEmailDialogBinding {
        return binding!!
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated here rather than in onCreateView because the dialog, not a fragment view, hosts
        // the layout.
        binding= ProductSendEmailDialogBinding.inflate(layoutInflater)

        val dialog = AppCompatDialog(requireContext())
        dialog.setContentView(getBinding().root)

        val window = dialog.window
        if (window != null) {
            val wnLp = window.attributes
            wnLp.gravity = Gravity.BOTTOM
            wnLp.width = ViewGroup.LayoutParams.MATCH_PARENT
            wnLp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            wnLp.dimAmount = 0.7f
            window.attributes = wnLp

            // A transparent window background lets the layout's own background show through.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.BottomDialog_AnimationStyle)
        }
        // Returning true for the back key consumes it, so the back key never closes the dialog.
        dialog.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener keyCode == KeyEvent.KEYCODE_BACK
        }
        getBinding().closeButton.setOnClickListener { view -> onCancelClick(view) }
        // ignore repeated taps for 600 ms
        val sendView = getBinding().submitText
        sendView.setOnClickListener (object : View.OnClickListener {
            override fun onClick(view: View) {
                sendView.isClickable = false
                submitEmail()
                sendView.postDelayed({sendView.isClickable = true }, 600)
            }
        })
        // onAttach runs before onCreateDialog, so the arguments have already been read here.
        if(latelyEmailInfo.isNotEmpty()){
            getBinding().sendEmailText.setContent(latelyEmailInfo)
        }
        observeSendResult()
        return dialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing arguments bundle or key both fall back to an empty string.
        latelyEmailInfo=arguments?.getString("latelyEmailInfo","")?:""
        productId=arguments?.getString("productId","")?:""
    }

    override fun onDestroyView() {
        // Cleared before super so delayed callbacks such as the keyboard post in onStart can
        // detect a destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        //延迟弹键盘
        getBinding().sendEmailText.postDelayed({ if (binding != null) showEmailInputKeyboard() }, 200)
    }

    private fun showEmailInputKeyboard() {
        getBinding().sendEmailText.requestFocus()
        showInputMethod()
    }

    private fun showInputMethod() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE)
        if (imm is InputMethodManager) {
            imm.showSoftInput(getBinding().sendEmailText, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    private fun submitEmail() {
        val email = getBinding().sendEmailText.getContent()
        // TextUtils.isEmpty catches only an empty or null value; a whitespace-only entry is still
        // sent.
        if (TextUtils.isEmpty(email)) {
            ToastUtils.showCenterToast(requireContext(), "请输入邮件地址")
            return
        }
        // The outcome arrives through sendEmailResult in observeSendResult, not as a return value.
        viewModel.sendEmail(productId,email)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun observeSendResult() {
        viewModel.sendEmailResult.observe(this) {
            if (null != it) {
                when (it.status) {
                    LoadDataStatus.LOADING -> {
                        // Blocking cancel during loading keeps the dialog open until the result
                        // arrives.
                        setControlsEnabled(false)
                    }
                    LoadDataStatus.ERROR -> {
                        setControlsEnabled(true)
                        ToastUtils.showCenterToast(requireContext(), it.msg)
                    }
                    LoadDataStatus.SUCCESS -> {
                        // The same string is both the result key and the bundle key, so the caller
                        // must listen on "latelyEmailInfo" and read that entry.
                        setFragmentResult("latelyEmailInfo", bundleOf("latelyEmailInfo" to getBinding().sendEmailText.getContent()))
                        setControlsEnabled(true)
                        binding!!.submitText.isEnabled = true
                        ToastUtils.showCenterToast(requireContext(), "文件发送成功")
                        dismiss()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Toggles the submit button together with cancelling and closing on an outside touch.
     */
    private fun setControlsEnabled(isEnabled: Boolean) {
        binding!!.submitText.isEnabled = isEnabled
        dialog?.setCancelable(isEnabled)
        dialog?.setCanceledOnTouchOutside(isEnabled)
    }

    companion object {
        /**
         * Values go into the arguments bundle, which the framework keeps when it recreates the
         * fragment, and onAttach reads them back.
         */
        fun newInstance(productId:String,latelyEmailInfo: String): SendEmailDialogFragment {
            val bundle = Bundle()
            bundle.putString("productId", productId)
            bundle.putString("latelyEmailInfo", latelyEmailInfo)
            val fragment = SendEmailDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
