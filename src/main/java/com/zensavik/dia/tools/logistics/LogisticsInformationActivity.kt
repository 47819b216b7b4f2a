/*
 * Shows an order's logistics details by reading a RouterBean from the launching intent, asking
 * LogisticsInfoViewModel to load data for its routing parameter, and rendering the result into the
 * view-bound layout. getLayoutView and initData must run before initView, because binding and
 * routerBean are lateinit and initView reads both. The last rendered bean is kept so that the copy
 * button can copy its tracking number. The title bar's button with index 2 opens feedback using
 * the router bean's fields.
 */
package com.zensavik.dia.tools.logistics

import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.viewModels
import app.binding2.LogisticsInfoBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.LogisticsInfoBean
import com.zensavik.dia.common.utils.DateUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import viewmodel.LogisticsInfoViewModel
import feedback.FeedbackManager

class LogisticsInformationActivity : BaseActivityUseKotlin() {

    private val viewModel by viewModels<LogisticsInfoViewModel>()

    private lateinit var binding: LogisticsInfoBinding

    private lateinit var routerBean: RouterBean

    /**
     * Holds the last value passed to renderLogisticsInfo, including null, and is read by the copy
     * click listener.
     */
    private var logisticsInfo: LogisticsInfoBean? = null

    private fun renderLogisticsInfo(info: LogisticsInfoBean?) {
        // This is stored before the null check, so a null result also clears what the copy button
        // would copy.
        this.logisticsInfo = info

        if(info == null) {
            binding.emptyLayout.showEmptyView(true)
            return
        }else {
            binding.emptyLayout.showEmptyView(false)
        }

        // paymentTime is multiplied by 1000 before formatting, so it is treated as seconds, and
        // every space is removed from the formatted text before the suffix is added.
        val timeStr = DateUtils.stampToYMDHm(info.paymentTime * 1000).replace(" ", "").plus("支付成功")
        binding.time.text = timeStr

        val stringBuilder = StringBuilder()
        // When only a name is present, a trailing space remains after it.
        if(!info.recipientPersonName.isNullOrEmpty()) {
            stringBuilder.append(info.recipientPersonName).append(" ")
        }
        if(!info.recipientPersonPhone.isNullOrEmpty()) {
            stringBuilder.append(info.recipientPersonPhone)
        }
        val nameAndPhoneStr = stringBuilder.toString()
        binding.userNameAndPhone.text = nameAndPhoneStr

        val addressStr = info.recipientPersonAddress ?: ""
        binding.userAddress.text = addressStr

        val winningNumber = info.trackingNumber
        val companyName = info.logisticsCompanyName

        // The copy button is shown only when a tracking number exists.
        if(winningNumber.isNullOrEmpty()) {
            binding.copyOrder.visibility = View.GONE
        }else {
            binding.copyOrder.visibility = View.VISIBLE
        }

        if(winningNumber.isNullOrEmpty() && companyName.isNullOrEmpty()) {
            binding.orderInfo.text = "暂无物流信息"
            binding.orderInfo.setTextColor(Color.parseColor("#FF999999"))
        }else {
            val orderInfoStrBuilder = StringBuilder()
            if(!companyName.isNullOrEmpty()) {
                orderInfoStrBuilder.append(companyName).append(" ")
            }
            if(!winningNumber.isNullOrEmpty()) {
                orderInfoStrBuilder.append(winningNumber)
            }
            val orderInfoStr = orderInfoStrBuilder.toString()
            binding.orderInfo.setTextColor(Color.parseColor("#FF333333"))
            val orderStringBuilder = SpannableString(orderInfoStr)
            // The bold span covers the trailing tracking number. For company "SF" and number
            // "123", the text "SF 123" has length 6, so the span runs from 3 to 6. With no number,
            // start equals end and the span is empty.
            orderStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                orderInfoStr.length - (winningNumber?.length ?: 0),
                orderInfoStr.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            binding.orderInfo.text = orderStringBuilder
        }

        // The block is hidden when there is no content, and otherwise the content is rendered as
        // rich text.
        if(info.logisticsContent.isNullOrEmpty()) {
            binding.logisticsInfo.visibility = View.GONE
        }else {
            binding.logisticsInfo.visibility = View.VISIBLE
            binding.webViewLayout.loadRichText(info.logisticsContent)
        }
    }

    override fun getLayoutView(): View {
        binding = LogisticsInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // API 33 and above use the typed lookup, while older versions use a safe cast, so an extra
        // of the wrong type yields null.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // The fallback ensures that routingParameter can be read even when no bean was passed.
        routerBean = bean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.userNameAndPhone.typeface = FontCompact.mediumTypeface
        val copyOrderView: View = binding.copyOrder
        copyOrderView.setOnClickListener {
            // Disable the view briefly to ignore repeated taps
            copyOrderView.isClickable = false
            // With nothing rendered yet, no copy or toast happens, but the view is still
            // re-enabled after 600 ms.
            logisticsInfo?.let {
                SystemUtils.copyContentToClipboard(this@LogisticsInformationActivity, it.trackingNumber)
                ToastUtils.showCenterToast(this@LogisticsInformationActivity, "复制成功")
            }
            copyOrderView.postDelayed({ copyOrderView.isClickable = true }, 600L)
        }

        viewModel.logisticsInfoResult.observe(this) {
            // Only SUCCESS and ERROR change the UI, and ERROR shows the empty view without
            // clearing logisticsInfo.
            when(it.status) {
                LoadDataStatus.SUCCESS -> {
                    renderLogisticsInfo(it.data)
                }
                LoadDataStatus.ERROR -> {
                    binding.emptyLayout.showEmptyView(true)
                }
                else -> { }
            }
        }

        // The load starts only after the observer is registered.
        viewModel.loadLogisticsInfo(routerBean.routingParameter)
    }

    override fun setListener() {
        super.setListener()
        binding.titleLayout.setOnTitleBtnClickListener { _, i ->
            when (i) {
                // All other button indexes are ignored.
                2 -> {
                    feedback()
                }
            }
        }
    }

    private fun feedback() {
        // Nothing happens when no feedback service is available.
        FeedbackManager.getInstance().feedbackService?.let {
            val routingType = routerBean.routingType
            val routingParameter = routerBean.routingParameter
            val url = routerBean.url
            it.startFeedback(mContext, routingType, routingParameter, url)
        }
    }
}
