/*
 * Shows a paged list of articles for the list type taken from the fragment arguments, with
 * pull-to-refresh and load-more driving page loads through the list view model. Results arrive as
 * status-tagged data: a success replaces or extends the list depending on the current page, and a
 * failed later page rolls the page counter back. A tapped item's index is remembered, and on
 * returning to the screen that article is reopened through the detail view model, whose result
 * updates the matching item in place.
 */
package app.article3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import follow.FollowDetailViewModel
import follow.FollowListViewModel
import app.ui.binding.PostsListBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class ArticleListFragment : BaseFragment<PostsListBinding>() {
    private val listViewModel: FollowListViewModel by viewModels()
    private val detailViewModel: FollowDetailViewModel by viewModels()

    private var page = 1
    private var listType = ""
    /**
     * -1 means no pending item; an item click sets it, and onResume consumes it and resets it.
     */
    private var selectedIndex = -1

    /** 列表数据 */
    private val items = ArrayList<ArticleListBean>()

    /** 列表适配器 */
    private lateinit var adapter: ArticleListAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PostsListBinding {
        return PostsListBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        listType = arguments?.getString("listType", "") ?: ""
    }

    override fun onResume() {
        super.onResume()

        //回到页面，重新获取之前点击的文章
        if (selectedIndex == -1) return
        // getOrNull skips the reopen if a refresh has shrunk the list since the click.
        val bean = items.getOrNull(selectedIndex) ?: return
        detailViewModel.openArticle(id = bean.id.toString())
        selectedIndex = -1
    }

    override fun initView() {
        super.initView()
        adapter = ArticleListAdapter(requireContext(), items)
        adapter.pageName = listType
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { index, _ -> selectedIndex = index }

        //观察回调
        observeList()
        observeItemUpdate()
    }

    override fun setListener() {
        super.setListener()
        binding.smartRefreshLayout.setOnRefreshListener { onRefresh(it) }
        binding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    private fun observeList() {
        listViewModel.listData.observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> showList(it.data)
                // A failed later page undoes the increment from onLoadMore, so the next load-more
                // asks for the same page again; a failed first page goes through showList(null),
                // which empties the list.
                LoadDataStatus.ERROR -> if (page > 1) {
                    page--
                    binding.smartRefreshLayout.finishLoadMore(false)
                } else {
                    showList(null)
                }
                else -> {}
            }
        }
        // The first page is requested only after the observer is registered, so its result reaches
        // showList.
        loadFirstPage()
    }

    private fun observeItemUpdate() {
        //打开详情页，强制更新
        detailViewModel.itemData.observe(this) {
            when (it.status) {
                LoadDataStatus.SUCCESS -> updateItem(it.data)
                else -> {}
            }
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        listViewModel.loadList(page, listType)
    }

    private fun loadFirstPage() {
        page = 1
        listViewModel.loadList(page, listType)
    }


    /**
     * 数据展示和更新
     */
    private fun showList(list: List<ArticleListBean>?) {
        // Page 1 replaces all items, so a refresh drops earlier pages; a later page appends, and a
        // null or empty later page stops further load-more.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            items.clear()
            list?.let { items.addAll(it) }
        } else {
            if (list.isNullOrEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                items.addAll(list)
            }
        }

        adapter.notifyDataSetChanged()
        // The empty view follows items, not the incoming list, so an empty later page keeps the
        // existing rows visible.
        binding.emptyLayout.showEmptyView(items.isEmpty())
    }

    private fun updateItem(bean: ArticleListBean?) {
        bean ?: return
        for ((index, item) in items.withIndex()) {
            // Only the first item with the same id is updated, in place, so the adapter keeps the
            // same list object and just that row is redrawn.
            if (item.id == bean.id) {
                item.update(bean)
                adapter.notifyItemChanged(index)
                return
            }
        }
    }
}
