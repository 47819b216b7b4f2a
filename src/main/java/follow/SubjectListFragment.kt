/*
 * Shows one user's articles as a paged list with pull-to-refresh and load-more. The page field
 * drives everything. Refresh resets it to 1, load-more increments it before fetching, and a failed
 * later page steps it back. showArticles reads page to decide whether a result replaces the list
 * or is appended to it. The articles list is shared with the adapter and changed in place.
 */
package follow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import viewmodel.FollowViewModel
import app.ui.binding.TopicOrSubjectListBinding
import app.ui.decor.SpaceItemDecoration
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class SubjectListFragment : BaseFragment<TopicOrSubjectListBinding>() {
    private val viewModel by viewModels<FollowViewModel>()
    private lateinit var adapter: ArticleListAdapter
    /**
     * The adapter holds this same list, so changes only appear after notifyDataSetChanged.
     */
    private val articles = ArrayList<ArticleListBean>()
    private var page = 1
    private var userId = ""
    private var pendingIndex = -1

    override fun initData() {
        super.initData()
        // Must run before initView, which copies userId into the adapter once.
        userId = arguments?.getString("userId", "") ?: ""
    }

    override fun initView() {
        super.initView()
        adapter = ArticleListAdapter(requireContext(), articles).apply {
            pageName = "md_user_follow"
        }
        adapter.userId = userId
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())
        binding.recyclerView.adapter = adapter
        observeArticles()
    }

    override fun setListener() {
        super.setListener()
        binding.smartRefreshLayout.setOnRefreshListener {
            refreshData()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // Incremented before the request. For example, if page 2 fails, the error branch
            // returns page to 1, and the next load-more asks for page 2 again.
            page++
            viewModel.fetchArticles(page = page, userId = userId)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TopicOrSubjectListBinding =
        TopicOrSubjectListBinding.inflate(inflater, container, false)


    private fun observeArticles() {
        viewModel.articleResult.observe(this) { loadDataResult: LoadDataResult<List<ArticleListBean>> ->
            when (loadDataResult.status) {
                // An error on a later page keeps the loaded items and only stops the spinner. On
                // page 1 it is handled like an empty result, which clears the list and shows the
                // empty view.
                LoadDataStatus.ERROR -> if (page > 1) {
                    page--
                    binding.smartRefreshLayout.finishLoadMore()
                } else showArticles(null)
                LoadDataStatus.SUCCESS -> showArticles(loadDataResult.data)
                else -> {}
            }
        }
        // Starts the first load after the observer is attached.
        refreshData()
    }

    private fun refreshData() {
        page = 1
        viewModel.fetchArticles(page, userId = userId)
    }

    private fun showArticles(data: List<ArticleListBean>?) {
        // The first page replaces the whole list, and null data leaves it empty.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            articles.clear()
            data?.let { articles.addAll(it) }
        } else {
            // On later pages an empty result ends paging; an error steps page back instead.
            if (data.isNullOrEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                articles.addAll(data)
            }
        }
        // A full refresh is used because the list may have been cleared and refilled.
        adapter.notifyDataSetChanged()
        // 加载完成后显示空视图（如果列表为空）
        binding.emptyLayout.showEmptyView(articles.isEmpty())
    }
}
