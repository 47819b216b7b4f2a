/*
 * Shows a paged list of sites, each with a follow toggle. Pages come from SiteListViewModel and
 * reach onSiteListLoaded, which replaces the list for page 1 and appends for later pages. The
 * flags isRefreshing, isLoadingMore and isEndReached stop requests from overlapping. Follow
 * changes and follow-status queries both go through FollowViewModel, and each result updates one
 * row, found by its id. A "refreshSiteList" result sent through the parent fragment manager
 * reloads page 1, and each resume re-queries the follow state of the row tapped last.
 */
package app.site

import android.annotation.SuppressLint
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import follow.FollowAction
import app.res4.TimedLoadingOverlay
import app.site.binding.FragmentHomeSiteBinding
import app.site3.FollowViewModel
import app.site3.SiteListViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import ui.recycler.DisplayUtils

class SiteListFragment3 : BaseFragment<FragmentHomeSiteBinding>() {

    private lateinit var adapter: SiteListAdapter

    /**
     * True only while a user-started toggle is in flight, so the loading overlay shows for toggles
     * but not for the status query made on resume.
     */
    private var isFollowing: Boolean = false
    private var isLoadingMore = false
    private var isRefreshing = false
    private var isEndReached = false
    private var followLoadingDialog: TimedLoadingOverlay? = null

    private val siteList = ArrayList<SiteListBean>()
    private val siteListViewModel: SiteListViewModel by viewModels()
    private val followViewModel by viewModels<FollowViewModel>()

    /**
     * Index of the row tapped last, or -1 when there is none. loadPendingFollowStatus reads it and
     * then resets it.
     */
    private var selectedPosition = -1

    /**
     * One-based page of the latest request. The result handlers read it to tell a refresh from a
     * load-more.
     */
    private var currentPage = 1

    override fun initData() {
        super.initData()
        parentFragmentManager.setFragmentResultListener("refreshSiteList", this) { key, bundle ->
            onSiteListRefreshResult(key, bundle)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentHomeSiteBinding {
        return FragmentHomeSiteBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        loadPendingFollowStatus()
    }

    override fun initView() {
        super.initView()

        adapter = SiteListAdapter(requireContext(), siteList)
        adapter.setProvinceName("app_home_page")
        binding.rvList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvList.adapter = adapter
        // Every click records its position, even when the action is not "follow", so the next
        // resume queries that row's follow status.
        adapter.setOnItemClickListener { position, action ->
            selectedPosition = position
            if (action == "follow") {
                toggleFollow(position)
            }
        }

        binding.rvList.addItemDecoration(ItemSpacingDecoration())

        siteListViewModel.siteListResult.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.LOADING -> {

                }

                LoadDataStatus.SUCCESS -> {
                    onSiteListLoaded(result.data)
                }

                LoadDataStatus.ERROR -> {
                    // A failed page-1 request only clears the refresh flag. A failed later page
                    // rolls currentPage back, so if page 3 fails, currentPage becomes 2 and the
                    // next scroll asks for page 3 again.
                    if (currentPage == 1) {
                        isRefreshing = false
                    } else {
                        isLoadingMore = false
                        currentPage--
                    }
                    updateEmptyState()
                }
            }
        }

        binding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val totalItemCount = layoutManager.itemCount
                if (totalItemCount == 0) return
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                // This fires on every scroll event while the last row is visible. The
                // isLoadingMore guard absorbs the repeats until the response arrives.
                if (lastVisiblePosition == totalItemCount - 1) {
                    loadNextPage()
                }
            }
        })

        refreshSiteList()
        observeFollowResult()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun onSiteListLoaded(list: List<SiteListBean>?) {
        isLoadingMore = false
        isRefreshing = false
        // An empty or null later page sets isEndReached, which blocks loadNextPage until a page-1
        // load clears the flag.
        if (currentPage == 1) {
            isEndReached = false
            siteList.clear()
            list?.let { siteList.addAll(it) }
        } else {
            if (list.isNullOrEmpty()) {
                isEndReached = true
            } else {
                isEndReached = false
                siteList.addAll(list)
            }
        }
        adapter.notifyDataSetChanged()

        updateEmptyState()
    }

    private fun refreshSiteList() {
        // A refresh asked for while any request is outstanding is dropped, not queued.
        if (isRefreshing) return
        if (isLoadingMore) return
        isRefreshing = true
        currentPage = 1
        siteListViewModel.fetchSiteList(currentPage)
    }

    private fun loadNextPage() {
        if (isRefreshing) return
        if (isLoadingMore) return
        if (isEndReached) return
        isLoadingMore = true
        // The page number goes up before the fetch. The ERROR branch undoes it if the fetch fails.
        currentPage++
        siteListViewModel.fetchSiteList(currentPage)
    }

    private fun loadPendingFollowStatus() {
        if (selectedPosition == -1) return
        // getOrNull returns early if a refresh has shrunk the list since the tap.
        val url = siteList.getOrNull(selectedPosition) ?: return
        // Clearing isFollowing makes this query's LOADING skip the overlay and its dismiss do
        // nothing.
        isFollowing = false
        followViewModel.loadFollowStatus(url.id.toString())
        selectedPosition = -1
    }

    private fun updateEmptyState() {
        binding.yysEmptyView.showEmptyView(siteList.isEmpty())
    }

    private fun toggleFollow(position: Int) {
        val url = siteList.getOrNull(position) ?: return
        isFollowing = true
        followViewModel.updateFollowStatus(
            url.id.toString(),
            if (url.follow) FollowAction.UN_FOLLOW else FollowAction.FOLLOW
        )
    }

    //处理关注接口结果回调
    private fun observeFollowResult() {
        // Toggles and resume queries share this observer. SUCCESS carries a pair of site id and
        // new follow flag.
        followViewModel.getFollowStatus().observe(this) {
            when (it.status) {
                LoadDataStatus.LOADING -> {
                    showFollowDialog()
                }

                LoadDataStatus.SUCCESS -> {
                    dismissFollowDialog()
                    applyFollowState(it.data)
                }

                LoadDataStatus.ERROR -> {
                    dismissFollowDialog()
                }
            }
        }
    }

    private fun showFollowDialog() {
        if (!isFollowing) return
        if (followLoadingDialog == null) {
            followLoadingDialog = TimedLoadingOverlay()
        }
        // The overlay is created on first use and then reused.
        followLoadingDialog?.show(requireActivity())
    }

    private fun dismissFollowDialog() {
        if (!isFollowing) return
        followLoadingDialog?.hide()
        isFollowing = false
    }

    private fun applyFollowState(data: Pair<String, Boolean>?) {
        if (data == null) return
        // The row is looked up by id, not by position, because the list may have changed since the
        // request. For example, ("42", true) sets follow on the row whose id is 42 and redraws
        // only that row, with a payload.
        val index = siteList.indexOfFirst { TextUtils.equals(it.id.toString(), data.first) }
        if (index == -1) return
        siteList[index].follow = data.second
        adapter.notifyItemChanged(index, siteList[index])
    }

    private fun onSiteListRefreshResult(requestKey: String, bundle: Bundle) {
        when (requestKey) {
            "refreshSiteList" -> {
                refreshSiteList()
            }
        }
    }

    /**
     * 给RecyclerView的Item添加外边距
     */
    private class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

        private val spacing = DisplayUtils.dpToPx(12f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // Each item gets 12dp on top, left and right, so neighbouring items are one spacing
            // apart. Only the last item also gets bottom spacing, which closes the list with 12dp.
            outRect.top = spacing
            outRect.left = spacing
            outRect.right = spacing

            // 如果是最后一个Item，底部也添加间距
            if (parent.getChildAdapterPosition(view) == parent.adapter?.itemCount?.minus(1)) {
                outRect.bottom = spacing
            }
        }
    }

}
