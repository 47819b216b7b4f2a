/*
 * Searches trials by keyword and shows the paged results in a RecyclerView whose adapter wraps the
 * shared results list. A submitted keyword resets paging to page 1 and asks SolvaVikViewModel for
 * results. The observer started in setViewData sends each SUCCESS or ERROR result to handleResults
 * or showError. Those two finish the refresh or load-more state, change results in place and
 * toggle the empty view. pageIndex and keyword are shared by the listeners and handlers, and
 * pageIndex decides whether a response replaces the list or extends it.
 */
package com.zensavik.dia.site.trial

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import viewmodel.SolvaVikViewModel
import adapter.SiteTrialAdapter
import app.res4.LastItemSpacingDecoration
import ui.recycler.DisplayUtils
import app.trial.binding.ActivitySolvaVikSearchBinding
import feedback.FeedbackManager

class SolvaVikSearchActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivitySolvaVikSearchBinding
    private lateinit var inSiteAdapter: SiteTrialAdapter
    private lateinit var routerBean: RouterBean

    /**
     * The viewModels delegate scopes the view model to this activity, so it outlives configuration
     * changes.
     */
    private val viewModel by viewModels<SolvaVikViewModel>()

    /**
     * One-based page counter; while it is 1, the next response replaces results instead of being
     * appended.
     */
    private var pageIndex = 1
    private var keyword = ""
    /**
     * The adapter holds this same list instance, so it is only ever changed in place and followed
     * by notifyDataSetChanged.
     */
    private val results = ArrayList<ITrial>()

    override fun getLayoutView(): View {
        binding = ActivitySolvaVikSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.trialList.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)

        val itemSpacing = DisplayUtils.dpToPx(15f)
        val lastItemSpacingDecoration = LastItemSpacingDecoration(itemSpacing, itemSpacing, itemSpacing, itemSpacing)
        binding.trialList.addItemDecoration(lastItemSpacingDecoration)

        inSiteAdapter = SiteTrialAdapter(mContext, results)
        inSiteAdapter.setPageName("yysapp://inner/site/trial/search")
        binding.trialList.adapter = inSiteAdapter
    }

    override fun setListener() {
        super.setListener()
        binding.backButton.setOnClickListener {
            // 返回上一页
            onBackPressed()
        }

        binding.searchWidget.setOnTextSearchListener { keyword ->
            this.keyword = keyword
            if (keyword.isEmpty()){
                ToastUtils.showCenterToast(mContext, "请输入关键词搜索")
            }else{
                hideSoftKeyBord()
                requestFirstPage()
            }

        }

        // With load-more off, pulling to refresh is what requests further pages: it moves
        // pageIndex from, say, 1 to 2 and asks for that page with the stored keyword.
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            pageIndex += 1
            viewModel.searchTrials(routerBean.routingParameter, pageIndex, keyword)
        }

        binding.emptyLayout.setOnEmptyLayoutClickListener { _, _ ->
            feedback()
        }

        // Focus is requested after a 100 ms delay rather than immediately during setup.
        binding.searchWidget.postDelayed(
            {
                binding.searchWidget.requestSearchFocus()
            }, 100
        )
    }

    override fun setViewData() {
        super.setViewData()
        observeViewModel()
    }

    private fun observeViewModel() {
        // Null results are ignored, and statuses other than ERROR and SUCCESS leave the UI
        // unchanged.
        viewModel.trialsResult.observe(this, { result ->
            if (result != null) {
                when (result.status) {
                    LoadDataStatus.ERROR -> showError(result.msg)
                    LoadDataStatus.SUCCESS -> handleResults(result.data as List<SolvaVikListBean>?)
                    else -> {

                    }
                }
            }
        })
    }

    private fun showError(msg: String) {
        YLogger.d(msg)
        // Page 1 only ends the refresh. A failed later page is rolled back, so a failure on page 3
        // sets pageIndex to 2 and the next request asks for page 3 again.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            pageIndex--
        }
        updateEmptyView()
    }

    private fun handleResults(data: List<SolvaVikListBean>?) {
        // Null data goes through the error path with an empty message, so the same rollback
        // applies.
        if (data == null) {
            showError("")
            return
        }
        // Page 1 clears earlier results even when the data is empty, so the empty view then shows.
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
            results.clear()
            if (data.isNotEmpty()) {
                results.addAll(data)
            }
        } else {
            if (data.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
                results.addAll(data)
            } else {
                // An empty later page marks load-more as finished without rolling back pageIndex.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        inSiteAdapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun requestFirstPage() {
        pageIndex = 1
        viewModel.searchTrials(routerBean.routingParameter, pageIndex, keyword)
    }

    private fun updateEmptyView() {
        // Checks the accumulated list, not the last response, so a failed later page keeps earlier
        // items visible.
        val isEmpty = results.isEmpty()
        binding.emptyLayout.showEmptyView(isEmpty)
    }

    private fun feedback() {
        // Does nothing when no feedback service is available; otherwise it passes the routing
        // fields and the current keyword.
        FeedbackManager.getInstance().getFeedbackService()?.let {
            it.startFeedback(mContext, routerBean.routingType, routerBean.routingParameter, routerBean.url, keyword)
        }
    }
}
