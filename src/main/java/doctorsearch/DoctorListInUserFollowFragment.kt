/*
 * Shows a paged list of doctors for the user id passed in the fragment arguments, loaded through
 * `viewModel.loadDoctors(page, userId)`. `setViewData` subscribes to `doctorList` and then
 * requests page 1. Pull-to-refresh restarts at page 1, and load-more raises `page` before asking
 * for the next page. Successful results go to `renderDoctors`, and failures roll `page` back.
 * `doctors` is the list handed to the adapter, so it is changed in place and then
 * `notifyDataSetChanged` is called. `userId` must be read in `initData` before `initView` passes
 * it to the adapter.
 */
package doctorsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import databinding.FollowDoctorFragmentBinding
import app.res4.LastItemSpacingDecoration
import ui.recycler.DisplayUtils
import doctoradapter.DoctorListAdapter
import doctor.viewmodel.SiteDoctorListViewModel

class DoctorListInUserFollowFragment : BaseFragment<FollowDoctorFragmentBinding>() {
    private val viewModel by viewModels<SiteDoctorListViewModel>()
    private lateinit var adapter: DoctorListAdapter
    /**
     * The 1-based page of the request in flight. The `page == 1` checks in rendering and error
     * handling use it to decide between replacing and appending.
     */
    private var page = 1
    private var userId: String = ""
    /**
     * Passed to the adapter in `initView` and changed in place by `renderDoctors`, so every change
     * must be followed by a notify call.
     */
    private val doctors = arrayListOf<IDoctor>()

    /**
     * 展示用户关注的科研工作者列表
     */
    private fun renderDoctors(list: List<SiteDoctorListBean>?) {
        // Page 1 replaces the whole list, and later pages append to it. A null list on page 1
        // leaves the list empty so the empty view shows.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            doctors.clear()
            if (!list.isNullOrEmpty()) {
                doctors.addAll(list)
            }
        } else {
            // On a later page, an empty or null result adds nothing and takes the
            // `finishLoadMoreWithNoMoreData()` branch.
            if (!list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                doctors.addAll(list)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun reloadFirstPage() {
        // Resetting to 1 before the request makes the answer take the replace branch in
        // `renderDoctors`.
        page = 1
        viewModel.loadDoctors(page, userId)
    }

    private fun updateEmptyView() {
        binding.emptyView.showEmptyView(doctors.isEmpty())
    }

    private fun observeData() {
        // The observer is tied to this fragment's lifecycle. Statuses other than ERROR and SUCCESS
        // are ignored.
        viewModel.doctorList.observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.ERROR -> {
                        // A failed first page ends the refresh and leaves whatever list was there.
                        // The empty view then shows only if that list is empty.
                        if (page == 1) {
                            binding.refreshLayout.finishRefresh()
                            updateEmptyView()
                        } else {
                            // Undoes the increment from load-more, so the next load-more asks for
                            // the same page again. For example, if page 3 fails, `page` goes back
                            // to 2 and the next pull requests 3.
                            page--
                            binding.refreshLayout.finishLoadMore()
                        }
                    }

                    LoadDataStatus.SUCCESS -> {
                        renderDoctors(it.data)
                    }

                    else -> {}
                }
            }
        }

        // The first load starts only after the observer is registered.
        reloadFirstPage()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FollowDoctorFragmentBinding {
        return FollowDoctorFragmentBinding.inflate(inflater, parent, false)
    }

    override fun initData() {
        super.initData()
        // A missing argument or missing arguments bundle both become an empty string.
        userId = arguments?.getString("userId", "") ?: ""
    }

    override fun initView() {
        super.initView()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        // 15 dp, converted to pixels, is used for all four spacing values.
        val space = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(space,space,space,space)
        )
        adapter = DoctorListAdapter(requireContext(), doctors).apply {
            setUserId(userId)
            setSource("md_user_follow")
        }
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()

        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request so the observer sees `page > 1` and
            // appends.
            page++
            viewModel.loadDoctors(page, userId)
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }
}
