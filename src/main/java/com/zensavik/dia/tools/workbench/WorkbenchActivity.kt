/*
 * Shows a workbench screen with a balance, a points count and a list of identify entries, all
 * loaded through WorkbenchDetailViewModel and reloaded on every resume and on each
 * pull-to-refresh. Each successful load goes through bindWorkbenchDetail, which keeps the bean in
 * workbenchDetail for the click handlers to route from and copies its list into identifyItems, the
 * same list the adapter was built over. Header sizes are set once in initView from the status bar
 * height. After that, the pull offset stretches headerView and the scroll position fades the
 * header background and title. The adapter must exist, which happens in setViewData, before a
 * successful load reaches bindWorkbenchDetail.
 */
package com.zensavik.dia.tools.workbench

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Rect
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding2.WorkbenchBinding
import app.router3.RouterJumpUtils
import app.workbench.adapter.WorkbenchIdentifyAdapter
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ScreenUtils
import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.FontCompact
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener
import feedback.FeedbackManager
import ui.recycler.DisplayUtils
import workbench.WorkbenchDetailViewModel

class WorkbenchActivity : BaseActivityUseKotlin() {

    private lateinit var binding: WorkbenchBinding
    private lateinit var adapter: WorkbenchIdentifyAdapter
    private lateinit var routerBean: RouterBean

    /**
     * Latest loaded bean, or null before the first success; while it is null, the balance, points,
     * task and agreement taps do nothing.
     */
    private var workbenchDetail: com.zensavik.dia.common.bean.tools.WorkbenchDetailBean? = null
    /**
     * Handed to the adapter by reference and changed in place, so the adapter sees each reload
     * without being rebuilt.
     */
    private val identifyItems = ArrayList<com.zensavik.dia.common.bean.tools.WorkbenchDetailBean.IdentifyListDTO>()

    private val statusBarHeight = ScreenUtils.getStatusBarHeightWithDefaultValue()
    /**
     * Becomes 168dp plus the status bar height in initView, because the layout is drawn full
     * screen under the status bar.
     */
    private var headerHeight = DisplayUtils.dpToPx(168f)
    private var titleBarHeight = DisplayUtils.dpToPx(44f)
    /**
     * Header background colour; scrolling supplies only its alpha.
     */
    private var headerRed = 0xFF
    private var headerGreen = 0xBB
    private var headerBlue = 0x99

    private val viewModel: WorkbenchDetailViewModel by viewModels()

    override fun getLayoutView(): View {
        SystemUtils.setLightStatusBarAndFullScreen(this, true)
        binding = WorkbenchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        @Suppress("DEPRECATION")
        routerBean = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
            else -> intent?.getSerializableExtra("RouterBean") as? RouterBean
        } ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.dataReportLabel.typeface = FontCompact.mediumTypeface
        binding.balanceLabel.typeface = FontCompact.semiBoldTypeface
        binding.ralnoniaLabel.typeface = FontCompact.semiBoldTypeface

        headerHeight += statusBarHeight
        titleBarHeight += statusBarHeight
        binding.headerLayout.updatePadding(top = statusBarHeight)
        binding.topView.updateLayoutParams<ViewGroup.LayoutParams> {
            height = headerHeight
        }
        // Puts headerView at its resting height before any pull.
        updateHeaderHeight(0)

        viewModel.liveData.observe(this) {
            when (it.status) {
                // A failed load only stops the spinner, and the last bound data stays on screen.
                LoadDataStatus.ERROR -> binding.refreshLayout.finishRefresh()
                LoadDataStatus.SUCCESS -> {
                    binding.refreshLayout.finishRefresh()
                    bindWorkbenchDetail(it.data)
                }
                else -> Unit
            }
        }

        binding.refreshLayout.setOnRefreshListener {
            viewModel.refresh()
        }
        binding.refreshLayout.setOnMultiListener(object : SimpleMultiListener() {
            override fun onHeaderMoving(
                header: RefreshHeader?,
                isDragging: Boolean,
                percent: Float,
                offset: Int,
                headerHeight: Int,
                extendHeight: Int
            ) {
                super.onHeaderMoving(header, isDragging, percent, offset, headerHeight, extendHeight)
                // The offset grows with the pull and returns to 0 on release, so headerView
                // stretches with the gesture and then settles back to headerHeight.
                updateHeaderHeight(offset)
            }
        })
        // Fade the title bar in and the header background out as the page scrolls
        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val scrollRatio = (scrollY / titleBarHeight.toFloat())
            // Example: a titleBarHeight of 204px and a scrollY of 102 give a ratio of 0.5, so the
            // background alpha is 127, the title is half visible and headerView is half faded;
            // from a scrollY of 204 on, the bar is opaque and headerView is hidden.
            val alpha = (255 * scrollRatio).toInt().coerceAtMost(255)
            binding.headerLayout.setBackgroundColor(Color.argb(alpha, headerRed, headerGreen, headerBlue))
            binding.headerLabel.alpha = scrollRatio.coerceAtMost(1f)
            binding.headerView.alpha = (1f - scrollRatio).coerceAtLeast(0f)
        })
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the screen returns to the front, so values changed on routed pages
        // show up.
        viewModel.refresh()
    }

    override fun setListener() {
        super.setListener()
        binding.returnButton.setOnClickListener {
            // Taps are blocked for 600ms to absorb double taps; the delayed post turns them back
            // on even though finish() has already been called.
            it.isClickable = false
            finish()
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.messageButton.setOnClickListener {
            it.isClickable = false
            val feedbackService =
                FeedbackManager.getInstance().getFeedbackService()
            // When no feedback service is registered, the tap does nothing.
            feedbackService?.startFeedback(mContext, routerBean.routingType)
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.balanceLayout.setOnClickListener {
            it.isClickable = false
            // Routes only when the balance has routing details, and passes this screen's routing
            // type as the source.
            workbenchDetail?.money?.routingDetail?.let { routingDetail ->
                RouterJumpUtils.openRoute(
                    this,
                    routingDetail.routingType,
                    routingDetail.routingParameter,
                    routingDetail.url,
                    routerBean.routingType
                )
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.ralnoniaLayout.setOnClickListener {
            it.isClickable = false
            workbenchDetail?.point?.routingDetail?.let { routingDetail ->
                RouterJumpUtils.openRoute(
                    this,
                    routingDetail.routingType,
                    routingDetail.routingParameter,
                    routingDetail.url,
                    routerBean.routingType
                )
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.taskButton.setOnClickListener {
            it.isClickable = false
            workbenchDetail?.task?.routingDetail?.let { routingDetail ->
                RouterJumpUtils.openRoute(
                    this,
                    routingDetail.routingType,
                    routingDetail.routingParameter,
                    routingDetail.url,
                    routerBean.routingType
                )
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
        binding.agreementButton.setOnClickListener {
            it.isClickable = false
            // With no agreement to sign it shows a toast instead of routing; with no loaded data
            // it does nothing.
            workbenchDetail?.protocolEsign?.let { protocolEsign ->
                if (!protocolEsign.hasProtocolEsign) {
                    ToastUtils.showCenterToast(this, "您暂无协议要签署")
                } else {
                    protocolEsign.routingDetail?.let { routingDetail ->
                        RouterJumpUtils.openRoute(
                            this,
                            routingDetail.routingType,
                            routingDetail.routingParameter,
                            routingDetail.url,
                            routerBean.routingType
                        )
                    }
                }
            }
            it.postDelayed({ it.isClickable = true }, 600)
        }
    }

    override fun setViewData() {
        super.setViewData()
        adapter = WorkbenchIdentifyAdapter(this, identifyItems)
        // The adapter reports a position, which openIdentifyItem resolves against identifyItems.
        adapter.setOnItemClickListener { position, _ -> openIdentifyItem(position) }
        binding.dataReportList.layoutManager = LinearLayoutManager(this)
        binding.dataReportList.adapter = adapter
        binding.dataReportList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Adds a 12dp gap below every row, the last one included.
                outRect.bottom = DisplayUtils.dpToPx(12f)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindWorkbenchDetail(detail: com.zensavik.dia.common.bean.tools.WorkbenchDetailBean?) {
        // Stored before the null check, so a null result clears the old routing targets while the
        // labels and list keep their old values.
        workbenchDetail = detail
        detail ?: return

        val moneyValue = detail.money?.money ?: 0.0
        // Example: 12.34 becomes "¥12.3"; the span starts at index 1, so only the digits are drawn
        // 1.2 times larger and the currency sign keeps its normal size.
        val moneyText = "¥${String.format("%.1f", moneyValue)}"
        val moneySpan = SpannableString(moneyText)
        moneySpan.setSpan(
            RelativeSizeSpan(1.2f),
            1,
            moneyText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.balanceLabel.text = moneySpan
        // Missing points are shown as 0.
        binding.ralnoniaLabel.text = (detail.point?.points ?: 0).toString()

        identifyItems.clear()
        detail.identifyList?.let { identifyItems.addAll(it) }
        // The data report button is hidden whenever the reloaded list is empty.
        binding.dataReportButton.visibility = if (identifyItems.isEmpty()) View.GONE else View.VISIBLE
        adapter.notifyDataSetChanged()
    }

    private fun updateHeaderHeight(offset: Int) {
        val lp = binding.headerView.layoutParams
        // A layoutParams object is reassigned rather than only changed, so the view lays itself
        // out again at the new height.
        lp.height = headerHeight + offset
        binding.headerView.layoutParams = lp
    }

    private fun openIdentifyItem(position: Int) {
        // A position that no longer exists after a reload is ignored.
        val item = identifyItems.getOrNull(position) ?: return
        val routingDetail = item.routingDetail ?: return
        // Occupancy entries open in a dialog instead of going through the router
        if (TextUtils.equals("smo-occupancy", routingDetail.routingParameter)) {
            openInfoDialog(routingDetail.url)
            return
        }
        // Unlike the header buttons, this call passes no source routing type.
        RouterJumpUtils.openRoute(
            this,
            routingDetail.routingType,
            routingDetail.routingParameter,
            routingDetail.url
        )
    }

    private fun openInfoDialog(url: String?) {
        // A null or empty url opens no dialog.
        if (url.isNullOrEmpty()) return
        WorkBenchInfoDialogFragment.show(this, url)
    }

}
