/*
 * Shows a paged list of SiteDynamicListBean items with pull-to-refresh and load-more. pageIndex is
 * shared state: the listeners change it before calling viewModel.fetchDynamicById, and the result
 * handler reads it to decide whether to replace or append. The base class order matters.
 * inflateView creates the binding, initView builds the adapter that setListener then uses, and
 * setViewData starts observing and requests page 1. listData is the same list object the adapter
 * holds, so changing it and calling notifyDataSetChanged updates the screen.
 */
package app.site5

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.SiteDynamicAdapter
import app.res4.LastItemSpacingDecoration
import app.router3.RouterJumpUtils
import app.site3.SiteDynamicViewModel
import app.site4.FragmentSiteDynamicBinding
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicListBean
import com.zensavik.dia.ui.widget.base.BaseViewFragment
import ui.recycler.DisplayUtils

class SiteDynamicListFragment : BaseViewFragment() {
    companion object Factory {
        fun newInstance(): SiteDynamicListFragment {
            val args = Bundle()
            val fragment = SiteDynamicListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var _binding: FragmentSiteDynamicBinding? = null
    /**
     * Throws if used before inflateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val viewModel: SiteDynamicViewModel by viewModels()
    private var pageIndex: Int = 1;
    /**
     * Never reassigned, because the adapter keeps this exact instance.
     */
    private val listData: ArrayList<SiteDynamicListBean> = arrayListOf()
    private lateinit var adapter: SiteDynamicAdapter

    /**
     * A null state and any status other than ERROR or SUCCESS are ignored.
     */
    private fun handleObserverResult(state: LoadDataResult<*>?) {
        if (state != null) {
            when (state.status) {
                LoadDataStatus.ERROR -> {
                    loadResultListData(null)
                }

                LoadDataStatus.SUCCESS -> {
                    // A SUCCESS with null data goes down the same path as an error.
                    loadResultListData(state.data as List<SiteDynamicListBean>?)
                }

                else -> {
                    //do nothing
                }
            }
        }
    }

    private fun loadResultListData(beanList: List<SiteDynamicListBean>?) {
        if(beanList != null) {
            // Page 1 replaces the list, so an empty first page clears it and the empty view
            // appears.
            if(pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
                listData.clear()
                listData.addAll(beanList)
            }
            else {
                if(beanList.isNotEmpty()) {
                    listData.addAll(beanList)
                    binding.refreshLayout.finishLoadMore()
                }
                else {
                    // The empty page still leaves pageIndex raised, for example at 3 after page 3
                    // came back empty.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        }
        else {
            // On failure the current list is kept and only the matching indicator is stopped.
            // A failed later page lowers pageIndex, so the next load-more asks for it again.
            if(pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
            }
            else {
                binding.refreshLayout.finishLoadMore()
                pageIndex -= 1
            }
        }
        showEmptyView()
    }

    private fun initObserver() {
        // Bound to the view's lifecycle, so updates stop once the view is destroyed and a new
        // observer is added with each new view.
        viewModel.dynamicListResult.observe(viewLifecycleOwner){
            handleObserverResult(it)
        }
        onRefresh()
    }

    private fun onRefresh() {
        // Resetting to 1 before the request makes the result replace the list rather than append
        // to it.
        pageIndex = 1
        viewModel.fetchDynamicById(pageIndex)
    }

    private fun showEmptyView() {
        binding.emptyView.showEmptyView(listData.isEmpty())
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): View {
        _binding = FragmentSiteDynamicBinding.inflate(inflater, container, false)
        val root: View = binding.root
        return root
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        // 15dp is converted to pixels and used for all four sides.
        val spacing = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(
                spacing,
                spacing,
                spacing,
                spacing
            )
        )
        adapter = SiteDynamicAdapter(mContext, listData)
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()

        //刷新
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }

        //加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request. If page 3 fails, the handler lowers it back to 2.
            pageIndex += 1
            viewModel.fetchDynamicById(pageIndex)
        }

        // The clicked item's id is sent as a string to RouterJumpUtils.openRoute under the
        // "md_hospital_detail" route key.
        adapter.setOnItemClickListener { id->
            //module:根据业务进行路由+参数
            RouterJumpUtils.openRoute(mContext,
                "md_hospital_detail",
                id.toString(),"")

        }
    }

    override fun setViewData() {
        super.setViewData()
        initObserver()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not kept alive.
        _binding = null
    }
}
