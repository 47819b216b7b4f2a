/*
 * Shows one category of balance records in a paged list with pull-to-refresh and load-more. The
 * category comes from the "type" argument written by newInstance and resolved in initData.
 * setListener observes the view model's balanceList results and requests the first page, and
 * showList merges each page into balanceList, which the adapter built in setViewData also reads.
 * pageIndex is the shared state: refresh resets it to 1, load-more increments it, and the result
 * handling reads it to choose between replacing and appending. An EventBus event tagged
 * "put_forward_success" forces a refresh.
 */
package com.zensavik.dia.user.balance

import adapter.BalanceListAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.mine.BalanceListBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding.FragmentBalanceListBinding
import dialog.TipsDialog
import repository.BalanceType
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import viewmodel.WithdrawalViewModel

/**
 * 我的账户—账户明细列表
 */
class BalanceListFragment : BaseFragment<FragmentBalanceListBinding>() {

    /**
     * 1-based number of the most recently requested page; while it is 1, results replace the list
     * instead of being appended.
     */
    private var pageIndex = 1
    private val viewModel: WithdrawalViewModel by viewModels()


    private lateinit var balanceAdapter: BalanceListAdapter
    /**
     * The adapter reads this same list, so it is changed in place and the adapter is then
     * notified.
     */
    private val balanceList = arrayListOf<BalanceListBean>()
    private var listType: BalanceType = BalanceType.All


    companion object {
        fun newInstance(type: BalanceType) =
            BalanceListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type.value)
                }
            }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentBalanceListBinding =
        FragmentBalanceListBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
        val type = arguments?.getInt("type", 0) ?: 0
        // A stored value that matches no BalanceType value falls back to All.
        listType = BalanceType.values().firstOrNull { it.value == type } ?: BalanceType.All
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(event: MessageEvent<*>?) {
        event ?: return
        if (event.tag == "put_forward_success") {
            /**
             * 提现成功，刷新列表
             */
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The fragment registers in onStart and unregisters only here, so events that arrive while
        // it is stopped are still handled; the isRegistered checks keep repeated onStart calls
        // from registering twice.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun setListener() {
        super.setListener()
        viewModel.balanceList.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    // After a failed later page the counter is rolled back so the next load-more
                    // asks for the same page again. For example, if page 3 fails, pageIndex
                    // returns to 2 and the next pull requests 3.
                    if (pageIndex == 1) {
                        binding.refreshLayout.finishRefresh()
                    } else {
                        pageIndex--
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                LoadDataStatus.SUCCESS -> {
                    showList(result.data)
                }
                else -> {}
            }
        }
        binding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
        binding.refreshLayout.setOnRefreshListener { refreshList() }
        // Requests the first page as soon as the observer and the refresh-layout listeners are in
        // place.
        pageIndex = 1
        viewModel.loadBalanceList(pageIndex, listType)
    }

    override fun setViewData() {
        super.setViewData()
        balanceAdapter = BalanceListAdapter(requireContext(), balanceList)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = balanceAdapter
        balanceAdapter.setClickListener { position, clickType ->
            when (clickType) {
                "tips" -> {
                    // position indexes balanceList directly, so adapter positions must match the
                    // list order.
                    TipsDialog.create(mContext, balanceList[position].tipDetail).show()
                }
            }
        }
        when (listType) {
            BalanceType.Ing -> {
                binding.emptyView.setEmptyText("暂无收入记录")
            }
            BalanceType.Out -> {
                binding.emptyView.setEmptyText("暂无支出记录")
            }
            else -> {
                binding.emptyView.setEmptyText("空空如也，参与抢单可以获取收益哦~")
            }
        }
    }


    /**
     * 更新空视图
     */
    private fun updateEmptyView() {
        binding.emptyView.showEmptyView(balanceList.isEmpty())
    }

    /**
     * 加载下一页数据
     */
    private fun loadNextPage() {
        pageIndex++
        viewModel.loadBalanceList(pageIndex, listType)
    }

    /**
     * 刷新数据
     */
    private fun refreshList() {
        pageIndex = 1
        viewModel.loadBalanceList(pageIndex, listType)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showList(list: List<BalanceListBean>?) {
        // Page 1 clears the list first; a null result leaves it empty and shows the empty view.
        if (pageIndex == 1) {
            balanceList.clear()
            binding.refreshLayout.finishRefresh()
            list?.let { balanceList.addAll(it) }
        } else {
            // An empty or null later page ends load-more and leaves pageIndex at the requested
            // page.
            if (list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                balanceList.addAll(list)
            }
        }
        updateEmptyView()
        // showList needs setViewData to have run first, since balanceAdapter is lateinit.
        balanceAdapter.notifyDataSetChanged()
    }
}
