/*
 * Shows a paged, pull-to-refresh list of exchange records loaded through ExchangeRecordViewModel.
 * The fragment owns page and dataList. Refresh and resume set page back to 1, load-more raises it,
 * and both then call viewModel.loadPage. Results come back on the records() LiveData observed in
 * setViewData. handleResult replaces or appends dataList, ends the matching refresh or load-more
 * state, notifies the adapter and toggles the empty view.
 */
package exchangerecord

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ralnonia.FragmentRalnoNiaExchangeRecordBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.v3900.RalnoNiaExchangeRecordListBean
import com.zensavik.dia.common.bean.v3900.RalnoNiaExchangeRecordListWrapperBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import exchangemodel.ExchangeRecordViewModel
import ui.recycler.DisplayUtils

class ExchangeRecordFragment : BaseFragment<FragmentRalnoNiaExchangeRecordBinding>() {

    /**
     * Gives each row 15dp of space on the left, right and top. Only the last row gets a 30dp
     * bottom margin; the others get none, because the next row's top space already separates them.
     */
    private class SpacingItemDecoration() : RecyclerView.ItemDecoration() {
        private val space = DisplayUtils.dpToPx(15f)
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            outRect.left = space
            outRect.right = space
            outRect.top = space
            val itemConut = parent.adapter?.itemCount
            if (itemConut != null && parent.getChildAdapterPosition(view) == itemConut - 1) {
                outRect.bottom = space * 2
            } else {
                outRect.bottom = 0
            }
        }
    }

    private val viewModel by viewModels<ExchangeRecordViewModel>()

    private lateinit var adapter: ExchangeRecordAdapter

    private var page = 1
    /**
     * This is the same list instance handed to the adapter in initView, and only handleResult
     * changes it.
     */
    private val dataList = mutableListOf<RalnoNiaExchangeRecordListBean>()

    /**
     * Reloads page 1 every time the fragment resumes, so pages appended by load-more are dropped
     * on return.
     */
    override fun onResume() {
        super.onResume()
        reloadFirstPage()
    }

    override fun initView() {
        super.initView()

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(SpacingItemDecoration())

        adapter = ExchangeRecordAdapter(requireContext(), dataList)
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // Raised before the request so handleResult sees the page being loaded; observeResult
            // rolls it back if the load fails.
            page++
            viewModel.loadPage(page)
        }
    }

    private fun reloadFirstPage() {
        page = 1
        viewModel.loadPage(page)
    }

    private fun refreshEmptyState() {
        binding.emptyLayout.showEmptyView(dataList.isEmpty())
    }

    private fun handleResult(bean: RalnoNiaExchangeRecordListWrapperBean?) {
        val pageData = bean?.pageData
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            dataList.clear()
            if (!pageData.isNullOrEmpty()) {
                dataList.addAll(pageData)
            }
        } else {
            if (!pageData.isNullOrEmpty()) {
                dataList.addAll(pageData)
                binding.refreshLayout.finishLoadMore()
            } else {
                // An empty later page is treated as the end of the data, not as an error.
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()

        refreshEmptyState()
    }

    private fun observeResult() {
        viewModel.records().observe(this) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> handleResult(it.data)
                // A failed load-more undoes the increment. If page 3 fails, page returns to 2 and
                // the next load-more asks for 3 again.
                LoadDataStatus.ERROR -> if (page > 1) {
                    page--
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // A failed first page is handled like an empty one: the refresh finishes, the
                    // list is cleared and the empty view shows.
                    handleResult(null)
                }
                else -> {

                }
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeResult()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRalnoNiaExchangeRecordBinding {
        return FragmentRalnoNiaExchangeRecordBinding.inflate(inflater, container, false)
    }
}
