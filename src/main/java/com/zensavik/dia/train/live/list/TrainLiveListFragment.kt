/*
 * Shows a paged, pull-to-refresh list of live training streams and keeps single rows current after
 * booking, cancelling or visiting a detail page. Page loads go through the activity-scoped list
 * view model, whose listResult feeds updateTrainLiveStreamingList to replace or append rows.
 * Single-row changes start with a click that records selectedLiveStreamingId. The appointment
 * result, the cancel dialog's fragment result and the detail reload on resume then all meet in
 * updateTrainLiveStreamingSuccess, which swaps or drops that row and clears the id. The adapter
 * shares the trainLiveList instance, so each change becomes visible only after
 * notifyDataSetChanged.
 */
package com.zensavik.dia.train.live.list

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import databinding.TrainLiveStreamingCourseBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.TrainLiveStreamingInfoBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import app.train.viewmodel.LiveStreamInfoViewModel
import app.train.viewmodel.LiveStreamListViewModel
import train.appointment.TrainLiveStreamingCancelDialog
import app.res4.LastItemSpacingDecoration
import app.res4.LoadingOverlay
import ui.recycler.DisplayUtils
import app.router3.RouterJumpUtils

class TrainLiveListFragment : BaseFragment<TrainLiveStreamingCourseBinding>() {

    /**
     * Scoped to the host activity, while the appointment view model below belongs to this fragment
     * alone.
     */
    private val listViewModel: LiveStreamListViewModel by activityViewModels()
    private val appointmentViewModel: LiveStreamInfoViewModel by viewModels()
    private var loadingDialog: LoadingOverlay? = null
    /**
     * Passed by reference to the adapter, so it is mutated in place and never reassigned.
     */
    private val trainLiveList = arrayListOf<TrainLiveStreamingInfoBean>()
    private lateinit var adapter: TrainLiveStreamListAdapter
    /**
     * Page of the latest list request; 1 means a full refresh, and a failed load-more steps it
     * back down.
     */
    private var page = 1

    // Id of the item last clicked; -1 when nothing is pending a refresh.
    private var selectedLiveStreamingId = -1

    companion object {
        fun createInstance(): TrainLiveListFragment = TrainLiveListFragment().apply { arguments = Bundle() }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainLiveStreamingCourseBinding =
        TrainLiveStreamingCourseBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        // Returning from a detail page: reload the item that was opened.
        if (selectedLiveStreamingId != -1 && trainLiveList.isNotEmpty()) {
            reloadSelectedTrainLiveStreamingDetail()
        }
    }

    override fun initView() {
        super.initView()
        binding.rvLiveList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Converted once from 15dp and used for all four sides of the item spacing.
        val itemPad = DisplayUtils.dpToPx(15f)
        binding.rvLiveList.addItemDecoration(
            LastItemSpacingDecoration(itemPad, itemPad, itemPad, itemPad),
        )
        // setListener registers the click listener on this lateinit adapter, so it needs the
        // adapter created here first.
        adapter = TrainLiveStreamListAdapter(requireContext(), trainLiveList)
        binding.rvLiveList.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            refreshTrainLiveStreamingList()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreTrainLiveStreamingList()
        }
        // The action string separates the appointment button from a plain row tap; the id is
        // recorded before either so a later result can find its row.
        adapter.setOnItemClickListener { position, action ->
            if (!isPositionInBounds(position)) return@setOnItemClickListener
            val bean = trainLiveList[position]
            selectedLiveStreamingId = bean.trainLiveStreamingId
            if (TextUtils.equals(action, TrainLiveStreamListAdapter.appointmentKey)) {
                // An already-booked stream opens the cancel dialog, whose outcome comes back
                // through the fragment result listener; otherwise a booking is submitted.
                if (bean.isAppointmentTrainLiveStreaming()) {
                    TrainLiveStreamingCancelDialog.show(
                        requireActivity(),
                        bean,
                    )
                } else {
                    appointmentViewModel.submit(bean)
                }
            } else {
                // A row tap closes any open cancel dialog before routing to the detail page;
                // onResume then reloads this id on return.
                TrainLiveStreamingCancelDialog.dismissIfShowing(requireActivity())
                RouterJumpUtils.openRoute(
                    mContext,
                    "md_live_detail",
                    bean.trainLiveStreamingIdStr,
                    "",
                    RouterJumpUtils.buildRouterJson(
                        "md_live_list",
                        "",
                        "",
                    ),
                )
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeTrainLiveStreamingList()
        observeAppointmentState()
        observeTrainLiveStreamingDetailResult()
    }

    private fun indexOfLiveStreaming(liveStreamingId: Int): Int =
        trainLiveList.indexOfFirst { it.trainLiveStreamingId == liveStreamingId }

    /**
     * Rejects stale click positions: with 3 rows, positions 0 to 2 pass, while -1 and 3 fail.
     */
    private fun isPositionInBounds(position: Int): Boolean {
        if (trainLiveList.isEmpty()) return false
        if (position < 0) return false
        if (position >= trainLiveList.size) return false
        return true
    }

    private fun observeAppointmentState() {
        appointmentViewModel.result.observe(this) { state ->
            if (state == null) return@observe
            when (state.status) {
                LoadDataStatus.LOADING -> showLoadingDialog()
                LoadDataStatus.ERROR -> {
                    dismissLoadingDialog()
                    if (state.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(requireActivity(), state.msg)
                    }
                }

                // The loading overlay is hidden on both ERROR and SUCCESS, and the success toast
                // text comes from the returned bean.
                LoadDataStatus.SUCCESS -> {
                    dismissLoadingDialog()
                    val bean = state.data
                    ToastUtils.showCenterToast(requireActivity(), bean.bookToastMsg)
                    updateTrainLiveStreamingSuccess(bean,)
                }

                else -> Unit
            }
        }

        // A missing or wrongly typed bean in the result becomes null, so the update falls back to
        // the selected id and only redraws the list.
        setFragmentResultListener(
            "TrainLiveStreamingCancelAppointmentDialogFragment",
        ) { requestKey, result ->
            if (requestKey != "TrainLiveStreamingCancelAppointmentDialogFragment") {
                return@setFragmentResultListener
            }
            val bean =
                result.getSerializable("TrainLiveStreamingInfoBean") as? TrainLiveStreamingInfoBean
            updateTrainLiveStreamingSuccess(bean,)
        }
    }

    private fun observeTrainLiveStreamingDetailResult() {
        listViewModel.infoResult.observe(this) { state ->
            if (state == null) return@observe
            when (state.status) {
                LoadDataStatus.SUCCESS -> {
                    // A success without data returns early and leaves selectedLiveStreamingId set.
                    val detailBean = state.data ?: return@observe
                    updateTrainLiveStreamingSuccess(detailBean,)
                }

                else -> Unit
            }
        }
    }

    private fun observeTrainLiveStreamingList() {
        listViewModel.listResult.observe(this) { state ->
            if (state == null) return@observe
            when (state.status) {
                LoadDataStatus.SUCCESS -> updateTrainLiveStreamingList(state.data)
                LoadDataStatus.ERROR -> updateTrainLiveStreamingList(null)
                else -> Unit
            }
        }
        // Requests the first page once the observer is in place.
        refreshTrainLiveStreamingList()
    }

    private fun reloadSelectedTrainLiveStreamingDetail() {
        listViewModel.loadById(selectedLiveStreamingId)
    }

    private fun dismissLoadingDialog() {
        // Does nothing if the overlay was never created.
        loadingDialog?.hideOverlay()
    }

    private fun refreshTrainLiveStreamingList() {
        page = 1
        listViewModel.loadList(page)
    }

    private fun onLoadMoreTrainLiveStreamingList() {
        // For example, page 2 becomes 3 before the request; a failed or empty result decides
        // whether it stays there.
        page += 1
        listViewModel.loadList(page)
    }

    private fun updateEmptyView() {
        binding.yysHomeEmptyView.showEmptyView(trainLiveList.isEmpty())
    }

    private fun showLoadingDialog() {
        // Created on first use and reused for later loading states.
        if (loadingDialog == null) {
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.showInFragment(this)
    }

    // Replaces or removes the changed item; a null bean only refreshs the list.
    private fun updateTrainLiveStreamingSuccess(
        bean: TrainLiveStreamingInfoBean?,
    ) {
        // With bean null and selectedLiveStreamingId 7, row 7 is found but left unchanged and only
        // redrawn. An id not in the list, such as -1, changes nothing. The selection is cleared in
        // every case.
        val targetId = bean?.trainLiveStreamingId ?: selectedLiveStreamingId
        val targetIndex = indexOfLiveStreaming(targetId)
        if (targetIndex != -1) {
            bean?.let {
                // A bean flagged isDelete removes its row instead of replacing it.
                if (it.isDelete) {
                    trainLiveList.removeAt(targetIndex)
                } else {
                    trainLiveList[targetIndex] = it
                }
            }
            adapter.notifyDataSetChanged()
        }
        selectedLiveStreamingId = -1
    }

    private fun updateTrainLiveStreamingList(
        list: List<TrainLiveStreamingInfoBean>?,
    ) {
        // A failed load keeps the current items and stops the spinner that matches the
        // request: refresh for page 1, load-more otherwise, stepping page back so it is retried.
        if (list == null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
                page -= 1
            }
            updateEmptyView()
            return
        }
        // Page 1 replaces the whole list and may leave it empty.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            trainLiveList.clear()
            if (list.isNotEmpty()) {
                trainLiveList.addAll(list)
            }
        } else {
            // Later pages append. An empty page ends paging with no more data and leaves page at
            // its raised value.
            if (list.isNotEmpty()) {
                trainLiveList.addAll(list)
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
        // Runs after every successful load, so the empty view follows the list size.
        updateEmptyView()
    }
}
