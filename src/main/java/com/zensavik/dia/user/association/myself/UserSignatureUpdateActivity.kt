/*
 * Lets the user edit their signature and returns the saved value to the calling screen. The
 * signature passed in the intent fills the input, and a watcher keeps it to 60 characters and
 * shows how many remain. Submit sends the trimmed text to the view model, and an observer of its
 * result toggles the button, shows errors or, on success, stores the signature globally, returns
 * it with RESULT_OK and finishes. The binding is set only in getLayoutView, so that must run
 * before the other hooks.
 */
package com.zensavik.dia.user.association.myself

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import app.user.binding.UserSignatureUpdateBinding
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.core.bean.v3910.UserDetailBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import viewmodel.UserInfoUpdateViewModel

class UserSignatureUpdateActivity : BaseActivityUseKotlin() {
//	界面绑定
	private lateinit var binding: UserSignatureUpdateBinding
	private val viewModel: UserInfoUpdateViewModel by viewModels()
//	接收数据
	private var signature: String = ""

	companion object {}

	override fun getLayoutView(): View {
		binding = UserSignatureUpdateBinding.inflate(layoutInflater)
		return binding.root
	}

	override fun initData() {
		super.initData()
		// A missing extra becomes an empty string, so the input starts blank.
		this.signature = intent.getStringExtra("signature") ?: ""
	}

	override fun setListener() {
		super.setListener()
//		退出
		binding.cancelButton.setOnClickListener { onBackPressed() }
		binding.submitButton.setOnClickListener(object : View.OnClickListener {
			override fun onClick(v: View?) {
				// Blocks taps for 600 ms after each submit so repeated taps do not send duplicate
				// requests.
				binding.submitButton.isClickable = false
//				设置数据
				submitData()
//				减缓点击时间间隔
				binding.submitButton.postDelayed(Runnable { binding.submitButton.isClickable = true }, 600)
			}

		})

		binding.autographInput.addTextChangedListener(object : TextWatcher {
			override fun afterTextChanged(s: Editable?) {
				// The trimmed length drives the counter: 45 characters show "15".
				var value = s?.toString()?.trim() ?: ""
//				最多 60 个字符，显示剩余可输入字数
				if (value.length > 60) {
					s?.delete(60, value.length)
					binding.textCountText.text = "0"
				} else {
					binding.textCountText.text = "${60 - value.length}"
				}
			}

			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
			}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
			}

		})

		// Set after the watcher is attached so the counter reflects the prefilled signature.
		binding.autographInput.setText(signature)
	}

	override fun setViewData() {
		super.setViewData()
		observeResult()
	}

	private fun observeResult() {
//		统一结果监听
		viewModel.result.observe(this) { result: LoadDataResult<UserDetailBean> ->
			when (result.status) {
				LoadDataStatus.LOADING -> {
//					disable button
					binding.submitButton.isEnabled = false
				}
				LoadDataStatus.ERROR -> {
					binding.submitButton.isEnabled = true
					ToastUtils.showCenterToast(this, result.msg)
				}
				LoadDataStatus.SUCCESS -> {
//					enable button
					binding.submitButton.isEnabled = true
//					设置数据
					if (result.data != null) {
						GlobalData.getInstance().updateSignature(result.data.signature)
						intent.putExtra("signature", result.data.signature)
						setResult(Activity.RESULT_OK,intent)
						finish()
					}
				}
				else -> {
				}
			}
		}
	}

	private fun submitData() {
		signature = binding.autographInput.text.toString().trim()
		viewModel.updateSignature(signature)
	}
}
