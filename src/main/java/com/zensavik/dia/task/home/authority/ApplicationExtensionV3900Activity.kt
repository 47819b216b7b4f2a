/*
 * Screen for requesting an extension: the user enters a number of days and a reason, both are
 * checked locally, and then they are sent with the routing parameter to
 * TaskExtensionViewModel.submitExtension. initData reads the routing data from the launching
 * intent, and feedback reuses the same values. The view model's result LiveData controls the
 * submit button: it is disabled while loading and re-enabled on error with a toast. On success the
 * screen closes. The reason field's watcher is active only between onStart and onStop.
 */
package com.zensavik.dia.task.home.authority

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.task.binding.TaskApplicationExtensionBinding
import app.taskextension.TaskExtensionViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import feedback.FeedbackManager

class ApplicationExtensionV3900Activity : BaseActivityUseKotlin() {

    companion object {
    }
    private lateinit var binding: TaskApplicationExtensionBinding
    private val viewModel: TaskExtensionViewModel by viewModels()
    private lateinit var routerBean: RouterBean
    private var routingParameter: String = ""
    override fun getLayoutView(): View {
        binding = TaskApplicationExtensionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra, or one of another type, falls back to a new RouterBean with a fixed
        // routingType, so routerBean is always set before any listener uses it.
        val serializableExtra = intent.getSerializableExtra("RouterBean")
        var bean = if (serializableExtra is RouterBean) {
            serializableExtra
        } else null
        if (bean == null) {
            bean = RouterBean()
            bean.routingType = "md_task_progress_apply_extension"
        }
        routerBean = bean
        routingParameter = bean.routingParameter
    }

    override fun onStart() {
        super.onStart()
        // Adding here and removing in onStop keeps exactly one watcher attached across stop and
        // restart cycles.
        binding.etReason.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.etReason.removeTextChangedListener(textWatcher)
    }

    override fun setListener() {
        super.setListener()
        binding.yysTitle.setOnTitleBtnClickListener { view, id ->
            // title button 2 opens the feedback page
            when (id) {
                2 -> {
                    feedback()
                }
            }
        }
        binding.yysBtn.run {
            setOnClickListener {
                // The button stays unclickable for 600 ms so a quick double tap cannot submit
                // twice. This is separate from isEnabled, which the result observer toggles.
                this.isClickable = false
                submitData()
                this.postDelayed(Runnable { this.isClickable = true }, 600)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeLoadResult()
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Trims the text and caps it at 500 characters. For example, pasting 520 characters gives
        // a field cut to 500, a cursor at the end and a counter of 500. The setText call fires
        // this method again, but the second pass is under the limit, so it does not loop.
        override fun afterTextChanged(editable: Editable) {
            var infoStr = editable.toString().trim()
            val infoLength = infoStr.length
            if (infoLength > 500) {
                infoStr = infoStr.substring(0, 500)
                binding.etReason.setText(infoStr)
                binding.etReason.setSelection(infoStr.length)
            }
            // The counter shows the trimmed length, so leading and trailing spaces are not
            // counted.
            binding.tvCurrentCount.text = infoStr.length.toString()
        }
    }

    private fun observeLoadResult() {
        viewModel.result.observe(this, Observer { result ->
            when (result.status) {
                LoadDataStatus.LOADING -> {
                    binding.yysBtn.isEnabled = false
                }

                LoadDataStatus.ERROR -> {
                    binding.yysBtn.isEnabled = true
                    ToastUtils.showCenterToast(
                        this@ApplicationExtensionV3900Activity,
                        result.msg
                    )
                }

                LoadDataStatus.SUCCESS -> {
                    binding.yysBtn.isEnabled = true
                    onBackPressed()
                }
            }
        })
    }

    /**
     * 意见反馈
     */
    private fun feedback() {
        // If getFeedbackService returns null, the click does nothing.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(mContext, routerBean.routingType, routingParameter)
    }

    private fun submitData() {
        val days: String = binding.etExtensionTime.text.toString().trim()
        if (TextUtils.isEmpty(days)) {
            ToastUtils.showCenterToast(mContext, "请输入延期的天数")
            return
        } else {
            // toBigInteger runs only on digit-only text, so "0" or "00" is rejected here.
            if (TextUtils.isDigitsOnly(days) && days.toBigInteger().signum() <= 0) {
                ToastUtils.showCenterToast(mContext, "延期的天数至少为1")
                return
            }
        }
        val reason = binding.etReason.text.toString().trim()
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showCenterToast(mContext, "请输入延期的理由")
            return
        }
        // Days are passed on as the trimmed string, not as a parsed number.
        viewModel.submitExtension(reason, routingParameter, days)
    }
}
