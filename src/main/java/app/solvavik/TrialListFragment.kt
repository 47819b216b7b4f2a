/*
 * Shows a paged list of trials filtered by a list type read from the fragment arguments.
 * Pull-to-refresh and load-more both ask the view model for a page, and every answer comes back
 * through the observed trialsResult. When a result arrives, the current page value decides whether
 * showResult replaces or appends items, so page must still match the request that produced it.
 * observeData registers the observer before it starts the first load, so the first result is not
 * missed.
 */
package app.solvavik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.trial.binding.FragmentTrialListInSiteBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.FavoriteTrialViewModel
import adapter.FavoriteTrialAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TrialListFragment : BaseFragment<FragmentTrialListInSiteBinding>() {

    private val viewModel : FavoriteTrialViewModel by viewModels()
    private lateinit var adapter : FavoriteTrialAdapter

    /**
     * Page of the latest request, starting at 1; every refresh sets it back to 1 and a failed
     * later page decrements it.
     */
    private var page = 1
    /**
     * Stays empty when the argument is missing; it is sent with every load and given to the
     * adapter.
     */
    private var listType : String = ""
    /**
     * Handed to the adapter at creation and only changed inside showResult, which then notifies
     * the adapter.
     */
    private val items : ArrayList<ITrial> = ArrayList()

    private fun loadFirstPage() {
        page = 1
        viewModel.loadTrials(page, listType)
    }

    private fun onRefresh(refresh : RefreshLayout) {
        loadFirstPage()
    }

    private fun onLoadMore(refresh : RefreshLayout) {
        // The page number advances before the result arrives. A failed later page rolls it back.
        page++
        viewModel.loadTrials(page, listType)
    }

    // The first page replaces the list, later pages are appended.
    private fun showResult(list: List<SolvaVikListBean>?) {
        if(page == 1) {
            binding.refreshLayout.finishRefresh()
            items.clear()
            list?.let {
                items.addAll(it)
            }
        } else {
            // An empty later page leaves the items that are already shown unchanged.
            if(list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                items.addAll(list)
            }
        }
        // The empty view follows the whole list, so it appears only when nothing is shown, not
        // when a later page comes back empty.
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(items.isEmpty())
    }

    private fun observeData() {
        viewModel.trialsResult.observe(this, Observer {
            // Statuses other than ERROR and SUCCESS are ignored here.
            when(it.status) {
                LoadDataStatus.ERROR -> {
                    // For example, if page 3 fails, page drops to 2, so the next load-more asks
                    // for 3 again; finishLoadMore stops the spinner without marking the end of
                    // data.
                    if (page > 1) {
                        page--
                        binding.refreshLayout.finishLoadMore()
                    } else {
                        // A failed first page clears the list and shows the empty view.
                        showResult(null)
                    }
                }
                LoadDataStatus.SUCCESS -> {
                    showResult(it.data)
                }
                else -> {
                }
            }
        })
        loadFirstPage()
    }

    override fun initData() {
        super.initData()
        // listType must be set before initView passes it to the adapter.
        listType = arguments?.getString("listType", "") ?: ""
    }


    override fun initView() {
        super.initView()
        binding.trialList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is created here, so showResult must not run before initView.
        adapter = FavoriteTrialAdapter(requireContext(), items)
        adapter.setListType(listType)
        binding.trialList.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { refresh -> onRefresh(refresh) }
        binding.refreshLayout.setOnLoadMoreListener { refresh -> onLoadMore(refresh) }
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTrialListInSiteBinding {
        return FragmentTrialListInSiteBinding.inflate(inflater, container, false)
    }
}
