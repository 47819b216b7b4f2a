/*
 * Shows a paged product list in one of two modes, knowledge or report, chosen by the routing type
 * in the launching intent's RouterBean. The header colors, title and VIP request all follow that
 * mode. A pull-to-refresh layout drives paging through ProductListViewModel, and its observer
 * fills the shared products list behind the adapter. Tapping an item records selectedPosition and
 * opens either an info form or the cashier. On resume, ProductDetailViewModel re-fetches that
 * item, and its result writes the order data back into the same list entry. A pay-success
 * broadcast, registered in setViewData and unregistered in onDestroy, reloads both the VIP info
 * and the first page.
 */
package com.zensavik.dia.tools.rk

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.detail.ProductDetailAdapter
import com.google.android.material.appbar.AppBarLayout
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductDetailEnum
import com.zensavik.dia.common.bean.shop.ProductTypeEnum
import com.zensavik.dia.common.bean.shop.ProductVIPDTO
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.WxUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.tools.cashier.CashierDeskActivity
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import com.lornerel.platform.yysrouter.RouterBean
import app.binding2.FindKnowledgeBinding
import ui.recycler.DisplayUtils
import feedback.FeedbackManager
import app.resources4.DrawableResIds
import app.resources4.ToolResources
import app.router3.RouterJumpUtils
import app.shop.ProductCategory
import app.shop.ProductDetailViewModel
import app.shop.ProductListViewModel
import app.shop.VipInfoViewModel

class FindKnowledgeAndReportActivity : BaseActivityUseKotlin() {

    private lateinit var binding: FindKnowledgeBinding

    private lateinit var adapter: ProductDetailAdapter
    /**
     * Backing list handed to the adapter by reference, so it is mutated in place and followed by
     * notify calls rather than replaced.
     */
    private val products: MutableList<ProductDetailBean> = ArrayList()

    private val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValue()
    /**
     * Starts at 168dp and grows by the status bar height in initView; both the placeholder and the
     * stretchable header view are sized from it.
     */
    private var headerHeight = DisplayUtils.dpToPx(168f)

    // 顶部背景图，根据类型改变 0x#FFC5B8FF/0x#FFC4DAFF
    private var colorRGBRed: Int = 197
    /**
     * Red, green and blue channels for the collapsing header background, overwritten in initView
     * per mode and combined with a scroll-derived alpha in onHeaderOffsetChanged.
     */
    private var colorRGBGreen: Int = 184
    private var colorRGBBlue: Int = 255

    /**
     * 1-based page counter; a value of 1 tells the list observer to replace the list rather than
     * append.
     */
    private var page = 1

    /**
     * Index into products of the item last tapped, or -1 when no item awaits a detail refresh; it
     * is cleared only in applyPurchaseResult.
     */
    private var selectedPosition = -1

    // -------------------- ViewModel 初始化 --------------------

    private val pageViewModel by viewModels<ProductListViewModel>()
    private val detailViewModel by viewModels<ProductDetailViewModel>()
    private val vipViewModel by viewModels<VipInfoViewModel>()


    /**
     * Assigned in initData, so isKnowledgeMode and everything that calls it must run after
     * initData or the lateinit access throws.
     */
    private lateinit var routerBean: RouterBean

    /**
     * 购买成功回调响应
     */
    private val paySuccessBroadcastReceiver = object : BroadcastReceiver() {
        // Re-requests VIP info and the first page, so both purchase state and membership reflect
        // the completed payment.
        override fun onReceive(context: Context?, intent: Intent?) {
            requestDataByType()
            reloadFirstPage()
        }
    }

    private fun isKnowledgeMode(): Boolean {
        // Any routing type other than this one, including that of a default RouterBean, selects
        // report mode.
        return routerBean.routingType == "tool_hunt_knowledge"
    }

    /**
     * SmartRefreshLayout 刷新加载
     */

    private fun onRefreshLoad(refreshLayout: RefreshLayout) {
        reloadFirstPage()
    }

    private fun loadNextPage() {
        // The counter is advanced before the request; if the request fails, the ERROR branch of
        // the list observer steps it back so the next load-more asks for the same page.
        page++
        if (isKnowledgeMode()) {
            pageViewModel.loadKnowledgeList(page)
        } else {
            pageViewModel.loadReportList(page)
        }
    }

    private fun reloadFirstPage() {
        // Resetting to 1 makes onProductListLoaded clear the list and end the refresh instead of
        // appending.
        page = 1
        if (isKnowledgeMode()) {
            pageViewModel.loadKnowledgeList(page)
        } else {
            pageViewModel.loadReportList(page)
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    /**
     * Header 可变高度
     */

    private fun onHeaderOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Maps the collapse distance to 0..1; the +1 keeps the divisor non-zero when the range is
        // 0. Example: range 299, offset -150 gives 150/300 = 0.5, so the background alpha is 127,
        // the title is half visible and the header view is half faded.
        val offset = (-verticalOffset).toDouble() / (appBarLayout.totalScrollRange + 1f)
        val alpha: Int = (255 * offset).toInt()

        binding.headerContainer.setBackgroundColor(
            Color.argb(
                alpha,
                colorRGBRed,
                colorRGBGreen,
                colorRGBBlue
            )
        )
        binding.headerText.alpha = offset.toFloat()
        // Fades the large header out as the compact title fades in, clamped so the alpha never
        // goes negative.
        binding.headerView.alpha = (1 - offset.toFloat()).coerceAtLeast(0f)
    }

    private fun updateHeaderHeight(dy: Int) {
        val headerViewLayoutParams = binding.headerView.layoutParams
        // Stretches the header view by the pull distance, so dy 0 restores the base height and a
        // 60px drag adds 60px.
        headerViewLayoutParams.height = headerHeight + dy
        binding.headerView.layoutParams = headerViewLayoutParams
    }

    // -------------------- View 显示 --------------------

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, FindKnowledgeAndReportActivity::class.java)
            // If an instance is already in the task, the activities above it are cleared and that
            // instance is reused. No RouterBean extra is put, so initData falls back to a default
            // bean and the screen opens in report mode.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent)
        }
    }

    override fun getLayoutView(): View {
        // Full screen lets content draw under the status bar, which is why initView pads the
        // header container by the status bar height.
        SystemUtils.setLightStatusBarAndFullScreen(this, true)
        binding = FindKnowledgeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()

        // From API 33 the typed overload is used, and on older versions a safe cast; a missing or
        // wrong extra yields null either way.
        val bean: RouterBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        routerBean = bean ?: RouterBean()
    }

    override fun initView() {
        super.initView()

        // 修正 Header 高度
        headerHeight += statusBarHeight
        // Only the top padding changes, pushing header content below the status bar while keeping
        // the other sides.
        binding.headerContainer.setPadding(
            binding.headerContainer.paddingLeft,
            statusBarHeight,
            binding.headerContainer.paddingRight,
            binding.headerContainer.paddingBottom
        )

        if (isKnowledgeMode()) {
            binding.headerPlaceholder.setHeaderContent(
                "临研书社",
                "Knowledge",
                DrawableResIds.ic_tool_find_knowledge,
                Color.parseColor("#4DC0B3FF")
            )
            binding.headerView.setBackgroundResource(ToolResources.bg_gradient_ffc5b8ff_fff2f2f2)
            binding.headerText.text = "临研书社"
            colorRGBRed = 197
            colorRGBGreen = 184
            colorRGBBlue = 255
        } else {
            binding.headerText.text = "数据报告"
            binding.headerPlaceholder.setHeaderContent(
                "数据报告",
                "Report",
                DrawableResIds.ic_tool_find_report,
                Color.parseColor("#4DC2CEDC")
            )
            binding.headerView.setBackgroundResource(ToolResources.bg_report_gradient_ffc4daff_fff2f2f2)
            colorRGBRed = 196
            colorRGBGreen = 218
            colorRGBBlue = 255
        }

        // 刷新和加载
        binding.refreshLayout.setOnRefreshListener { onRefreshLoad(it) }
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }

        // 头部视图占位

        val headerPlaceholderLayoutParams = binding.headerPlaceholder.layoutParams
        // The placeholder reserves the full header height in the scrolling layout so the list
        // starts below it.
        headerPlaceholderLayoutParams.height = headerHeight
        binding.headerPlaceholder.layoutParams = headerPlaceholderLayoutParams

        updateHeaderHeight(0)
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                maxDragHeight: Int
            ) {
                // Offset is the current pull distance, fed into updateHeaderHeight so the header
                // stretches while dragging and shrinks back as the header returns.
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, maxDragHeight)

                // 下拉刷新过程中动画
                updateHeaderHeight(offset)
            }
        })
        // Every scroll of the app bar recomputes the header colors and alphas from the new offset.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onHeaderOffsetChanged(
                appBarLayout,
                verticalOffset
            )
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in setViewData, so the receiver lives only while this
        // activity does.
        WxUtils.unRegisterPayResult(this, paySuccessBroadcastReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, but does nothing unless an item was tapped and not yet refreshed,
        // which covers returning from the purchase screens.
        refreshPendingProduct()
    }

    override fun setListener() {
        super.setListener()
        binding.returnButton.onDebouncedClick { finish() }
        binding.feedbackButton.onDebouncedClick { feedback() }

    }

    override fun setViewData() {
        super.setViewData()

        // The adapter shares this.products, so any later change to the list needs a notify call to
        // show.
        adapter = ProductDetailAdapter(this, this.products)
        // 立即购买
        adapter.setOnItemClickListener { position, buttonType ->
            onProductClicked(position, buttonType)
        }
        binding.list.layoutManager = LinearLayoutManager(this)
        binding.list.adapter = adapter
        binding.list.addItemDecoration(SpacingItemDecoration())

        // 列表数据
        pageViewModel.list.observe(this) {
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    // A failed first page just stops the refresh spinner; a failed later page also
                    // rolls back the counter incremented by loadNextPage.
                    if (page == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        binding.refreshLayout.finishLoadMore()
                        page--
                    }
                }

                LoadDataStatus.SUCCESS -> onProductListLoaded(it.data)
                else -> {}
            }
        }

        // The first list request is made only after the list observer is attached.
        reloadFirstPage()

        // 购买
        detailViewModel.productDetail.observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> applyPurchaseResult(it.data)
                LoadDataStatus.ERROR -> {
                    // An out-of-stock error reloads the whole list, since the tapped item's state
                    // no longer matches.
                    if (it.code == ProductDetailEnum.OutOfStock.status) {
                        reloadFirstPage()
                    }
                }
                else -> {}
            }
        }

        // VIP 专属
        vipViewModel.vipInfo.observe(this) { dataRes ->
            when (dataRes.status) {
                LoadDataStatus.SUCCESS -> showVipPanel(dataRes.data)
                LoadDataStatus.ERROR -> hideVipPanel()
                else -> {}
            }
        }


        // Requests VIP info for the current mode; the result shows or hides buyVipBar via the
        // observer above.
        requestDataByType()
        WxUtils.registerPayResult(this, paySuccessBroadcastReceiver)
    }

    // -------------------- 反馈、购买 --------------------

    private fun feedback() {
        FeedbackManager.getInstance().getFeedbackService()?.let {
            // Nothing happens if no feedback service is available; the routing type tells the
            // service which tool the feedback concerns.
            it.startFeedback(this, routerBean.routingType, "")
        }
    }

    /**
     * 立即购买响应
     */

    private fun onProductClicked(position: Int, buttonType: String) {

        // Ignores taps whose position is out of range for the current list.
        val productDetailBean = products.getOrNull(position) ?: return

        // Stored before the purchase check, so a tap with a button type or on a VIP-free item
        // still triggers a detail refresh on the next resume.
        this.selectedPosition = position
        // Only a tap with an empty button type on an item that is not VIP-free counts as a
        // purchase; everything else stops here.
        val isPurchaseAction = buttonType.isEmpty() && !productDetailBean.isVipFreeFlag
        if (!isPurchaseAction) {
            return
        }
        // 书籍类商品先填写信息，其余商品进入收银台
        if (productDetailBean.productTypeEnum == ProductTypeEnum.Book) {
            RouterJumpUtils.openRoute(
                this,
                "inner_router_buy_product_write_info",
                productDetailBean.id,
                ""
            )
        } else {
            CashierDeskActivity.start(this, productDetailBean.id)
        }

    }

    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        private val leftMargin = DisplayUtils.dpToPx(11.5f)
        private val rightMargin = DisplayUtils.dpToPx(12.5f)
        private val bottomMargin = DisplayUtils.dpToPx(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // The base call zeroes the rect, so the top offset stays 0 and every item gets the
            // same left, right and bottom spacing.
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = leftMargin
            outRect.right = rightMargin
            outRect.bottom = bottomMargin

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onProductListLoaded(data: List<ProductDetailBean>?) {
        // Page 1 replaces the list; a null result leaves it empty, which the empty view below then
        // shows.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            this.products.clear()
            if (data != null) {
                this.products += data
            }
        } else {
            YLogger.e("$TAG ------------- fins")
            // An empty or null later page ends paging with the no-more-data state and leaves the
            // list unchanged.
            if (data.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                this.products += data
            }
        }
        adapter.notifyDataSetChanged()
        // Checked after the update, so the empty view reflects the combined list and not just the
        // last page.
        binding.emptyLayout.showEmptyView(this.products.isEmpty())
    }

    /**
     * 刷新 selectedPosition 处的单项
     */
    private fun refreshPendingProduct() {
        val position = this.selectedPosition
        if (position == -1) {
            return
        }
        val bean = products.getOrNull(position) ?: return
        // Fetches fresh details for the tapped item; the productDetail observer then passes the
        // result to applyPurchaseResult.
        detailViewModel.loadProductDetailWithStats(bean.id, false)
    }

    // -------------------- VIP 专属 --------------------

    private fun requestDataByType() {
        if (isKnowledgeMode()) {
            // The category value decides which VIP offer is fetched; both branches report to the
            // same vipInfo observer.
            this.vipViewModel.loadVipInfo(ProductCategory.Knowledge.value)
        } else {
            this.vipViewModel.loadVipInfo(ProductCategory.Report.value)
        }
    }

    /**
     * VIP 会员专有权益以及信息
     */
    private fun showVipPanel(vipInfo: ProductVIPDTO) {
        binding.buyVipBar.visibility = View.VISIBLE
        // Each successful load rebinds the bar and sets new click handlers, so the routes always
        // come from the latest VIP data.
        binding.buyVipBar.bindVip(vipInfo)

        val view = binding.buyVipBar.getDescView()
        view.onDebouncedClick { _ ->
            vipInfo?.let {
                RouterJumpUtils.openRoute(
                    mContext,
                    it.routingDetail.routingType,
                    it.routingDetail.routingParameter,
                    it.routingDetail.url
                )
            }
        }

        val agreementView = binding.buyVipBar.getAgreementView()
        agreementView.onDebouncedClick { _ ->
            vipInfo?.let {
                // The agreement link routes via the membership's routing detail, while the
                // description link above uses the top-level one.
                RouterJumpUtils.openRoute(
                    mContext,
                    it.userMembership.routingDetail.routingType,
                    it.userMembership.routingDetail.routingParameter,
                    it.userMembership.routingDetail.url
                )
            }
        }
    }

    private fun hideVipPanel() {
        // GONE rather than INVISIBLE, so a failed VIP load also gives up the bar's space.
        binding.buyVipBar.visibility = View.GONE
    }

    private fun applyPurchaseResult(orderBean: ProductDetailBean?) {
        val position = this.selectedPosition
        if (position == -1) {
            return
        }
        // Returns if the list changed and the stored index no longer exists, leaving
        // selectedPosition set.
        val productDetailBean = products.getOrNull(position) ?: return
        if (orderBean == null) {
            return
        }
        // Copies only the order number and routing detail into the existing list item, keeping its
        // other fields as loaded.
        productDetailBean.orderNo = orderBean.orderNo
        productDetailBean.routingDetail = orderBean.routingDetail
        // Passing the bean as payload lets the adapter rebind just that row; clearing
        // selectedPosition afterwards stops later resumes from refetching it.
        adapter.notifyItemChanged(selectedPosition, productDetailBean)
        selectedPosition = -1
    }



}
