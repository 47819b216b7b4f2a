/*
 * Shows a product together with a shipping address before purchase, and hands both to
 * CashierDeskActivity when the buy button is pressed. initData reads a RouterBean from the intent.
 * Its routingParameter serves as the product id for loading details, for checkout and for
 * feedback. Two view models feed LiveData observers that write selectedAddress, productDetail and
 * selectAddressUrl through showAddress and showProduct, and goToCashier reads that state. Both
 * loads repeat in onResume. A pay-result broadcast registered in initView closes the page, and
 * onDestroy unregisters it.
 */
package com.zensavik.dia.tools.cashier

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import address.AddressViewModel
import app.binding2.ProductPurchaseSelectAddressInfoBinding
import feedback.FeedbackManager
import app.router3.RouterJumpUtils
import app.shop.ProductDetailViewModel
import com.zensavik.dia.common.bean.AddressBean
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductDetailEnum
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.tools.rk.FindKnowledgeAndReportActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact

class ProductPurchaseSelectAddressInfoActivity : BaseActivityUseKotlin() {
    /**
     * Assigned in getLayoutView; every view access below depends on it.
     */
    private lateinit var binding: ProductPurchaseSelectAddressInfoBinding
    /**
     * lateinit, so initData must run before onResume or setListener read it, or access throws.
     */
    private lateinit var routerBean: RouterBean
    private val addressViewModel: AddressViewModel by viewModels()
    private val productViewModel: ProductDetailViewModel by viewModels()
    /**
     * Null means no usable address; goToCashier then does nothing.
     */
    private var selectedAddress: AddressBean? = null
    private var productDetail: ProductDetailBean? = null
    /**
     * Filled only by a successful address load; while empty, clicks on either address row open
     * nothing.
     */
    private var selectAddressUrl = ""
    /**
     * Survives reloads in onResume, so repeated out-of-stock errors open the report page once per
     * activity instance.
     */
    private var outOfStockPageOpened = false

    /**
     * Any broadcast delivered here finishes the page, whatever the intent holds.
     */
    private val payResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            finish()
        }
    }

    override fun getLayoutView(): View {
        binding = ProductPurchaseSelectAddressInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // API 33+ uses the typed overload; older releases cast, so a missing or wrongly typed
        // extra yields null and falls back to an empty RouterBean.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        routerBean = bean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.tvLabel1.typeface = FontCompact.mediumTypeface
        binding.tvUserNameAndPhone.typeface = FontCompact.mediumTypeface

        // Null values are skipped, so this source never clears a shown address; only an
        // addressResult error does.
        addressViewModel.selectedAddress.observe(this) {
            it?.let { showAddress(it) }
        }
        addressViewModel.addressResult.observe(this) {
            when (it.status) {
                LoadDataStatus.ERROR -> showAddress(null)
                LoadDataStatus.SUCCESS -> {
                    // An error leaves the previous URL in place, so the rows can still open it.
                    selectAddressUrl = it.data?.selectAddrUrl ?: ""
                    showAddress(it.data?.defaultAddress)
                }

                else -> {}
            }
        }
        // Runs on first creation in addition to refreshAddress in onResume.
        addressViewModel.loadAddress()

        productViewModel.productDetail.observe(this) {
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    ToastUtils.showCenterToast(this, it.msg)
                    showProduct(null)
                    // An out-of-stock error also opens FindKnowledgeAndReportActivity after the
                    // toast, only once for this page.
                    if (it.code == ProductDetailEnum.OutOfStock.status && !outOfStockPageOpened) {
                        outOfStockPageOpened = true
                        FindKnowledgeAndReportActivity.start(this)
                    }
                }

                LoadDataStatus.SUCCESS -> {
                    showProduct(it.data)
                }

                else -> {}
            }
        }

        // Close this page once a payment result is broadcast
        WxUtils.registerPayResult(this, payResultReceiver)
    }

    override fun onDestroy() {
        WxUtils.unRegisterPayResult(this, payResultReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reruns every time the page returns to the foreground, so product errors and their toast
        // can repeat.
        addressViewModel.refreshAddress()
        productViewModel.loadProductDetail(routerBean.routingParameter)
    }

    override fun setListener() {
        super.setListener()
        binding.llBottomBtnBuy.getBuyButton().let {
            // Disabling for 600 ms absorbs double taps that could launch the cashier twice.
            it.setOnClickListener {v->
                v.isClickable = false
                goToCashier()
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }
        binding.yysTitle.setOnTitleBtnClickListener { _, action ->
            onTitleBarButtonClick(action)
        }
        binding.llShippingAddress.let {
            it.setOnClickListener { v ->
                v.isClickable = false
                // The same check and route appear on the empty-address row below; change both
                // together.
                if (selectAddressUrl.isNotEmpty()) {
                    RouterJumpUtils.openRoute(this,
                        "md_web",
                        "",
                        selectAddressUrl)
                }
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }
        binding.llShippingAddressEmpty.let {
            it.setOnClickListener { v ->
                v.isClickable = false
                if (selectAddressUrl.isNotEmpty()) {
                    RouterJumpUtils.openRoute(this,
                        "md_web",
                        "",
                        selectAddressUrl)
                }
                v.postDelayed({
                    v.isClickable = true
                }, 600)
            }
        }
    }

    private fun goToCashier() {
        // Missing address or empty product id returns silently, with no toast.
        val address = selectedAddress ?: return
        val productId = routerBean.routingParameter
        if (productId.isNullOrEmpty()) return
        CashierDeskActivity.start(this, productId, address)
    }

    private fun onTitleBarButtonClick(action: Int) {
        when (action) {
            // Only action 2 is handled; other title-bar actions are ignored.
            2 -> {
                feedback()
            }
        }
    }

    private fun showAddress(address: AddressBean?) {
        // Stored before the null check, so an error also clears the address used at checkout.
        this.selectedAddress = address
        if (address == null) {
            binding.llShippingAddressEmpty.visibility = View.VISIBLE
            binding.llShippingAddress.visibility = View.GONE
        } else {
            binding.llShippingAddressEmpty.visibility = View.GONE
            binding.llShippingAddress.visibility = View.VISIBLE
            // A name of "A" and a mobile of "123" gives "A 123"; province, city and address are
            // joined with no separator.
            binding.tvUserNameAndPhone.text = address.name + " " + address.mobile
            binding.tvAddress.text = address.provinceName + address.cityName + address.address
        }
    }

    private fun showProduct(item: ProductDetailBean?) {
        this.productDetail = item
        if (item == null) {
            // On null, llBottomBtnBuy is not rebound and keeps showing the last product.
            binding.clProductInfo.visibility = View.GONE
        } else {
            binding.clProductInfo.visibility = View.VISIBLE
            binding.clProductInfo.bindData(item, false)
            binding.llBottomBtnBuy.bindData(item)
        }
    }

    private fun feedback(){
        val feedback = FeedbackManager.getInstance().getFeedbackService()
        // If the service is null, nothing happens and the user gets no feedback.
        feedback?.startFeedback(mContext, "购买", routerBean.routingParameter, routerBean.url)
    }

}
