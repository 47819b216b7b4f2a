/*
 * Shows a paged doctor list fetched through the view model, with pull-to-refresh, load-more and a
 * search entry. initData resolves routerBean from the intent and initView binds the adapter to the
 * shared dataList. setListener wires search, refresh and load-more, and setViewData starts
 * observing before it requests page 1. pageIndex tracks the page being requested and decides
 * whether a result replaces or extends dataList. loadFirstPage reads routerBean, so initData must
 * have run before setViewData.
 */
package com.zensavik.dia.site.doctor

import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.router3.RouterJumpUtils
import app.site3.SiteDoctorViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import doctoradapter.DoctorListAdapter
import databinding.ActivitySiteDoctorBinding
import app.res4.LastItemSpacingDecoration
import ui.recycler.DisplayUtils

class SiteDoctorActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivitySiteDoctorBinding

    private lateinit var adapter: DoctorListAdapter

    private lateinit var routerBean: RouterBean

    private val viewModel: SiteDoctorViewModel by viewModels()

    /**
     * 1-based number of the page being requested; 1 means the result replaces the list instead of
     * appending.
     */
    private var pageIndex = 1

    /**
     * Passed by reference to the adapter, so changes here show only after notifyDataSetChanged.
     */
    private val dataList = ArrayList<IDoctor>()

    private fun observeData() {
        viewModel.doctorListResult.observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.SUCCESS -> renderList(result.data)
                LoadDataStatus.ERROR -> showError(result.msg)
                else -> {}
            }
        }
        loadFirstPage()
    }

    private fun showError(msg: String) {
        YLogger.d("$TAG#onError:$msg")
        // A failed later page is rolled back, so a failure while loading page 3 leaves pageIndex
        // at 2 and the next load-more asks for 3 again.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            pageIndex--
        }
        updateEmptyView()
    }

    private fun renderList(data: List<SiteDoctorListBean>?) {
        // Null data goes through the error path, so the refresh indicator still stops and
        // pageIndex is rolled back.
        if (data == null) {
            showError("")
            return
        }
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            // An empty first page still clears the list, so the empty view is shown.
            dataList.clear()
            if (data.isNotEmpty()) {
                dataList.addAll(data)
            }
        } else {
            if (data.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
                dataList.addAll(data)
            } else {
                // An empty later page leaves dataList unchanged and marks the footer as having no
                // more data.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun loadFirstPage() {
        pageIndex = 1
        viewModel.fetchDoctorList(routerBean.routingParameter, pageIndex)
    }

    private fun updateEmptyView() {
        binding.stateLayout.showEmptyView(dataList.isEmpty())
    }

    override fun getLayoutView(): View {
        binding = ActivitySiteDoctorBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // API 33 and above uses the typed overload; older versions cast, yielding null on a type
        // mismatch.
        val bean: RouterBean? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // A missing or mismatched extra falls back to a default RouterBean, so the lateinit field
        // is always set.
        routerBean = bean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        val spacing = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(spacing, spacing, spacing, spacing))
        adapter = DoctorListAdapter(mContext, dataList)
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.siteSearchCommonWidget.setOnClickListener {
            // Block repeated taps until the delay has passed
            binding.siteSearchCommonWidget.isClickable = false
            RouterJumpUtils.openRoute(
                mContext,
                "yysapp://inner/site/doctor/search",
                routerBean.routingParameter,
                routerBean.url
            )
            binding.siteSearchCommonWidget.postDelayed({
                binding.siteSearchCommonWidget.isClickable = true
            }, 600)
        }

        binding.refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request so renderList and showError see the page in flight.
            pageIndex++
            viewModel.fetchDoctorList(routerBean.routingParameter, pageIndex)
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }
}
