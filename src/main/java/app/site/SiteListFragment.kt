/*
 * Abstract base fragment that shows a paged list of sites, lets the user follow or unfollow each
 * one, and keeps the shared `sites` list in step with the adapter. initData reads `userId` and
 * `source` from the arguments and registers three LiveData observers, and initView builds the
 * adapter over the same `sites` list and wires its item clicks. loadNextPage and reloadFirstPage
 * request pages, and observeSites hands each result to renderList, which merges it according to
 * the current `page`. Follow results patch a single row through updateFollowItem, while
 * `pendingPosition` lets onResume re-query the last clicked item once. Subclasses supply the
 * RecyclerView, the refresh layout and the empty view.
 */
package app.site

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.res4.TimedLoadingOverlay
import app.site3.FollowViewModel
import app.site3.SiteListViewModel2
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteListBean
import follow.FollowAction
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import ui.recycler.DisplayUtils

/**
 * 站点列表 Fragment 基类
 */
abstract class SiteListFragment<T : ViewBinding> : BaseFragment<T>() {

    private val listViewModel: SiteListViewModel2 by viewModels()
    private val followViewModel: FollowViewModel by viewModels()

    /** 当前页码，从 1 开始 */
    private var page = 1

    var userId: String = ""
        private set

    /**
     * The adapter is built over this same list instance, so every change here must be followed by
     * an adapter notification to appear on screen.
     */
    val sites = arrayListOf<SiteListBean>()

    lateinit var adapter: SiteListAdapter


    /**
     * If a later page fails, `page` is rolled back so the next loadNextPage asks for the same page
     * again. For example, a failure on page 3 sets `page` to 2, and the next call requests 3
     * again. A failed first page renders an empty list.
     */
    private fun observeSites() {
        listViewModel.getSiteList().observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    renderList(it.data)
                }

                LoadDataStatus.ERROR -> {
                    if (page > 1) {
                        page -= 1
                        getRefreshLayout().finishLoadMore(false)
                    } else {
                        renderList(null)
                    }
                }

                else -> {
                }
            }
        }
    }

    private var loadingDialog: TimedLoadingOverlay? = null

    private fun observeFollowState() {
        followViewModel.getFollowStatus().observe(this) {
            when (it.status) {
                LoadDataStatus.LOADING -> {
                    showLoading()
                }

                LoadDataStatus.SUCCESS -> {
                    dismissLoading()
                    // The data pairs a site id string with its new follow flag.
                    updateFollowItem(it.data)
                }

                LoadDataStatus.ERROR -> {
                    dismissLoading()
                    ToastUtils.showCenterToast(requireContext(), it.msg)
                }

                else -> {}
            }
        }
    }

    private fun observeReloadSignal() {
        // Any successful value from this source resets paging and reloads page 1.
        listViewModel.getTrialCount().observe(this) {
            when (it.status) {
                LoadDataStatus.LOADING -> {
                    showLoading()
                }

                LoadDataStatus.SUCCESS -> {
                    reloadFirstPage()
                    dismissLoading()
                }

                LoadDataStatus.ERROR -> {
                    dismissLoading()
                    ToastUtils.showCenterToast(requireContext(), it.msg)


                }

                else -> {}
            }
        }
    }

    /**
     * The result is passed to the adapter as its long-click switch in initView. It is not applied
     * to the refresh layout here.
     */
    open fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /** 提供给子类的加载更多入口 */
    fun loadNextPage() {
        // `page` is advanced before the request, and observeSites undoes the step on error.
        page += 1
        listViewModel.loadSiteList(page, userId)
    }

    /** 回到第一页重新加载 */
    fun reloadFirstPage() {
        page = 1
        listViewModel.loadSiteList(page, userId)
    }

    /** 选中项，用于关注/取消关注操作 */
    private var pendingPosition: Int = -1

    var source: String = ""
        private set

    /** 用户点击某一项的“关注/取消关注”按钮 */
    private fun toggleFollow(position: Int) {
        // An out-of-range position is ignored. The action is the opposite of the item's current
        // flag.
        val item = sites.getOrNull(position) ?: return
        followViewModel.updateFollowStatus(
            item.id.toString(), if (item.follow) FollowAction.UN_FOLLOW else FollowAction.FOLLOW
        )
    }

    override fun initData() {
        super.initData()
        // Missing arguments or keys both yield an empty string.
        userId = arguments?.getString("userId", "") ?: ""
        source = arguments?.getString("source", "") ?: ""
        observeSites()
        observeFollowState()
        observeReloadSignal()
    }

    /** 返回列表 RecyclerView 引用 */
    abstract fun getRecyclerView(): RecyclerView

    /** 返回刷新布局引用，用于 finishLoadMore 与状态控制 */
    abstract fun getRefreshLayout(): SmartRefreshLayout

    /** 空态控制钩子（空视图显隐） */
    abstract fun showEmptyState(visible: Boolean)

    override fun onResume() {
        super.onResume()

        // -1 means no item is pending. A clicked item's follow state is reloaded once on return,
        // then cleared.
        if (pendingPosition == -1) return

        val item = sites.getOrNull(pendingPosition) ?: return
        followViewModel.loadFollowStatus(item.id.toString())
        pendingPosition = -1
    }

    private fun showLoading() {
        // The overlay is created lazily and reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = TimedLoadingOverlay()
        }
        loadingDialog?.show(requireActivity())
    }

    private fun dismissLoading() {
        loadingDialog?.hide()
    }


    override fun initView() {
        super.initView()
        adapter = SiteListAdapter(requireContext(), sites).apply {
            setLongClickEnabled(isLoadMoreEnabled())
            setProvinceName(source)
            setCityName(userId)
        }
        // The "follow" action records the position and toggles the item. Any other action except a
        // long press only records the position, so onResume later refreshes that item.
        adapter.setOnItemClickListener { position, action ->
            when (action) {
                "follow" -> {
                    pendingPosition = position
                    toggleFollow(position)
                }

                "long_event" -> {
                    // 默认长按行为
                    onLongPress(position)
                }

                else -> {
                    pendingPosition = position
                }
            }

        }
        val rv = getRecyclerView()
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(ItemSpacingDecoration())
        rv.adapter = adapter
    }

    open fun onLongPress(position: Int) {


    }


    class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
        /**
         * Converted once for each decoration instance.
         */
        private val spacing = DisplayUtils.dpToPx(15f)

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)

            // 设置每个item的左、右、顶部边距
            outRect.left = spacing
            outRect.right = spacing
            outRect.top = spacing

            // 最后一项的底部也加margin
            val adapter = parent.adapter
            // Only the last adapter position gets bottom spacing, so gaps between rows come from
            // top offsets alone. With 3 items, each gets a 15dp top offset and only position 2
            // also gets a 15dp bottom offset.
            if (adapter != null && parent.getChildAdapterPosition(view) == adapter.itemCount - 1) {
                outRect.bottom = spacing
            }
        }
    }

    /** 关注状态更新 */
    private fun updateFollowItem(status: Pair<String, Boolean>?) {
        status ?: return
        // Ids are compared as strings and only the first match is updated. An unknown id changes
        // nothing.
        val index = sites.indexOfFirst { it.id.toString() == status.first }
        if (index >= 0) {
            val item = sites[index]
            item.follow = status.second
            // Passing the item as the payload lets the adapter rebind only this row.
            adapter?.notifyItemChanged(index, item)
        }
    }

    /** 渲染列表与空态（由子类实现具体空视图切换） */
    @SuppressLint("NotifyDataSetChanged")
    private fun renderList(data: List<SiteListBean>?) {
        // Page 1 replaces the contents, so a null first page clears the list. On later pages,
        // empty or null data marks the end of the list and leaves `page` unchanged.
        if (page == 1) {
            getRefreshLayout().finishRefresh()
            sites.clear()
            data?.let { sites.addAll(it) }
        } else {
            if (data.isNullOrEmpty()) {
                getRefreshLayout().finishLoadMoreWithNoMoreData()
            } else {
                getRefreshLayout().finishLoadMore()
                sites.addAll(data)
            }
        }

        adapter.notifyDataSetChanged()

        // The empty state reflects the whole list, not just the latest page.
        showEmptyState(sites.isEmpty())
    }

    protected fun setFollowState(position: Int, selected: Boolean) {
        // Only forwards the position and flag to the ViewModel. `sites` is not changed here.
        listViewModel.updateSolvaVik(position, selected)
    }

}
