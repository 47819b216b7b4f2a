/*
 * Shows the SAE info screen. It reads a RouterBean from the launching intent, asks
 * SaeInfoViewModel to load data for its routingParameter, and renders each SUCCESS or ERROR result
 * through showWrapperBean. showWrapperBean stops the refresh, fills the report container and the
 * shared saeInfoList behind the adapter, then toggles the empty view. Because routerBean, binding
 * and adapter are lateinit, initData, getLayoutView and initView must run before setListener and
 * requestData.
 */
package com.zensavik.dia.site.sae

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res4.LastItemSpacingDecoration
import app.sae.SiteSaeActivityBinding
import app.site3.SaeInfoViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.sae.SaeInfoWrapperBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import ui.recycler.DisplayUtils
import ui.sae.SaeDepartmentAdapter

/**
 * SAE 信息页面
 */
class SiteSaeActivity : BaseActivityUseKotlin() {


    private lateinit var routerBean: RouterBean

    private val viewModel by viewModels<SaeInfoViewModel>()

    /**
     * Holds the last result shown. A null value means there is nothing to show, and it drives the
     * empty view.
     */
    private var wrapperBean: SaeInfoWrapperBean? = null

    private lateinit var adapter: SaeDepartmentAdapter

    /**
     * This same list instance is handed to the adapter, and showWrapperBean refills it in place
     * rather than replacing it.
     */
    private val saeInfoList = arrayListOf<SaeInfoWrapperBean.SaeInfoBean>()

    private lateinit var binding: SiteSaeActivityBinding

    override fun initData() {
        super.initData()
        // Falls back to an empty RouterBean when the extra is missing or of another type, so
        // requestData never reads an uninitialised routerBean.
        val data = intent.getSerializableExtra("RouterBean");
        routerBean = (data as? RouterBean) ?: RouterBean();
    }

    override fun getLayoutView(): View {

        binding = SiteSaeActivityBinding.inflate(layoutInflater)

        return binding.root;
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        // The same 15dp value is used for all four sides of the decoration.
        val spacing = DisplayUtils.dpToPx(15f);
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(spacing, spacing, spacing, spacing));
        adapter = SaeDepartmentAdapter(mContext, saeInfoList);
        binding.recyclerView.adapter = adapter;
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            requestData();
        }

        // 回调的偏移量用于让外层滚动视图继续滚动
        adapter.itemClickListener = {
            binding.nestedScrollView.post {
                // The item's offset is added to the current scroll position, so an offset of 100px
                // at scrollY 300 scrolls to 400.
                binding.nestedScrollView.smoothScrollTo(0, binding.nestedScrollView.scrollY + it);
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeData();
    }

    private fun observeData() {
        viewModel.getSaeInfo().observe(this) {
            it?.apply {
                // Statuses other than SUCCESS and ERROR leave the screen as it is, so the refresh
                // indicator keeps running.
                when (it.status) {
                    LoadDataStatus.SUCCESS -> {
                        showWrapperBean(it.data);
                    }

                    LoadDataStatus.ERROR -> {
                        showWrapperBean(null);
                    }

                    else -> {

                    }
                }
            }
        }
        // Makes the first load once the observer is attached. Pull-to-refresh repeats this same
        // call.
        requestData();
    }

    private fun requestData() {
        viewModel.loadSaeInfo(routerBean.routingParameter);
    }

    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(wrapperBean == null)
    }

    private fun showWrapperBean(bean: SaeInfoWrapperBean?) {
        // Runs on both success and error, so the pull-to-refresh indicator always stops.
        binding.refreshLayout.finishRefresh()

        wrapperBean = bean

        // The list is cleared before refilling, so rows from a previous load disappear, and all
        // rows disappear on error.
        saeInfoList.clear();
        if (null != bean) {
            val reportInfo = bean.saeReportInfo
            // Missing report info gives an empty title and a null list, which the widget shows as
            // its empty state.
            binding.reportListContainer.bindData(reportInfo?.department ?: "", reportInfo?.list);
            bean.saeInfo?.let {
                if (it.isNotEmpty()) saeInfoList.addAll(it);
            }
        }
        adapter.notifyDataSetChanged();

        updateEmptyView();
    }
}
