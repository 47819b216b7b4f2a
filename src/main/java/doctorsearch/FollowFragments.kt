/*
 * Shows the researchers the user follows in a paged list inside a dialog fragment, loaded with
 * `viewModel.fetchDoctorById(page)`. `setListener` calls `observeResearchers`, which subscribes to
 * `doctorListResult` and immediately requests page 1. Refresh and load-more listeners are attached
 * in `setViewData`. Successful results go to `renderResearchers`. Errors, and a null data list, go
 * to `onError`, which undoes the page change. `researchers` is handed to the adapter and changed
 * in place, and the empty view offers a jump to the researcher search page.
 */
package doctorsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.doctor.IDoctor
import com.zensavik.dia.common.bean.site.doctor.SiteDoctorListBean
import com.zensavik.dia.ui.widget.base.BaseBindingDialogFragment
import com.lornerel.platform.yysrouter.LorneRelRouterManage
import databinding.FollowResearcherFragmentBinding
import app.res4.LastItemSpacingDecoration
import ui.recycler.DisplayUtils
import doctoradapter.DoctorListAdapter
import app.res.DrawableIds
import app.site3.SiteDoctorViewModel

class FollowFragments : BaseBindingDialogFragment<FollowResearcherFragmentBinding>() {
    private lateinit var adapter: DoctorListAdapter
    private val viewModel by viewModels<SiteDoctorViewModel>()
    private val researchers = arrayListOf<IDoctor>()
    /**
     * The 1-based page of the request in flight. It is raised by load-more, reset by refresh and
     * decremented on failure.
     */
    private var page = 1

    companion object {
        fun newInstance(): FollowFragments {
            // No arguments are put into the bundle, so the fragment depends on no launch
            // parameters.
            val bundle = Bundle()
            return FollowFragments().apply {
                arguments = bundle
            }
        }
    }

    private fun observeResearchers() {
        // Statuses other than ERROR and SUCCESS are dropped, so loading states change nothing on
        // screen.
        viewModel.doctorListResult.observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.ERROR -> {
                        onError(it.msg)
                    }

                    LoadDataStatus.SUCCESS -> {
                        renderResearchers(it.data)
                    }

                    else -> {}
                }
            }
        }

        reloadFirstPage()
    }

    /**
     * 展示用户关注的科研工作者列表
     */
    private fun renderResearchers(list: List<SiteDoctorListBean>?) {
        // A SUCCESS result without data is handled exactly like a failure: the list is unchanged
        // and the page counter is restored.
        if (list == null) {
            onError("")
            return
        }
        // Page 1 replaces the list, and later pages append. An empty later page adds nothing and
        // takes the `finishLoadMoreWithNoMoreData()` branch.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
            researchers.clear()
            if (!list.isNullOrEmpty()) {
                researchers.addAll(list)
            }
        } else {
            if (!list.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMore()
                researchers.addAll(list)
            } else {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    private fun reloadFirstPage() {
        // Reset before the request so the result replaces the list instead of appending to it.
        page = 1
        viewModel.fetchDoctorById(page)
    }

    private fun updateEmptyView() {
        binding.emptyView.showEmptyView(researchers.isEmpty())
    }

    private fun onError(msg: String) {
        // On page 1 the refresh spinner is stopped and the current list is kept.
        if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            // Reverts the load-more increment. For example, if page 4 fails, `page` returns to 3
            // and the next load-more requests 4 again.
            page--
            binding.refreshLayout.finishLoadMore()
        }
        // Runs in both branches, so a failed first load with no prior data shows the empty view.
        updateEmptyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FollowResearcherFragmentBinding {
        return FollowResearcherFragmentBinding.inflate(inflater, parent, false)
    }

    override fun initView() {
        super.initView()
        // Gives the empty view a title, a hint line and a button drawable. Tapping the empty
        // layout is handled in `setViewData`.
        binding.emptyView.setEmptyDesc(
            "你还没有关注任何研究者",
            "去查找研究者吧~",
            ContextCompat.getDrawable(mContext, DrawableIds.btn_quchazhao)
        )

        // A vertical layout in normal order, not reversed.
        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL,false)
        val space = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(space, space, space, space))
        adapter = DoctorListAdapter(mContext, researchers)
        binding.recyclerView.adapter = adapter
    }

    override fun setViewData() {
        super.setViewData()

        binding.refreshLayout.setOnRefreshListener {
            reloadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is incremented before the request so the later result takes the append
            // branch.
            page++
            viewModel.fetchDoctorById(page)
        }

        // Tapping the empty view opens the "search_researcher" route through the router, with
        // empty extra strings.
        binding.emptyView.setOnEmptyLayoutClickListener { _, _ ->
            LorneRelRouterManage.getInstance().pageJump(mContext, "search_researcher", "", "")
        }
    }

    override fun setListener() {
        super.setListener()

        // This also starts the first-page request, because `observeResearchers` calls
        // `reloadFirstPage` after subscribing.
        observeResearchers()
    }
}
