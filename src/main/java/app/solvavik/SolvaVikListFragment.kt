/*
 * Lists the trials of one hospital, filtered by a TrialStatus, in a paged RecyclerView that
 * SolvaVikViewModel supplies. newInstance stores hospitalId and the status code in the arguments,
 * initData reads them back, and loadData sends both with the current page on every request.
 * Refresh and load-more change the page counter. The observer that setViewData registers passes
 * each result to updateTrialData, which replaces the list on page 1 and appends on later pages.
 * The first page is requested as soon as that observer is registered.
 */
package app.solvavik

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res4.LastItemSpacingDecoration
import app.trial.binding.FragmentTrialListInSiteBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.trial.ITrial
import com.zensavik.dia.common.bean.site.trial.SolvaVikListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.SolvaVikViewModel
import adapter.SiteTrialAdapter
import status.TrialStatus
import ui.recycler.DisplayUtils

class SolvaVikListFragment : BaseFragment<FragmentTrialListInSiteBinding>() {
    private var page: Int = 1
    /**
     * Set from the arguments in initData; it stays empty only until then.
     */
    private var hospitalId: String = ""
    private var status: TrialStatus = TrialStatus.ALL
    private lateinit var adapter: SiteTrialAdapter
    private val trialData = ArrayList<ITrial>()
    private val viewModel: SolvaVikViewModel by viewModels()

    companion object {
        // status is the raw TrialStatus code, and initData turns it back into the enum.
        fun newInstance(hospitalId: String, status: Int): SolvaVikListFragment {
            return SolvaVikListFragment().apply {
                arguments = bundleOf(
                    "hospitalId" to hospitalId,
                    "status" to status
                )
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTrialListInSiteBinding {
        return FragmentTrialListInSiteBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // A missing bundle or key falls back to "0" for hospitalId and to the ALL code for status,
        // so a fragment created without newInstance still loads with those values.
        hospitalId = arguments?.getString("hospitalId", "0") ?: "0"
        status = TrialStatus.fromCode(arguments?.getInt("status", TrialStatus.ALL.code) ?: TrialStatus.ALL.code)
    }

    override fun initView() {
        super.initView()
        binding.trialList.layoutManager = LinearLayoutManager(requireContext())
        // 15 dp is converted to pixels and given to the decoration for all four of its spacing
        // values.
        val spacing = DisplayUtils.dpToPx(15f)
        binding.trialList.addItemDecoration(
            LastItemSpacingDecoration(
                spacing, spacing, spacing, spacing
            )
        )
        // The source key is hospitalId, so initData must already have run; if it has not, the
        // adapter keeps the empty default.
        adapter = SiteTrialAdapter(mContext, trialData)
        adapter.setSourceKey(hospitalId)
        adapter.setPageName("site_trial")
        binding.trialList.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; a failed load-more lowers it again.
            ++page
            loadData()
        }
    }

    override fun setViewData() {
        super.setViewData()
        // 观察ViewModel的LiveData
        observeTrials()
    }

    /**
     * 从ViewModel加载试验数据
     */
    private fun loadData() {
        // The enum is sent as its integer code. The page sent here is the one that updateTrialData
        // reads when the response comes back.
        viewModel.loadTrials(hospitalId, page, status = status.code)
    }

    /**
     * 重置并加载第一页数据
     */
    private fun loadFirstPage() {
        // 设置页码为第一页
        page = 1
        // 加载数据
        loadData()
    }

    /**
     * 更新空数据视图的可见性
     */
    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(trialData.isEmpty())
    }

    /**
     * 观察ViewModel的LiveData
     */
    private fun observeTrials() {
        // A null emission is skipped. On ERROR, a failed load-more lowers page, e.g. from 4 back
        // to 3, so the next load-more asks for 4 again. A failed first page goes through
        // updateTrialData(null), which empties the list and shows the empty view.
        viewModel.trialsResult.observe(this) { result ->
            if (result == null) return@observe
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

        // 加载初始数据
        loadFirstPage()
    }

    /**
     * 更新试验数据
     */
    private fun updateTrialData(list: List<SolvaVikListBean>?) {
        // Page 1, whether the first load or a refresh, replaces the list, and a null list from a
        // failed first load leaves it empty.
        if (page == 1) {
            // 处理第一页数据
            binding.refreshLayout.finishRefresh()
            trialData.clear()
            if (list != null) {
                trialData.addAll(list)
            }
        } else {
            // 处理加载更多数据
            if (list != null && list.isNotEmpty()) {
                binding.refreshLayout.finishLoadMore()
                trialData.addAll(list)
            } else {
                // An empty later page keeps the loaded items and stops further load-more.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        // 通知适配器数据已更新
        adapter.notifyDataSetChanged()
        // 更新空数据视图的可见性
        updateEmptyView()
    }
}
