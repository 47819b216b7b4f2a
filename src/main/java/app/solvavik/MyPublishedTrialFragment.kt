/*
 * Shows the user's trials for the source "my_pub" in a paged RecyclerView that
 * FavoriteTrialViewModel supplies. Pull-to-refresh and load-more change the shared page counter
 * and call loadData. The one LiveData observer sends each result to updateTrialData, which reads
 * that same counter to choose between replacing the list and appending to it. trialData is the
 * list the adapter was built with, so it is changed in place and the adapter is notified
 * afterwards. The first page is requested from onResume while the list is empty, and the empty
 * view links to trial search.
 */
package app.solvavik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res2.DrawableIds
import app.router3.RouterJumpUtils
import app.trial.binding.FragmentTrialListInUserCollectionBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.FavoriteTrialViewModel
import adapter.FavoriteTrialAdapter

class MyPublishedTrialFragment : BaseFragment<FragmentTrialListInUserCollectionBinding>() {
    private lateinit var adapter: FavoriteTrialAdapter
    /**
     * The 1-based page sent with each request; it is read again when the response arrives, so it
     * must still hold the requested page then.
     */
    private var page: Int = 1
    /**
     * Used as the adapter's source key, sent with every loadTrials call, and put into the router
     * JSON of the empty-state link.
     */
    private var source: String = "my_pub"
    /**
     * The adapter gets this list by reference when it is built, so it must only be cleared and
     * refilled, never replaced.
     */
    private val trialData = ArrayList<ITrial>()
    private val viewModel: FavoriteTrialViewModel by viewModels()

    /**
     * 初始化View
     */
    override fun initView() {
        super.initView()
        binding.trialList.layoutManager = LinearLayoutManager(requireContext()) // 设置布局管理器
        val context = requireContext()
        adapter = FavoriteTrialAdapter(context, trialData) // 初始化适配器
        adapter.setSourceKey(source)
        binding.trialList.adapter = adapter
    }

    /**
     * 设置监听器
     */
    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            // 重置页码
            page = 1
            // 刷新数据
            loadData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // 增加页码
            ++page
            // 加载更多数据
            loadData()
        }
    }

    /**
     * 加载数据
     */
    override fun onResume() {
        super.onResume()
        // Only an empty list starts a fetch, so returning to the screen keeps the pages already
        // loaded; after a failed first page leaves the list empty, each resume tries again.
        if(trialData.isEmpty()){
            loadFirstPage()
        }
    }

    /**
     * 设置View数据
     */
    override fun setViewData() {
        super.setViewData()
        // 观察ViewModel的LiveData
        observeTrials()

        binding.emptyLayout.setEmptyDesc(
            "你还没有收藏任何试验",
            "去查找试验吧~",
            ContextCompat.getDrawable(requireContext(), DrawableIds.btn_quchazhao)
        )

        // Tapping the empty view opens the search_trial route, with router JSON built from source
        // and two empty strings.
        binding.emptyLayout.setOnEmptyLayoutClickListener { _, _ ->
            RouterJumpUtils.openRoute(
                requireContext(),
                "search_trial",
                "",
                "",
                RouterJumpUtils.buildRouterJson(source, "", "")
            )
        }
    }

    /**
     * 观察ViewModel的LiveData
     */
    private fun observeTrials() {
        // An ERROR result is handled by page: a failed load-more undoes the increment, e.g. page 3
        // fails and drops back to 2, so the next load-more asks for 3 again; a failed first page
        // is handled like an empty result. Statuses other than SUCCESS and ERROR are ignored.
        viewModel.trialsResult.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> {
                    // 处理成功加载的数据
                    updateTrialData(result.data)
                }
                LoadDataStatus.ERROR -> {
                    // 处理错误情况
                    if (page > 1) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        updateTrialData(null)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * 重置并加载第一页数据
     */
    private fun loadFirstPage() {
        // 重置页码
        page = 1
        // 重新加载数据
        loadData()
    }

    /**
     * 更新试验数据
     */
    private fun updateTrialData(list: List<SolvaVikListBean>?) {
        // Page 1 replaces the list, and a null result clears it. Later pages only append, and an
        // empty page ends load-more.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            // 清空试验数据列表
            trialData.clear()
            // 更新试验数据列表
            if (list != null) {
                trialData.addAll(list)
            }
        } else {
            // 如果试验数据不为空，则添加到试验数据列表
            if (list != null && list.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
                trialData.addAll(list)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // The whole list is redrawn because page 1 can remove items as well as add them.
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(trialData.isEmpty())
    }

    /**
     * 加载数据
     */
    private fun loadData() {
        // The result does not come back from this call; it arrives later through trialsResult and
        // the observer.
        viewModel.loadTrials(page, source)
    }

    /**
     * 初始化Binding
     */
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrialListInUserCollectionBinding {
        return FragmentTrialListInUserCollectionBinding.inflate(inflater, container, false)
    }
}
