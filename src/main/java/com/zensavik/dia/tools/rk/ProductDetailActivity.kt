/*
 * Shows a product detail page whose bottom buttons depend on the product's status and, for some
 * categories, on VIP info. Each resume reloads the product. The first non-null result builds the
 * two tab pages and the info rows, and later results only refresh the buttons. For the Knowledge
 * and Report categories the buttons wait for a second view model's VIP result. Other categories
 * get no VIP info. A third view model and a fragment result both supply the email address that the
 * send-email dialog starts with. Click handlers read the productDetail and vipInfo fields at click
 * time, and each disables its view for 600 ms.
 */
package com.zensavik.dia.tools.rk

import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.binding2.ActivityProductDetailBinding
import app.resources4.StringResources
import app.router3.RouterJumpUtils
import app.shop.ProductCategory
import app.shop.ProductDetailViewModel
import app.shop.VipInfoViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductDetailEnum
import com.zensavik.dia.common.bean.shop.ProductStatusEnum
import com.zensavik.dia.common.bean.shop.ProductTypeEnum
import com.zensavik.dia.common.bean.shop.ProductVIPDTO
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.tools.cashier.CashierDeskActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import hospital.SendEmailViewModel
import site.email.SendEmailDialogFragment
import feedback.FeedbackManager

/**
 * routerBean is lateinit and is set only in initData, and onResume and feedback read it, so
 * initData has to run before either of them.
 */
class ProductDetailActivity : BaseActivityUseKotlin() {

    private val productViewModel: ProductDetailViewModel by viewModels()
    private val vipViewModel: VipInfoViewModel by viewModels()
    private val sendEmailViewModel: SendEmailViewModel by viewModels()

    private lateinit var binding: ActivityProductDetailBinding

    /**
     * Starts empty and is passed to the dialog as its starting address. Whichever source wrote it
     * last wins.
     */
    private var latelyEmailInfo: String = ""

    private lateinit var routerBean: RouterBean
    /**
     * Overwritten on every product result, including null. While it is null, the click handlers
     * and the VIP observer skip their work.
     */
    private var productDetail: ProductDetailBean? = null

    /**
     * Filled only on the first non-null bind, always with exactly two pages. The pager adapter is
     * built on this same list.
     */
    private val fragments = ArrayList<Fragment>()

    /**
     * Cleared only after a non-null bean, so a null first result still lets the next one build the
     * tabs. Later resumes only reach the button and VIP code.
     */
    private var firstLoad: Boolean = true

    /**
     * Set from each successful VIP load and read by the VIP description and agreement click
     * handlers.
     */
    private var vipInfo: ProductVIPDTO? = null

    /**
     * The view model writes "" when its data is null. The fragment result can only replace the
     * value with a non-empty string.
     */
    private fun observeLatelyEmailInfo() {
        sendEmailViewModel.latelyEmailInfo.observe(this@ProductDetailActivity) {
            latelyEmailInfo = it?.data ?: ""
        }
        supportFragmentManager.setFragmentResultListener(
            "latelyEmailInfo",
            this
        ) { requestKey, bundle ->
            if (requestKey == "latelyEmailInfo") {
                val latelyEmailInfoS =
                    bundle.getString("latelyEmailInfo", "") ?: ""
                if (latelyEmailInfoS.isNotEmpty()) {
                    latelyEmailInfo = latelyEmailInfoS
                }
            }
        }
    }

    /**
     * Works in two passes. The first pass picks which bottom container shows. The second sets up
     * the logistics and read buttons inside the read/logistics container. For example, VIP_READ
     * with openEmailFlag 1 first shows that container and hides the buy and VIP rows, then shows
     * both the email button and the read button.
     */
    private fun updateButtons(bean: ProductDetailBean, vipInfo: ProductVIPDTO?) {

        ////////////buy
        when (bean.productStatusEnum) {
            ProductStatusEnum.Buy -> {
                binding.llBottomBtnReadOrLogistics.visibility = View.GONE
                binding.llBottomBtnBuy.bindData(bean)
            }
            ProductStatusEnum.VIP_BUY -> {
                binding.llBottomBtnReadOrLogistics.visibility = View.GONE
                binding.llBottomBtnBuy.visibility = View.GONE
                binding.llBottomBtnBuyVip.visibility = View.VISIBLE
                binding.llBottomBtnBuyVip.bindVip(vipInfo)
            }
            ProductStatusEnum.VIP_READ -> {
                binding.llBottomBtnReadOrLogistics.visibility = View.VISIBLE
                binding.llBottomBtnBuy.visibility = View.GONE
                binding.llBottomBtnBuyVip.visibility = View.GONE
                binding.llBottomBtnBuyVip.bindVip(vipInfo)
            }
            ProductStatusEnum.VIP_READ_ERROR -> {
                binding.llBottomBtnReadOrLogistics.visibility = View.GONE
                binding.llBottomBtnBuy.visibility = View.GONE
                binding.llBottomBtnBuyVip.visibility = View.GONE
            }
            else -> {
                // This branch is reached by statuses such as Read and Logistics, which clear the
                // buy row's data and show the read/logistics container.
                binding.llBottomBtnBuy.bindData(null)
                binding.llBottomBtnReadOrLogistics.visibility = View.VISIBLE
            }
        }

        //////read
        when (bean.productStatusEnum) {
            // Buy ends up with the buy row visible and read/logistics hidden. The first pass only
            // bound its data.
            ProductStatusEnum.Buy -> {
                binding.llBottomBtnReadOrLogistics.visibility = View.GONE
                binding.llBottomBtnBuy.visibility = View.VISIBLE
            }
            // The logistics button is reused here with a logistics label, and the read button is
            // hidden.
            ProductStatusEnum.Logistics -> {
                binding.tvBtnLogistics.visibility = View.VISIBLE
                binding.tvBtnRead.visibility = View.GONE
                binding.tvBtnLogistics.text = resources.getString(StringResources.see_logistics)
            }
            ProductStatusEnum.Read, ProductStatusEnum.VIP_READ -> {
                // Only a flag of 1 shows the email button here, matching the click handler, which
                // opens the dialog only when the flag is exactly 1.
                if (bean.openEmailFlag == 1) {
                    binding.tvBtnLogistics.visibility = View.VISIBLE
                    binding.tvBtnLogistics.text = resources.getString(StringResources.see_send_to_email)
                    binding.tvBtnRead.visibility = View.VISIBLE
                } else {
                    binding.tvBtnLogistics.visibility = View.GONE
                    binding.tvBtnRead.visibility = View.VISIBLE
                }
            }
            else -> {
                //nothing
            }
        }

    }

    /**
     * Does nothing while no product is bound. The dialog gets the product id and the address held
     * when it opens, not any later update.
     */
    private fun showSendEmailDialog() {
        productDetail?.run {
            SendEmailDialogFragment
                .newInstance(this.id, latelyEmailInfo)
                .show(
                    supportFragmentManager, "ProductSendEmailDialogFragment"
                )
        }
    }

    /**
     * Stores the bean before the null check, so a null result clears productDetail and leaves
     * firstLoad unchanged.
     */
    private fun bindProductDetail(bean: ProductDetailBean?) {
        this.productDetail = bean
        if (bean == null) {
            return
        }

        // categoryId 1 gives introduction plus summary pages, and any other value gives
        // introduction plus catalogue. The tab titles follow the same categoryId.
        if (firstLoad) {
            fragments.add(ProductDetailTabFragment.newInstance("introduction"))
            if (bean.categoryId == 1) {
                binding.llTab.updateTabTitles(bean.categoryId)
                fragments.add(ProductDetailTabFragment.newInstance("summary"))
            } else {
                binding.llTab.updateTabTitles(bean.categoryId)
                fragments.add(ProductDetailTabFragment.newInstance("catalogue"))
            }

            // Tab clicks move the pager, and the page callback below moves the tab, so the two
            // stay in step either way.
            binding.llTab.tabClick = {
                this.binding.viewPage2.currentItem = it
            }

            // With a limit of 1 and two pages, both fragments stay created.
            binding.viewPage2.offscreenPageLimit = 1
            binding.viewPage2.adapter = PagerFragmentAdapter(this, fragments)

            binding.viewPage2.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    this@ProductDetailActivity.binding.llTab.setCurrentTab(position)
                }
            })

            // A null rating or purchase count shows as an empty string.
            binding.llRating.setValue(bean.rating ?: "")
            binding.llDefaultPurchaseCount.setValue(bean.defaultPurchaseCount ?: "")

            binding.llWordCount.setValue(bean.wordCount)
            binding.llUpdateStatus.setValue(bean.updateStatusDesc())

            binding.clProductInfo.bindData(bean)

            // Only a flag of exactly 1 shows the property row. Any other value, such as 0 or 2,
            // hides it.
            if (bean.dataLabelFlag == 1) {
                binding.llProperty.visibility = View.VISIBLE
            } else {
                binding.llProperty.visibility = View.GONE
            }

            binding.yysTitle.setTitleText(bean.pageTitle)
        }

        firstLoad = false
        // For Knowledge or Report categories, the button update is left to the vipInfo observer
        // once the VIP load succeeds. Every other category updates now with null, so a VIP_BUY
        // status there binds null VIP info.
        if (ProductCategory.Knowledge.value == bean.categoryId
            || ProductCategory.Report.value == bean.categoryId
        ) {
            vipViewModel.loadVipInfo(bean.categoryId)
        } else {
            updateButtons(bean, null)
        }
    }

    /**
     * Does nothing if no feedback service is registered. Otherwise it passes on the routing values
     * from the launching intent.
     */
    private fun feedback() {
        val feedback = FeedbackManager.getInstance().feedbackService
        if (feedback != null) {
            feedback.startFeedback(
                mContext,
                routerBean.routingType,
                routerBean.routingParameter,
                routerBean.url
            )
        }
    }

    override fun getLayoutView(): View {
        binding = ActivityProductDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra falls back to a default RouterBean, so later reads of its fields do not
        // hit an uninitialized property.
        this.routerBean = YYSCompat.getSerializableExtra<RouterBean>(intent, "RouterBean")
            ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        observeLatelyEmailInfo()
        productViewModel.productDetail.observe(
            this@ProductDetailActivity
        ) {
            // Loading states are ignored. Every error shows a toast, but only the OutOfStock code
            // closes the page.
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    ToastUtils.showCenterToast(this@ProductDetailActivity, it.msg)
                    if (it.code == ProductDetailEnum.OutOfStock.status) {
                        finish()
                    }
                }
                LoadDataStatus.SUCCESS -> {
                    bindProductDetail(it.data)
                }
                else -> {}
            }
        }

        vipViewModel.vipInfo.observe(
            this@ProductDetailActivity
        ) {
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    ToastUtils.showCenterToast(this@ProductDetailActivity, it.msg)
                    if (it.code == ProductDetailEnum.OutOfStock.status) {
                        finish()
                    }
                }
                // If the product has not been bound yet, vipInfo is still stored but the buttons
                // are left as they are.
                LoadDataStatus.SUCCESS -> {
                    this.vipInfo = it.data
                    this.productDetail?.let { productDetail ->
                        updateButtons(productDetail, it.data)
                    }
                }
                else -> {}
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the cashier or another route reloads the
        // product and re-evaluates its status.
        productViewModel.loadProductDetailWithStats(routerBean.routingParameter)

        // Loaded on every resume. The fragment result replaces the last loaded email only when it
        // is non-empty, so an empty result from the dialog keeps the previous address.
        sendEmailViewModel.loadLatelyEmailInfo()
    }

    override fun setListener() {
        super.setListener()
        binding.llBottomBtnBuy.getBuyButton().run {
            setOnClickListener {
                // Block repeated clicks for 600 ms
                this.isClickable = false
                this@ProductDetailActivity.productDetail?.let { bean ->
                    if (bean.productTypeEnum == ProductTypeEnum.Book) {
                        RouterJumpUtils.openRoute(
                            this@ProductDetailActivity,
                            "inner_router_buy_product_write_info",
                            bean.id,
                            ""
                        )
                    } else {
                        CashierDeskActivity.start(this@ProductDetailActivity, bean.id)
                    }
                }
                // Re-enables the button even when no product was bound and nothing opened.
                this.postDelayed({
                    this.isClickable = true
                }, 600L)
            }
        }

        // The description view opens the VIP routing detail. The agreement handler below uses the
        // membership's routing detail instead.
        binding.llBottomBtnBuyVip.getDescView().run {
            setOnClickListener {
                this.isClickable = false
                vipInfo?.let {
                    RouterJumpUtils.openRoute(
                        mContext,
                        it.routingDetail.routingType,
                        it.routingDetail.routingParameter,
                        it.routingDetail.url)
                }
                this.postDelayed({
                    this.isClickable = true
                }, 600L)
            }
        }

        binding.llBottomBtnBuyVip.getAgreementView().run {
            setOnClickListener {
                this.isClickable = false
                vipInfo?.let {
                    RouterJumpUtils.openRoute(
                        mContext,
                        it.userMembership.routingDetail.routingType,
                        it.userMembership.routingDetail.routingParameter,
                        it.userMembership.routingDetail.url)
                }
                this.postDelayed({
                    this.isClickable = true
                }, 600L)
            }
        }

        binding.tvBtnLogistics.run {
            this.setOnClickListener {
                this.isClickable = false
                this@ProductDetailActivity.productDetail?.let { bean ->
                    val openEmailFlag = bean.openEmailFlag

                    // This button also acts as the email button. A non-VIP-free product with flag
                    // 0 opens logistics by orderNo, and flag 1 opens the email dialog. Other
                    // combinations, such as VIP-free with flag 0, do nothing.
                    if (!bean.isVipFreeFlag && openEmailFlag == 0) {
                        RouterJumpUtils.openRoute(
                            mContext,
                            "inner_router_product_logistics",
                            bean.orderNo,
                            ""
                        )
                    } else if (bean.openEmailFlag == 1) {
                        showSendEmailDialog()
                    }
                }
                this.postDelayed({
                    this.isClickable = true
                }, 600L)
            }
        }

        binding.tvBtnRead.run {
            this.setOnClickListener {
                this.isClickable = false
                this@ProductDetailActivity.productDetail?.let { bean ->
                    bean.routingDetail?.let {
                        RouterJumpUtils.openRoute(
                            mContext,
                            it.routingType,
                            it.routingParameter,
                            it.url
                        )
                    }

                }
                this.postDelayed({
                    this.isClickable = true
                }, 600L)
            }

        }

        // Only title button type 2 is handled, and it starts feedback. Other types are ignored.
        binding.yysTitle.setOnTitleBtnClickListener { view, type ->
            when (type) {
                2 -> {
                    feedback()
                }
            }
        }

    }
}
