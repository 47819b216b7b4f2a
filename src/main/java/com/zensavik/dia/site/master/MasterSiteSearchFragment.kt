/*
 * Lets the user search sites by name, page through the results with pull-to-refresh and load-more,
 * pick one site and report that choice. The query text and the page number go to
 * SiteSearchViewModel.search. Its sites LiveData answers through the observer set up in initData,
 * and handleSiteList merges the results into siteList, which the adapter renders. The page field
 * is shared state: load-more raises it before the request, and an ERROR result lowers it again.
 * When started with from=activity, the fragment shows back and "not" buttons and returns the
 * choice as an Activity result; otherwise it passes the choice to the activity-scoped
 * SiteViewModel.
 */
package com.zensavik.dia.site.master

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res9.R
import app.site.binding.FragmentMasterSiteSearchBinding
import app.ui.sitelist.SiteListAdapter
import app.viewmodel.site.SiteSearchViewModel
import app.viewmodel.site.SiteViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.MasterSiteSelectRequestBean
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import statusbar.StatusBarUtils
import ui.recycler.DisplayUtils

class MasterSiteSearchFragment : BaseFragment<FragmentMasterSiteSearchBinding>() {

    companion object {

        // 从独立 Activity 展示（支持跳转），使用 from=activity 标识
        fun showFromActivity(fm: FragmentManager, containerId: Int, siteId: String) {
            // The same tag is used for the lookup and the add, so a second call while an instance
            // is already attached returns without stacking a duplicate.
            val fragment = "MasterSiteSearchFragment"
            if (fm.findFragmentByTag(fragment) != null) {
                return
            }
            // Uses add, so the fragment sits over whatever the container already holds; siteId
            // travels as a String and is parsed to an Int in initData.
            fm.beginTransaction()
                .add(containerId, MasterSiteSearchFragment().apply {
                    arguments =
                        bundleOf("from" to "activity", "siteId" to siteId)
                }, fragment)
                .commit()
        }

        // 直接展示（不处理跳转），无需在 arguments 中传递 from 参数
        fun show(fm: FragmentManager, containerId: Int) {
            val fragment = "MasterSiteSearchFragment"
            if (fm.findFragmentByTag(fragment) != null) {
                return
            }
            // Uses replace and passes no arguments, so from stays empty, isFromActivity is false
            // and siteId stays 0.
            fm.beginTransaction()
                .replace(containerId, MasterSiteSearchFragment(), fragment)
                .commit()
        }
    }

    private lateinit var adapter: SiteListAdapter
    /**
     * 0 means no preselected site; a nonzero value enables submit at start and is the id the "not"
     * button reports back.
     */
    private var siteId = 0
    private val siteList = ArrayList<SiteListBean>()
    private val searchViewModel by viewModels<SiteSearchViewModel>()
    private val masterViewModel by activityViewModels<SiteViewModel>()
    /**
     * One-based number of the most recently requested page.
     */
    private var page = 1
    private var from = ""

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentMasterSiteSearchBinding = FragmentMasterSiteSearchBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
        from = arguments?.getString("from", "") ?: ""
        // A missing or non-numeric value such as "abc" falls back to 0 instead of throwing.
        siteId = arguments?.getString("siteId", "0")?.toIntOrNull() ?: 0
        searchViewModel.sites.observe(this) {
            when (it.status) {
                // On failure of page 1 only the refresh spinner stops; for a later page the
                // counter steps back, so a failed page 3 leaves page at 2 and the next load-more
                // asks for 3 again.
                LoadDataStatus.ERROR -> {
                    showEmptyState()
                    if (page == 1) {
                        binding.smartRefreshLayout.finishRefresh()
                    } else {
                        page--
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                }
                LoadDataStatus.SUCCESS -> {
                    handleSiteList(it)
                }
                else -> {
                    // Do nothing
                }
            }
        }
    }

    override fun onDestroyView() {
        // Detached here because its callback reaches into binding, which is no longer valid once
        // the view is gone.
        binding.rvSiteList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        // From Q on, the gradient is built in code: fully opaque from the top to 60% of the
        // height, then fading to transparent at the bottom; older versions use a drawable resource
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val drawable = GradientDrawable()
            drawable.orientation = GradientDrawable.Orientation.TOP_BOTTOM
            drawable.setColors(
                intArrayOf(
                    Color.parseColor("#FFFF4213"),
                    Color.parseColor("#00ED5824")
                ),
                floatArrayOf(0.6f, 1f)
            )
            binding.viewBg.background = drawable
        } else {
            binding.viewBg.setBackgroundResource(R.drawable.gradient_00ed5824_ffff4213)
        }

        // 适配顶部沉浸式状态栏
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
        // Adds the status bar height as a top margin so the back button sits below the status bar
        // in the edge-to-edge layout.
        var params = binding.ibBack.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = statusBarHeight
        binding.ibBack.layoutParams = params

        if (isFromActivity()) {
            // Standalone Activity mode
            binding.ibBack.isVisible = true
            binding.ibBack.setProtectedNoDoubleClickListener { requireActivity().finish() }
        }
        binding.etSiteName.requestFocus()
        // The keyboard is requested 200 ms after focus is requested, not at the same moment.
        binding.etSiteName.postDelayed({
            focusSearchInput()
        }, 200)

        binding.etSiteName.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSoftKeyboard()
                loadFirstPage()
            }
            // Returning false leaves the editor's default handling of the action in place, even
            // after a search.
            false
        }
        binding.rvSiteList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvSiteList.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // Only the item at position 0 gets an extra 10 dp above it, so the list starts
                // with a gap and later items stay flush.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = DisplayUtils.dpToPx(10f)
                }
            }
        })

        // 创建 SiteListAdapter，设置 selectedSiteId 并添加点击监听器
        adapter = SiteListAdapter(requireContext(), siteList)
        // Carries the preselected id into the adapter before the first page arrives.
        adapter.selectedSiteId = this.siteId
        adapter.setOnItemClickListener { position, _ ->
            hideSoftKeyboard()
            onItemClicked(position)
        }
        binding.rvSiteList.adapter = adapter
        binding.rvSiteList.addOnScrollListener(scrollListener)
        // 拦截底部按钮区域的点击，避免穿透到列表
        binding.llBottomBtn.setOnClickListener {}

        if (this.siteId != 0) {
            binding.btnSubmit.isEnabled = true
        }
        binding.btnSubmit.setProtectedNoDoubleClickListener { submitSelection() }
        if (isFromActivity()) {
            binding.btnSubmitNot.isVisible = true
            binding.btnSubmitNot.setProtectedNoDoubleClickListener { submitSelection(true) }
        }
    }

    override fun setListener() {
        super.setListener()

        // 搜索
        binding.ibSearch.setProtectedNoDoubleClickListener { hideSoftKeyboard(); loadFirstPage() }

        // 刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            onRefreshListener(it)
        }

        // 加载更多
        binding.smartRefreshLayout.setOnLoadMoreListener {
            onLoadMoreListener(it)
        }
        // Runs the first search with the current text, which is empty when the screen opens, only
        // after every listener is in place.
        loadFirstPage()
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The bottom button bar shows only while the list is idle and hides while it is
            // dragged or settling.
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE -> {
                    binding.llBottomBtn.isVisible = true
                }

                else -> {
                    binding.llBottomBtn.isVisible = false
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onItemClicked(position: Int) {
        // A position that is out of range is ignored instead of throwing.
        val item = siteList.getOrNull(position) ?: return

        // Tapping the site that is already selected clears the selection and disables submit;
        // tapping a different site replaces the selection.
        if (adapter.selectedSite?.id == item.id) {
            adapter.selectedSite = null
            adapter.selectedSiteId = 0
        } else {
            adapter.selectedSite = item
            adapter.selectedSiteId = item.id
        }
        adapter.notifyDataSetChanged()
        binding.btnSubmit.isEnabled = adapter.selectedSite != null
    }

    private fun showEmptyState() {
        binding.yysEmptyLayout.showEmptyView(siteList.isEmpty())
    }

    private fun isFromActivity(): Boolean = from == "activity"

    private fun submitSelection(fromSubmitNot: Boolean = false) {
        // The "not" path acts only in activity mode. It reports the incoming siteId with an empty
        // logo and the flag true, and the result bean carries a SiteListBean with only its id set.
        if (fromSubmitNot) {
            if (this.isFromActivity()) {
                searchViewModel.selectSite(this.siteId.toString(), "", true)
                requireActivity().setResult(
                    Activity.RESULT_OK, Intent().apply {
                        putExtra(
                            "MasterSiteSearchContract", MasterSiteSelectRequestBean(
                                true,
                                SiteListBean().apply { id = this@MasterSiteSearchFragment.siteId }
                            )
                        )
                    }
                )
                requireActivity().finish()
            }
        } else {
            // The normal path does nothing when no site is selected, even if submit is enabled
            // because a siteId was passed in.
            adapter.selectedSite?.let {
                searchViewModel.selectSite(it.id.toString(), it.logo.orEmpty(), false)
                if (this.isFromActivity()) {
                    requireActivity().setResult(
                        Activity.RESULT_OK,
                        Intent().apply {
                            putExtra(
                                "MasterSiteSearchContract",
                                MasterSiteSelectRequestBean(false, it)
                            )
                        }
                    )
                    requireActivity().finish()
                } else {
                    // In embedded mode no Activity result is set; the chosen site goes to the view
                    // model shared with the host activity.
                    masterViewModel.selectSite(it, false)
                }
            }
        }
    }

    private fun loadFirstPage() {
        // Resets paging, so a new query or a refresh always starts again from page 1.
        page = 1
        searchViewModel.search(binding.etSiteName.text.toString(), page)
    }

    private fun onRefreshListener(it: RefreshLayout) {
        loadFirstPage()
    }

    private fun onLoadMoreListener(it: RefreshLayout) {
        // Raised before the request; the ERROR branch in initData undoes this if the load fails.
        page++
        searchViewModel.search(binding.etSiteName.text.toString(), page)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleSiteList(result: LoadDataResult<List<SiteListBean>>) {
        // Page 1 replaces the whole list. A later page appends its items, and an empty later page
        // marks the end: after 20 items, a page 3 with no data leaves 20 items and stops further
        // load-more.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            siteList.clear()
            val data = result.data
            if (!data.isNullOrEmpty()) {
                siteList.addAll(data)
            }
        } else {
            val data = result.data
            if (!data.isNullOrEmpty()) {
                siteList.addAll(data)
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // Runs after the merge, so the empty view reflects the final list size; an empty later
        // page does not trigger it because the list still holds earlier items.
        showEmptyState()
        adapter.notifyDataSetChanged()
    }

    private fun focusSearchInput() {
        showSoftInput(binding.etSiteName)
    }
}

// 防止重复点击：点击后在 delay 毫秒内禁用该 View 的点击
private inline fun View.setProtectedNoDoubleClickListener(
    delay: Long = 600L,
    crossinline action: () -> Unit,
) {
    // Makes the view unclickable before running the action and clickable again after delay (600 ms
    // by default), so a second tap inside that window is ignored.
    setOnClickListener {
        isClickable = false
        action()
        postDelayed({ isClickable = true }, delay)
    }
}
