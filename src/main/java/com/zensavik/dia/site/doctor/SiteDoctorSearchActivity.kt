/*
 * Shows a keyword search over doctors with paged results. A search resets `pageIndex` to 1 and
 * asks `SiteDoctorViewModel.fetchDoctorList` for a page. Pulling up to load more increments
 * `pageIndex` and asks for the next page. The view model's `doctorListResult` observer sends each
 * result to `onLoadSuccess` or `onLoadError`. Those methods change the shared `doctors` list that
 * the adapter displays, settle the refresh layout and toggle the empty view. `binding` must be set
 * by `getLayoutView` before the other lifecycle overrides touch views.
 */
package com.zensavik.dia.site.doctor

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import app.site3.SiteDoctorViewModel
import doctoradapter.DoctorListAdapter
import databinding.ActivityDoctorSearchBinding
import app.res4.LastItemSpacingDecoration
import ui.recycler.DisplayUtils
import feedback.FeedbackManager

class SiteDoctorSearchActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivityDoctorSearchBinding
    private lateinit var adapter: DoctorListAdapter
    private lateinit var routerBean: RouterBean
    private val viewModel by viewModels<SiteDoctorViewModel>()

    /**
     * Page last requested, starting at 1. Load-more increments it before fetching, and a failed
     * later page decrements it again.
     */
    private var pageIndex = 1
    private var keyword = ""
    /**
     * The adapter receives this same list, so it is only mutated in place before
     * `notifyDataSetChanged`, never reassigned.
     */
    private val doctors = ArrayList<IDoctor>()

    private fun observeData() {
        viewModel.doctorListResult.observe(this) {
            // A null result and statuses other than `SUCCESS` or `ERROR` fall through and change
            // nothing.
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    onLoadSuccess(it.data as List<SiteDoctorListBean>?)
                }
                LoadDataStatus.ERROR -> onLoadError(it.msg)
                else -> {}
            }
        }
    }

    private fun onLoadSuccess(list: List<SiteDoctorListBean>?) {
        // A null page goes through the error path, so on a later page `pageIndex` is rolled back
        // as well.
        if (list == null) {
            onLoadError("")
        } else {
            // Page 1 replaces the contents. Later pages append. An empty later page stops
            // load-more, and `pageIndex` stays where it is.
            when (pageIndex) {
                1 -> {
                    binding.refreshLayout.finishRefresh()
                    doctors.clear()
                    if (list.isNotEmpty()) {
                        doctors.addAll(list)
                    }
                }
                else -> {
                    if (list.isNotEmpty()) {
                        binding.refreshLayout.finishLoadMore()
                        doctors.addAll(list)
                    } else {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
            adapter.notifyDataSetChanged()
            updateEmptyView()
        }
    }

    private fun onLoadError(message: String) {
        if (pageIndex == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            // If page 2 fails, `pageIndex` returns to 1, so the next pull requests page 2 again.
            pageIndex--
        }
        updateEmptyView()
    }

    override fun getLayoutView(): View {
        binding = ActivityDoctorSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to a default `RouterBean` when the extra is missing or has another type.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        val spacing = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(spacing, spacing, spacing, spacing))
        adapter = DoctorListAdapter(mContext, doctors)
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.searchView.setOnTextSearchListener {
            keyword = it
            if (keyword.isEmpty()) {
                ToastUtils.showCenterToast(mContext, "请输入关键词搜索")
            } else {
                hideSoftKeyBord()
                searchDoctors()
            }
        }
        // Only load-more is enabled. Page 1 comes solely from a search.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setOnLoadMoreListener {
            pageIndex++
            viewModel.fetchDoctorList(routerBean.routingParameter, pageIndex, keyword)
        }
        binding.emptyLayout.setOnEmptyLayoutClickListener { _, _ -> feedback() }
        binding.searchView.postDelayed({
            binding.searchView.requestSearchFocus()
        }, 100)
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }

    private fun searchDoctors() {
        // Resetting to 1 makes `onLoadSuccess` take the page-1 branch, which clears results from
        // the previous keyword.
        pageIndex = 1
        viewModel.fetchDoctorList(routerBean.routingParameter, pageIndex, keyword)
    }

    //更新空提示
    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(doctors.isEmpty())
    }

    //空页面点击
    private fun feedback() {
        // The current keyword goes with the routing fields, so feedback carries the search that
        // produced no results.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(mContext, routerBean.routingType,
            routerBean.routingParameter, routerBean.url, keyword)
    }
}
