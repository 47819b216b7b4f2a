/*
 * Shows a screen with a list of data tools and a list of reports, both loaded through
 * HuntViewModel. A pull-to-refresh header stretches as it is dragged, and its background fades in
 * as the app bar collapses. The two lists are fields shared by reference with their adapters, so
 * each successful load clears and refills them in place and then notifies the adapters.
 * showHuntData needs both adapters to exist, and setViewData assigns them before it registers the
 * observer and starts the first load.
 */
package com.zensavik.dia.tools.finddata

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.appbar.AppBarLayout
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.tools.HuntDataBean
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import app.binding2.FindDataBinding
import hunt.HuntViewModel
import adapters.ReportsAdapter
import adapters.ToolAdapter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import feedback.FeedbackManager
import ui.recycler.DisplayUtils

class FindDataActivity : BaseActivityUseKotlin() {
    private lateinit var binding: FindDataBinding
    private lateinit var routerBean: RouterBean
    /**
     * Passed to ReportsAdapter unchanged, so the list must be changed in place rather than
     * replaced, or the adapter would keep showing old items.
     */
    private val reports = ArrayList<ProductDetailBean>()
    private val tools = ArrayList<HuntDataBean.DataToolBean>()
    private val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValue()
    /**
     * Header height in pixels. initView adds the status bar height to it. For example, 168dp at
     * density 3 is 504px, and a 72px status bar makes it 576px.
     */
    private var headerHeight = DisplayUtils.dpToPx(168f)
    /**
     * RGB of the header background; only its alpha changes, driven by the app bar offset.
     */
    private var headerRed = 193
    private var headerGreen = 188
    private var headerBlue = 211
    private val viewModel: HuntViewModel by viewModels()
    private lateinit var toolAdapter: ToolAdapter
    private lateinit var reportsAdapter: ReportsAdapter

    /**
     * 内容区域是否为空，为空时显示空视图
     */
    private fun updateEmptyView() {
        binding.yysEmpty.showEmptyView(tools.isEmpty() && reports.isEmpty())
    }

    /**
     * 更新列表
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHuntData(bean: HuntDataBean?) {
        // Called before the null check so the refresh spinner stops even when no data arrived.
        binding.smartRefreshLayout.finishRefresh()
        bean ?: return
        this.tools.clear()
        bean.tools?.let {
            this.tools.addAll(it)
        }
        toolAdapter.notifyDataSetChanged()
        binding.llDataTool.visibility = if (tools.isEmpty()) View.GONE else View.VISIBLE

        this.reports.clear()
        bean.reports?.let {
            this.reports.addAll(it)
        }
        reportsAdapter.notifyDataSetChanged()
        binding.llDataReport.visibility = if (reports.isEmpty()) View.GONE else View.VISIBLE
        // The empty view appears only when both lists are empty; a hidden section alone does not
        // trigger it.
        updateEmptyView()
    }

    private fun updateHeaderHeight(headerPixels: Int) {
        val layoutParams = binding.viewHeader.layoutParams
        // Adds the drag offset to the base height, so 576px plus a 120px pull gives 696px, and an
        // offset of 0 restores the base height.
        layoutParams.height = headerHeight + headerPixels
        binding.viewHeader.layoutParams = layoutParams
    }

    private fun feedback() {
        // If the feedback service is null, nothing happens.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(this, routerBean.routingType, "")
    }

    /**
     * 配置主UI
     */
    override fun getLayoutView(): View {
        SystemUtils.setLightStatusBarAndFullScreen(this, true)
        binding = FindDataBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * 路由参数
     */
    override fun initData() {
        super.initData()
        // On API 33 and above the typed overload is used. Older versions use the untyped call with
        // a safe cast, so an extra of another type becomes null.
        val bean = if (Build.VERSION.SDK_INT >= 33) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // Falls back to a default RouterBean so feedback can always read routingType.
        routerBean = bean ?: RouterBean()
    }

    /**
     * 配置网络数据和静态视图
     */
    override fun initView() {
        super.initView()
        binding.tvDataReport.typeface = FontCompact.mediumTypeface
        binding.tvDataTool.typeface = FontCompact.mediumTypeface
        this.headerHeight = headerHeight + statusBarHeight
        // Top padding equal to the status bar height keeps the header contents below the status
        // bar in full-screen mode.
        binding.flHeader.setPadding(binding.flHeader.paddingLeft, statusBarHeight, binding.flHeader.paddingRight, binding.flHeader.paddingBottom)
        val layoutParams = binding.viewHeaderPlaceholder.layoutParams
        layoutParams.height = headerHeight
        binding.viewHeaderPlaceholder.layoutParams = layoutParams
        updateHeaderHeight(0)
        binding.smartRefreshLayout.setOnRefreshListener {
            viewModel.loadHuntData()
        }
        binding.smartRefreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(header: RefreshHeader?, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, extendHeight: Int) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight)
                // The refresh header's drag offset stretches viewHeader in step with the pull.
                updateHeaderHeight(offset)
            }
        })
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            val fraction = -(verticalOffset * 1.0) / (appBarLayout.totalScrollRange + 1f)
            val alpha = (fraction * 255).toInt()
            val colorBackground = Color.argb(alpha, headerRed, headerGreen, headerBlue)
            binding.flHeader.setBackgroundColor(colorBackground)
            binding.tvHeader.alpha = fraction.toFloat()
            // viewHeader fades out as the title fades in, clamped so alpha never goes below 0.
            binding.viewHeader.alpha = (1f - fraction.toFloat()).coerceAtLeast(0f)
        })
    }

    /**
     * 配置点击事件
     */
    override fun setListener() {
        super.setListener()
        binding.ibReturn.setOnClickListener { view ->
            view.isClickable = false
            // 如果多次执行需要一定延时
            finish()
            // Re-enables the button after 600ms; until then repeated taps are ignored.
            view.postDelayed({ view.isClickable = true }, 600L)
        }
        binding.ibFeedback.setOnClickListener { view ->
            view.isClickable = false
            feedback()
            view.postDelayed({ view.isClickable = true }, 600L)
        }
    }

    /**
     * 配置局部数据
     */
    override fun setViewData() {
        super.setViewData()
        // 工具箱
        toolAdapter = ToolAdapter(this@FindDataActivity, tools)
        binding.rvDataToolList.layoutManager = LinearLayoutManager(this@FindDataActivity)
        binding.rvDataToolList.adapter = toolAdapter

        // 数据便签
        reportsAdapter = ReportsAdapter(this@FindDataActivity, reports)
        binding.rvDataReport.layoutManager = LinearLayoutManager(this@FindDataActivity)
        binding.rvDataReport.adapter = reportsAdapter

        viewModel.data.observe(this) {
            // Other statuses are ignored. On ERROR the spinner stops, and the earlier lists stay
            // unless both are empty.
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    showHuntData(it.data)
                }
                LoadDataStatus.ERROR -> {
                    binding.smartRefreshLayout.finishRefresh()
                    updateEmptyView()
                }
                else -> {}
            }
        }
        // Starts the first load; later reloads come from pull-to-refresh.
        viewModel.loadHuntData()
    }
}
