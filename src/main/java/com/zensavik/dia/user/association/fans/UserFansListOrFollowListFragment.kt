/*
 * Shows a paged list of one user's fans or followed users, picked by a business type passed in the
 * arguments, and lets the viewer open a row's homepage or toggle a follow. initData reads the
 * arguments, initView builds the adapter, and setViewData registers the observers and refresh
 * listeners and then starts the first load. List loads go through loadFansList with a cursor, and
 * updateListData checks that shared cursor field to decide whether a result replaces or extends
 * the items list. Follow results arrive through a separate LiveData and redraw only the matching
 * row, while returning from a homepage reloads the first page.
 */
package com.zensavik.dia.user.association.fans

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.fans.UserFansAdapter
import app.res4.TimedLoadingOverlay
import app.router3.RouterJumpUtils
import app.user.UserFansViewModel
import app.user.binding.FansOrFollowListBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.core.bean.v3910.IUserFollow
import com.zensavik.dia.core.bean.v3910.UserFansFollowStatusManager
import com.zensavik.dia.core.bean.v3910.UserFansListBean
import com.zensavik.dia.ui.widget.base.BaseFragment

/**
 * 我的粉丝列表 or 我的关注列表
 */
class UserFansListOrFollowListFragment : BaseFragment<FansOrFollowListBinding>() {
    companion object {

        /**
         * Packs the user id and the type's code into the arguments so they survive fragment
         * recreation; initData reads them back.
         */
        fun newInstance(
            userId: String, fansOrFollowType: UserFansFollowStatusManager.BusinessType
        ): UserFansListOrFollowListFragment {
            val fragment = UserFansListOrFollowListFragment()
            fragment.arguments = bundleOf(
                "userId" to userId, "fansOrFollowType" to fansOrFollowType.code
            )
            return fragment
        }


        fun showInContainer(
            activity: FragmentActivity, containerId: Int, userId: String, fansOrFollowType: UserFansFollowStatusManager.BusinessType
        ) {
            // A container id of -1 is treated as no container, so nothing is added.
            if (containerId == -1) {
                return
            }
            // The fixed tag stops a second call from stacking another copy of this fragment in the
            // activity.
            if (activity.supportFragmentManager.findFragmentByTag("UserFansListOrFollowListFragment") == null) {
                activity.supportFragmentManager.beginTransaction().add(containerId, newInstance(userId, fansOrFollowType), "UserFansListOrFollowListFragment").commit()
            }
        }
    }

    private lateinit var adapter: UserFansAdapter
    private val viewModel by viewModels<UserFansViewModel>()

    private var cursor = ""
    /**
     * Row index of the last homepage jump, or -1 when there was none; onResume uses it only as a
     * flag to reload.
     */
    private var clickedPosition = -1

    /**
     * The adapter holds this same list, so changes made here show only after a notify call.
     */
    private val items: ArrayList<UserFansListBean> = ArrayList()

    private var businessType = UserFansFollowStatusManager.BusinessType.home

    private var userId = ""

    private val loadingDialog = TimedLoadingOverlay()

    override fun inflateBinding(inflater: LayoutInflater, viewGroup: ViewGroup?): FansOrFollowListBinding =
        FansOrFollowListBinding.inflate(inflater, viewGroup, false)

    override fun initData() {
        super.initData()
        businessType = UserFansFollowStatusManager.getFansOrFollowType(
            arguments?.getInt("fansOrFollowType", UserFansFollowStatusManager.BusinessType.home.code) ?: UserFansFollowStatusManager.BusinessType.home.code)

        // A missing argument falls back to "0".
        userId = arguments?.getString("userId", "0") ?: "0"
    }

    override fun onResume() {
        super.onResume()
        // Reloads only after the user left for a homepage, so follow changes made there are picked
        // up; the reset keeps plain resumes from reloading.
        if (clickedPosition != -1) {
            requestData()
            clickedPosition = -1
        }
    }

    override fun initView() {
        super.initView()

        adapter = UserFansAdapter(mContext, items)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter


        adapter.setOnItemClickListener { position, type ->
            items.getOrNull(position)?.let {
                // A "detail" click opens the homepage, and any other type string is handled as a
                // follow toggle.
                if (TextUtils.equals(type, "detail")) { //跳转到用户主页
                    clickedPosition = position
                    openUserHomepage(it)
                } else { //关注操作
                    viewModel.followUser(it, businessType)
                }
            }
        }
    }


    override fun setViewData() {
        super.setViewData()

        this.observeViewModel()

        //下拉刷新
        binding.smartRefreshLayout.setOnRefreshListener {
            // An empty cursor marks a first-page load, which updateListData uses to replace the
            // list instead of appending.
            cursor = ""
            viewModel.loadFansList(cursor, userId, businessType)
        }

        //上拉加载下一页
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The next page starts after the last item's score; with no items the cursor stays
            // empty, so the load behaves like a refresh.
            cursor = items.getOrNull(items.lastIndex)?.score ?: ""
            viewModel.loadFansList(cursor, userId, businessType)
        }
    }

    /**
     * Resets paging and fetches the first page; called at startup and on return from a homepage.
     */
    private fun requestData() {
        cursor = ""
        viewModel.loadFansList(cursor, userId, businessType)
    }

    private fun observeViewModel() {
        viewModel.fansListLiveData.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    updateListData(null)
                }
                LoadDataStatus.SUCCESS -> {
                    updateListData(result.data)
                }
                else -> {

                }
            }
        }

        viewModel.followLiveData.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.LOADING -> {
                    loadingDialog.show(requireActivity())
                }
                LoadDataStatus.ERROR -> {
                    loadingDialog.hide()
                    ToastUtils.showCenterToast(requireContext(), result.msg)
                }
                LoadDataStatus.SUCCESS -> {
                    loadingDialog.hide()
                    notifyFollowItemChanged(result.data)
                }
                else -> {

                }
            }
        }

        // Issues the initial first-page request after both observers are registered.
        requestData()
    }

    private fun notifyFollowItemChanged(follow: IUserFollow?) {
        if (follow == null) return

        // Redraws only the first row whose userId matches, passing the follow as a payload so the
        // adapter can update that row alone.
        for ((index, value) in items.withIndex()) {
            if (follow.userId == value.userId && follow.viewUserId == follow.viewUserId) {
                adapter.notifyItemChanged(index, follow)
                break
            }
        }
    }

    /**
     * 跳转到用户主页
     */
    private fun openUserHomepage(bean: UserFansListBean) {
        RouterJumpUtils.openRoute(
            requireActivity(), "md_user_homepage", bean.userId.toString(), "",
            RouterJumpUtils.buildRouterJson(
                if (businessType == UserFansFollowStatusManager.BusinessType.fans) "inner_my_fans" else "md_user_follow", userId, ""
            )
        )
    }


    private fun updateListData(list: List<UserFansListBean>?) {
        // Example: after a pull-to-refresh the cursor is "", so a page of 20 replaces all items;
        // with a cursor set, an empty or null page ends paging, and any other page is appended.
        if (cursor.isEmpty()) {
            binding.smartRefreshLayout.finishRefresh()

            // A failed first page leaves the list cleared, so the empty view appears.
            items.clear()
            if (list != null) {
                items.addAll(list)
            }
        } else {
            if (list.isNullOrEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                items.addAll(list)
            }
        }

        adapter.notifyDataSetChanged()
        // The empty view follows the item count after every result, including errors.
        binding.emptyLayout.showEmptyView(items.isEmpty())
    }
}
