/*
 * Shows a paged, pull-to-refresh list of topic articles for the user id passed in the fragment
 * arguments. Refresh resets `page` to 1 and load-more increments it, and both ask the view model
 * for that page. Results arrive through the observer and are merged into `articles` according to
 * the current `page`, so `page` must already point at the requested page when the result comes in.
 * The adapter is built over `articles` and is told to redraw after every merge.
 */
package follow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.FollowViewModel
import app.ui.binding.TopicOrSubjectListBinding
import app.ui.decor.SpaceItemDecoration
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TopicListFragment : BaseFragment<TopicOrSubjectListBinding>() {
    private lateinit var adapter: ArticleListAdapter
    private val viewModel by viewModels<FollowViewModel>()

    private var page = 1
    private var lastPage = -1
    private var userId = ""
    /**
     * Backing list handed to the adapter, so every change to it must be followed by
     * `notifyDataSetChanged`.
     */
    private val articles = ArrayList<ArticleListBean>()


    private fun loadFirstPage() {
        page = 1
        viewModel.loadData(page, userId)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request so that `showResult` treats the reply as a later page;
        // the error branch in `observeData` undoes this.
        page++
        viewModel.loadData(page, userId)
    }

    private fun showResult(result: List<ArticleListBean>?) {
        // On page 1 the list is replaced rather than appended, so a refresh drops all earlier
        // pages; a null or empty first page leaves the list empty and shows the empty view.
        if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            articles.clear()
            if (!result.isNullOrEmpty()) {
                articles.addAll(result)
            }
        } else {
            // An empty later page is the end-of-data signal, which turns off further load-more;
            // the page counter stays on that empty page.
            if (result.isNullOrEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                articles.addAll(result)
            }
        }
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(articles.isEmpty())
    }

    private fun observeData() {
        // Statuses other than ERROR and SUCCESS are ignored. An error on the first page is passed
        // on as a null result; on a later page it steps page back.
        viewModel.data().observe(this, { result ->
            when(result.status) {
                LoadDataStatus.ERROR -> {
                    if (page > 1) {
                        page--
                        binding.smartRefreshLayout.finishLoadMore()
                    } else showResult(null)
                }
                LoadDataStatus.SUCCESS -> {
                    showResult(result.data)
                }
                else -> {}
            }
        })
        // Called after the observer is registered so that the first page's result is delivered to
        // it.
        loadFirstPage()
    }

    override fun initData() {
        super.initData()
        // A missing argument bundle or key both give an empty user id.
        userId = arguments?.getString("userId", "")?:""
    }

    override fun initView() {
        super.initView()
        adapter = ArticleListAdapter(requireContext(), articles)
        adapter.pageName = "md_user_follow"
        // Copies the user id at this moment, so it must already have been read from the arguments
        // by then.
        adapter.userId = userId
        adapter.type = ArticleListAdapter.topicType

        // RecyclerView设置
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(SpaceItemDecoration())
        binding.recyclerView.adapter = adapter
        observeData()
    }

    override fun setListener() {
        super.setListener()
        // Refresh Layout设置
        binding.smartRefreshLayout.setOnRefreshListener(this::onRefresh)
        binding.smartRefreshLayout.setOnLoadMoreListener(this::onLoadMore)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TopicOrSubjectListBinding {
        return TopicOrSubjectListBinding.inflate(inflater, container, false)
    }
}
