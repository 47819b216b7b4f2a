/*
 * Screen that shows a product's price, creates a pay order when the pay button is pressed, passes
 * that order to wxUtils.pay, and re-checks payment each time it resumes. initData works out the
 * product id and starts loading the product detail. initView registers observers for the pay-order
 * and payment-status results. onPayOrderResult stores payOrder, which checkPaymentStatus and
 * feedback later read. Payment can only be requested after the product detail has loaded, and a
 * status check only runs once an order exists; a confirmed payment shows a toast, reports the
 * result through WxUtils.sendPayResult and closes the screen.
 */
package com.zensavik.dia.tools.cashier

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE
import android.text.style.RelativeSizeSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.binding2.CashierDeskBinding
import feedback.FeedbackManager
import app.res4.LoadingOverlay
import pay.CashierViewModel
import app.resources4.StringResources
import app.shop.ProductDetailViewModel
import com.zensavik.dia.common.bean.AddressBean
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.PayOrderBean
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductDetailEnum
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.tools.rk.FindKnowledgeAndReportActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact

class CashierDeskActivity : BaseActivityUseKotlin() {

    private val cashierViewModel: CashierViewModel by viewModels()
    private val productViewModel: ProductDetailViewModel by viewModels()
    private lateinit var binding: CashierDeskBinding
    /**
     * Shown while the pay order is LOADING and hidden on either SUCCESS or ERROR.
     */
    private val loadingDialog = LoadingOverlay()
    /**
     * Created and bound to the lifecycle in initView, so initView must run before any pay-order
     * result reaches payWithWx.
     */
    private lateinit var wxUtils: WxUtils

    private var productId = ""
    private var routerBean: RouterBean? = null
    private var address: AddressBean? = null
    private var productDetail: ProductDetailBean? = null
    /**
     * Set only when onPayOrderResult gets SUCCESS and stays null until then, so checkPaymentStatus
     * does nothing on the first resume.
     */
    private var payOrder: PayOrderBean? = null

    override fun getLayoutView(): View {
        binding = CashierDeskBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        address = Companion.getAddressExtra(intent)

        productId = Companion.getProductIdExtra(intent)
        // An empty id means the "productId" extra was absent, so the id is taken from the
        // RouterBean extra's routingParameter instead.
        if (productId == "") {
            // From TIRAMISU on, the typed overload is used; on older versions a cast is used. A
            // missing or wrongly typed extra falls back to a default RouterBean.
            val routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
            } else {
                intent?.getSerializableExtra("RouterBean") as? RouterBean
            }) ?: RouterBean()
            this.routerBean = routerBean
            productId = routerBean.routingParameter
        }
        //商品
        productViewModel.productDetail.observe(this, FunctionObserver(ProductDetailObserver()))
        productViewModel.loadProductDetail(productId)
    }

    override fun initView() {
        super.initView()
        wxUtils = WxUtils()
        lifecycle.addObserver(wxUtils)
        cashierViewModel.paymentStatus.observe(this, FunctionObserver(PaymentStatusObserver()))
        cashierViewModel.payOrderLiveData.observe(this, FunctionObserver(PayOrderObserver()))
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the payment flow. It returns early until
        // an order number is known.
        checkPaymentStatus()
    }

    override fun setListener() {
        super.setListener()
        binding.titleLayout.setOnTitleBtnClickListener(::onTitleButtonClick)
        // Repeat taps within 600 ms are ignored by DebouncedClickListener.
        binding.btnPay.setOnClickListener(DebouncedClickListener(binding.btnPay, 600L, this))
    }

    private fun onProductDetail(it: LoadDataResult<ProductDetailBean>) {
        when (it.status) {
            LoadDataStatus.SUCCESS -> {
                productDetail = it.data
                showProductPrice()
            }
            LoadDataStatus.ERROR -> {
                ToastUtils.showCenterToast(this, it.msg)
                handleErrorCode(it.code)
            }
            else->{}
        }
    }

    private fun onPaymentStatus(loadResult: LoadDataResult<Boolean>) {
        when (loadResult.status) {
            LoadDataStatus.SUCCESS -> {
                // Only a true result counts as paid. False or null data is ignored without a
                // message.
                if (loadResult.data == true) {
                    handlePaymentSuccess()
                }
            }
            LoadDataStatus.ERROR -> {
                ToastUtils.showCenterToast(this, loadResult.msg)
            }
            else->{}
        }
    }

    private fun onPayOrderResult(loadResult: LoadDataResult<PayOrderBean>) {
        when (loadResult.status) {
            LoadDataStatus.SUCCESS -> {
                loadingDialog.hideOverlay()
                payOrder = loadResult.data
                payWithWx()
            }
            LoadDataStatus.ERROR -> {
                loadingDialog.hideOverlay()
                ToastUtils.showCenterToast(this, loadResult.msg)
                handleErrorCode(loadResult.code)
            }
            LoadDataStatus.LOADING -> {
                loadingDialog.show(this)
            }
            else->{}
        }
    }

    private fun requestPayOrder() {
        // Uses the loaded detail's id rather than the productId field. Before the detail arrives,
        // a tap does nothing.
        val productId = productDetail?.id ?: return
        cashierViewModel.createPayOrder(productId, address)
    }

    //支付
    private fun payWithWx() {
        // Any exception thrown while starting payment is only logged, and the user sees no
        // message.
        try {
            val payOrder = this.payOrder ?: return
            wxUtils.pay(this, payOrder)
        } catch (e: Exception) {
            YLogger.e(TAG + "#pay error:" + e)
        }
    }

    private fun checkPaymentStatus() {
        // Both a missing order and an empty order number skip the status request.
        val orderNo = this.payOrder?.orderNo ?: return
        if (orderNo.isEmpty()) {
            return
        }
        cashierViewModel.checkPaymentStatus(orderNo)
    }

    //支付确认
    private fun handlePaymentSuccess() {
        ToastUtils.showCenterToast(this, getString(StringResources.payment_success))

        // The result code 0 is sent before finish so it goes out while this activity is still
        // alive.
        WxUtils.sendPayResult(this, 0)
        finish()
    }

    private fun handleErrorCode(code: Int) {
        // Errors from both the product load and pay-order creation pass through here. Only the
        // OutOfStock status opens FindKnowledgeAndReportActivity.
        if (code == ProductDetailEnum.OutOfStock.status) {
            FindKnowledgeAndReportActivity.start(this)
        }
    }

    private fun onTitleButtonClick(root: View, redId: Int) {
        when (redId) {
            // Title button id 2 opens feedback, and every other id is ignored.
            2 -> {
                feedback()
            }
            else->{}
        }
    }

    @SuppressLint("DefaultLocale")
    private fun showProductPrice() {
        val productDetail = productDetail ?: return
        // For example, a currentPrice of 12.5 gives "12.50" and then "¥12.50". The span runs from
        // index 1 to the end, so the digits are scaled by 27/17 (about 1.59) while "¥" keeps its
        // normal size.
        var priceText = String.format("%.2f", productDetail.currentPrice)
        priceText = "¥" + priceText
        val spannableString = SpannableString(priceText)
        spannableString.setSpan(
            RelativeSizeSpan(27f / 17),
            1,
            priceText.length,
            SPAN_INCLUSIVE_INCLUSIVE
        )
        binding.moneyWidget.typeface = FontCompact.semiBoldTypeface
        binding.moneyWidget.text = spannableString
    }

    private fun feedback() {
        var feedbackApi = ""
        try {
            // The current pay order goes to feedback as JSON. The value is an empty string when
            // there is no order or serialization throws.
            feedbackApi = payOrder?.let {
                GsonUtils.toJson(it)
            } ?: ""
        } catch (e: Exception) {
            YLogger.e("$TAG#feedback:$e")
        }
        val feed = FeedbackManager.getInstance().getFeedbackService()
        // A null feedback service means no feedback screen is opened.
        feed?.startFeedback(mContext, "示例应用收银台", feedbackApi, "")
    }

    /**
     * 防止点击事件连续执行
     */
    private class DebouncedClickListener(private val view: View, private val delay: Long, private val activity: CashierDeskActivity) : View.OnClickListener {

        /**
         * Clickability is switched off on the view passed to the constructor rather than on v.
         * ClickableResetRunnable switches it back on after the delay, so requestPayOrder runs at
         * most once per delay window.
         */
        override fun onClick(v: View) {
            // Prevent further clicks by disabling the View
            view.isClickable = false

            // Perform the actual click
            activity.requestPayOrder()

            // Re-enable the view after a delay
            view.postDelayed(ClickableResetRunnable(view), delay)
        }

        private class ClickableResetRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    /**
     * 函数转 Observer
     */
    private class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T> {
        /**
         * Forwards each LiveData value unchanged to the wrapped function.
         */
        override fun onChanged(value: T) {
            function(value)
        }
    }

    /**
     * Inner, so that it can reach the activity's private onProductDetail. The two classes below
     * follow the same pattern for their handlers.
     */
    inner class ProductDetailObserver : (LoadDataResult<ProductDetailBean>) -> Unit {
        override fun invoke(result: LoadDataResult<ProductDetailBean>) {
            onProductDetail(result)
        }
    }
    inner class PayOrderObserver : (LoadDataResult<PayOrderBean>) -> Unit {
        override fun invoke(result: LoadDataResult<PayOrderBean>) {
            onPayOrderResult(result)
        }
    }
    inner class PaymentStatusObserver : (LoadDataResult<Boolean>) -> Unit {
        override fun invoke(result: LoadDataResult<Boolean>) {
           onPaymentStatus(result)
        }
    }
    companion object{
        /**
         * The extra keys written here must match the ones read by getAddressExtra and
         * getProductIdExtra. A null address is stored as absent.
         */
        fun start(ctx: Context, productId: String, address: AddressBean? = null) {
            val intent = Intent(ctx, CashierDeskActivity::class.java)
            intent.putExtra("productId", productId)
            intent.putExtra("AddressBean", address)
            ctx.startActivity(intent)
        }
        fun getAddressExtra(intent: Intent?): AddressBean? {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent?.getSerializableExtra("AddressBean", AddressBean::class.java)
            } else {
                intent?.getSerializableExtra("AddressBean") as? AddressBean
            }
        }
        /**
         * A missing intent or extra gives an empty string, which sends initData to the RouterBean
         * fallback.
         */
        fun getProductIdExtra(intent: Intent?): String {
            return intent?.getStringExtra("productId") ?: ""
        }
    }
}
