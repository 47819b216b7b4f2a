/*
 * Shows a paged list of trials that match a search key and trial status arriving as the
 * "trial_search" fragment result. Nothing loads until that result arrives or the user refreshes;
 * each arrival stores the new criteria and restarts from the first page. Refresh, load-more and
 * the observed trialsResult share the page counter, and showResult reads it to choose between
 * replacing and appending items. Tapping the empty view opens the search page through
 * FeedbackManager with the current key filled in.
 */
package app.solvavik

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.trial.binding.FragmentTrialListInToolsBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.FavoriteTrialViewModel
import adapter.FavoriteTrialAdapter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import feedback.FeedbackManager

class TrialListInToolsFragment : BaseFragment<FragmentTrialListInToolsBinding>() {

    private val viewModel : FavoriteTrialViewModel by viewModels()
    private lateinit var adapter : FavoriteTrialAdapter

    /**
     * Page of the latest request, starting at 1; reset by refreshes and new criteria, decremented
     * when a later page fails.
     */
    private var page = 1
    /**
     * searchKey and trialStatus stay empty and 0 until a search result arrives; both are sent with
     * every load.
     */
    private var searchKey : String = ""
    private var trialStatus = 0
    /**
     * Handed to the adapter at creation and only changed inside showResult, which then notifies
     * the adapter.
     */
    private val items : ArrayList<ITrial> = ArrayList()

    private fun openSearchPage() {
        // Passes the current searchKey so the search page opens with it. If getFeedbackService() returns
        // null, nothing opens.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(requireContext(), "search_trial", "", "", searchKey)
    }

    private fun loadFirstPage() {
        page = 1
        viewModel.loadSearchTrials(page, searchKey, trialStatus)
    }

    private fun onRefresh(refresh : RefreshLayout) {
        loadFirstPage()
    }

    private fun onLoadMore(refresh : RefreshLayout) {
        // The page number advances before the result arrives. A failed later page rolls it back.
        page++
        viewModel.loadSearchTrials(page, searchKey, trialStatus)
    }

    private fun onEmptyLayoutClick(view: View, position: Int) {
        openSearchPage()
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
        adapter.notifyDataSetChanged()
        // The empty view follows the whole list, so an empty later page does not bring it up while
        // earlier items remain.
        binding.emptyLayout.showEmptyView(items.isEmpty())
    }

    private fun observeData() {
        // Unlike a refresh, registering the observer does not start a load.
        viewModel.trialsResult.observe(this, Observer {
            // Statuses other than ERROR and SUCCESS are ignored here.
            when(it.status) {
                LoadDataStatus.ERROR -> {
                    // For example, if page 3 fails, page drops back to 2, so the next load-more
                    // requests page 3 again; finishLoadMore ends the spinner without marking the
                    // end of data.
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
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTrialListInToolsBinding {
        return FragmentTrialListInToolsBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Search criteria arrive as a fragment result and restart loading from the first page.
        setFragmentResultListener("trial_search") { requestKey, bundle ->
            if (TextUtils.equals("trial_search", requestKey)) {
                searchKey = bundle.getString("searchKey", "") ?: ""
                trialStatus = bundle.getInt("trialStatus", 0)
                YLogger.i("$logTag:searchKey:${searchKey},trialStatus:${trialStatus}")
                // Because page is reset to 1, the result that follows replaces whatever list was
                // shown before.
                loadFirstPage()
            }
        }
    }


    override fun initView() {
        super.initView()
        binding.trialList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter is created here, so showResult must not run before initView.
        adapter = FavoriteTrialAdapter(requireContext(), items)
        // The list type is always the constant here, not a value from the arguments.
        adapter.setListType(KEY_SEARCH_TRIAL_FRAGMENT)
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
        // The view and position from the click are not used; any tap on the empty layout opens the
        // search page.
        binding.emptyLayout.setOnEmptyLayoutClickListener { view, position -> onEmptyLayoutClick(view, position) }
    }

    companion object {
        /**
         * Also the key passed to startFeedback in openSearchPage, where it is written as a
         * literal.
         */
        const val KEY_SEARCH_TRIAL_FRAGMENT : String = "search_trial"
    }
}
