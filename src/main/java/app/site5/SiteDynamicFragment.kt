/*
 * Shows a paged list of site dynamics for one hospital and module. The data comes from the
 * LiveData in SiteDynamicViewModel. setViewData sets up the recycler and reads the fragment
 * arguments, then setOpenApi subscribes and requests page 1. Pull-to-refresh resets to page 1;
 * load-more increments page and then fetches. Each result goes through handleResult into showData,
 * which replaces or appends to dataList and steps page back if a later page fails.
 */
package app.site5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.dynamics.ISiteDynamic
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicListBean
import com.zensavik.dia.ui.widget.base.BaseViewFragment
import ui.recycler.DisplayUtils
import app.res4.LastItemSpacingDecoration
import adapter.SiteDynamicAdapter
import app.site4.FragmentSiteDynamicInHospitalBinding
import app.site3.SiteDynamicViewModel

class SiteDynamicFragment : BaseViewFragment() {

    /**
     * Filled from the fragment arguments in setViewData, falling back to an empty string when a
     * key is missing; every fetch sends both values.
     */
    private var module: String = ""
    private var hospitalId: String = ""

    /**
     * Mutated in place and handed to the adapter in setViewData; showData notifies the adapter
     * after each change.
     */
    private val dataList = arrayListOf<ISiteDynamic>()
    private val viewModel by viewModels<SiteDynamicViewModel>()
    private lateinit var adapter: SiteDynamicAdapter
    /**
     * Page number of the latest request, starting at 1.
     */
    private var page = 1

    private var _binding: FragmentSiteDynamicInHospitalBinding? = null
    /**
     * Throws if read before inflateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private fun setOpenApi() {
        // Registers the observer before asking for the first page, so that page's result is
        // delivered to handleResult.
        viewModel.dynamicListResult.observe(this, ::handleResult)
        firstTime()
    }

    /**
     * Null results and statuses other than ERROR and SUCCESS, such as loading, change nothing;
     * ERROR reaches showData as a null list.
     */
    private fun handleResult(result: LoadDataResult<List<SiteDynamicListBean>>?) {
        if (result != null) {
            when (result.status) {
                LoadDataStatus.ERROR -> showData(null)
                LoadDataStatus.SUCCESS -> showData(result.data)
                else -> {}
            }
        }
    }

    private fun firstTime() {
        page = 1
        viewModel.fetchDynamicList(hospitalId, module, page)
    }


    private fun emptyData() {
        binding.emptyView.showEmptyView(dataList.isEmpty())
    }

    /**
     * Page 1 replaces the list, a non-empty later page appends, and an empty later page ends
     * paging; on failure during load-more, say on page 3, page drops back to 2 so the next
     * load-more requests 3 again.
     */
    private fun showData(list: List<SiteDynamicListBean>?) {
        if (list != null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                dataList.clear()
                dataList.addAll(list)
            } else {
                if (list.isNotEmpty()) {
                    dataList.addAll(list)
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        } else if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            // Undoes the increment made by the load-more listener, since that page never arrived.
            page--
            binding.refreshLayout.finishLoadMore()
        }
        emptyData()
    }

    companion object {
        /**
         * Stores the values under the "module" and "hospitalId" keys, which setViewData reads
         * back.
         */
        fun newInstance(
            module: String,
            hospitalId: String
        ): SiteDynamicFragment {
            val bundle = Bundle()
            bundle.putString("module", module)
            bundle.putString("hospitalId", hospitalId)
            val fragment = SiteDynamicFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateView(inflater: LayoutInflater, group: ViewGroup?): View {
        _binding = FragmentSiteDynamicInHospitalBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { firstTime() }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is raised before the request; showData lowers it again if the request
            // fails.
            page++
            viewModel.fetchDynamicList(hospitalId, module, page)
        }
    }

    override fun setViewData() {
        super.setViewData()
        binding.recyclerView.layoutManager =
            androidx.recyclerview.widget.LinearLayoutManager(
                mContext,
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
        // 15dp converted to pixels and used for all four sides of the decoration.
        val space = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(space, space, space, space))
        adapter = SiteDynamicAdapter(mContext, dataList)
        binding.recyclerView.adapter = adapter
        // Read after the adapter is set and before setOpenApi, so the first fetch already uses
        // these values.
        module = arguments?.getString("module", "") ?: ""
        hospitalId = arguments?.getString("hospitalId", "") ?: ""
        setOpenApi()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
