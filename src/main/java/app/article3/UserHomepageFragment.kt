/*
 * Shows one user's posts in a paged list and handles deleting them. Paging is driven from outside:
 * a fragment result under "onRefreshOrLoadMore" sets the page. After each load, the fragment
 * reports a code under "requestDataResult" so the host can end its refresh or load-more state.
 * Page 1, whether from onResume or the listener, clears and reloads the list, while later pages
 * append. A delete goes from the dialog to actionViewModel, and the deleteResult observer then
 * removes the row remembered in clickedPosition and reports "postsActionsResult".
 */
package app.article3

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.follow.PostActionViewModel
import app.follow.PostsViewModel
import app.res4.TimedLoadingOverlay
import app.ui.binding.PostsListInUserDetailBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.article.ArticleListBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment

class UserHomepageFragment : BaseFragment<PostsListInUserDetailBinding>() {

    companion object

    private lateinit var adapter: ArticleListAdapter

    private val postsViewModel by viewModels<PostsViewModel>()
    private val actionViewModel by viewModels<PostActionViewModel>()

    /**
     * Shared state: the listener sets it, refreshPosts resets it, and updatePosts reads it to
     * choose clear or append, so it must still hold the requested page when the result arrives.
     */
    private var page = 1

    private var userId = ""
    private val posts = ArrayList<ArticleListBean>()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PostsListInUserDetailBinding {
        return PostsListInUserDetailBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()

        // A missing argument gives an empty string, which is passed to loadPosts unchanged.
        userId = arguments?.getString("userId", "") ?: ""

        setFragmentResultListener("onRefreshOrLoadMore") { requestKey, bundle ->
            if (TextUtils.equals("onRefreshOrLoadMore", requestKey)) {
                // A bundle without the key counts as page 1, so it triggers a full refresh.
                page = bundle.getInt("onRefreshOrLoadMore", 1)
                if (page == 1) {
                    refreshPosts()
                } else {
                    requestPosts()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads page 1 on every resume, so pages loaded earlier are dropped when the user
        // returns.
        refreshPosts()
    }

    override fun initView() {
        super.initView()

        adapter = ArticleListAdapter(requireContext(), posts).apply {
            // Extra actions are enabled only when this user id equals the id held in GlobalData,
            // compared as text.
            showMoreActions = TextUtils.equals(GlobalData.getInstance().userId, userId)
            pageName = "md_user_homepage"
            pageSourceId = userId
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        observePosts()
        observeDeleteResult()

        adapter.setOnItemClickListener { position, type ->
            clickedPosition = position
            val bean = posts.getOrNull(position)
            if (bean != null) {
                when (type) {
                    "delete_posts" -> {
                        showDeleteDialog(bean.id)
                    }
                }
            }
        }
    }

    /**
     * -1 means no row has been picked, and removePostAt skips removal in that case.
     */
    private var clickedPosition = -1

    private var loadingDialog: TimedLoadingOverlay? = null

    private fun observePosts() {
        postsViewModel.postsResult.observe(this) {
            when (it.status) {
                LoadDataStatus.ERROR -> {
                    // An error is handled like an empty result: on page 1 the list is cleared, and
                    // on later pages code 2 is sent.
                    updatePosts(null)
                }

                LoadDataStatus.SUCCESS -> {
                    updatePosts(it.data)
                }

                else -> {

                }
            }
        }
    }

    private fun observeDeleteResult() {
        actionViewModel.deleteResult.observe(this) {
            when (it.status) {
                LoadDataStatus.LOADING -> {
                    showLoadingDialog()
                }

                LoadDataStatus.ERROR -> {
                    hideLoading()
                    ToastUtils.showCenterToast(requireContext(), it.msg)
                }

                LoadDataStatus.SUCCESS -> {
                    // it.data is only checked for null; the row removed is clickedPosition, not
                    // this value.
                    removePostAt(it.data)
                    hideLoading()
                }

                else -> {}
            }
        }
    }

    private fun showDeleteDialog(id: Int) {
        AlertDialog.Builder(requireContext()).setMessage("\u786e\u5b9a\u8981\u5220\u9664?")
            .setPositiveButton("\u786e\u5b9a") { _, _ ->
                actionViewModel.deletePost(id)
            }
            .setNegativeButton("\u518d\u60f3\u60f3") { dialog, _ ->
                dialog.dismiss()
            }.create().show()
    }

    private fun removePostAt(position: Int?) {
        if (position == null) return
        // The size check covers the list shrinking, for example after a refresh, between the click
        // and the delete result.
        if (clickedPosition != -1 && clickedPosition < posts.size) {
            posts.removeAt(clickedPosition)
            adapter.notifyItemRemoved(clickedPosition)
            setFragmentResult(
                "postsActionsResult", bundleOf(
                    Pair("type", "delete_posts")
                )
            )
        }
    }

    private fun hideLoading() {
        loadingDialog?.hide()
    }

    private fun sendRequestResult(result: Int) {
        setFragmentResult("requestDataResult", bundleOf(Pair("requestDataResult", result)))
    }

    private fun requestPosts() {
        postsViewModel.loadPosts(page, userId)
    }

    private fun refreshPosts() {
        page = 1
        postsViewModel.loadPosts(page, userId)
    }

    private fun showLoadingDialog() {
        // One overlay is created on first use and reused for every later delete.
        if (loadingDialog == null) {
            loadingDialog = TimedLoadingOverlay()
        }
        loadingDialog?.show(requireActivity())
    }

    private fun updatePosts(list: List<ArticleListBean>?) {
        // Result codes: 0 = refresh finished, 1 = more loaded, 2 = no more data
        if (page == 1) {
            // Example: page 1 returns 5 items, so the list holds 5 and code 0 is sent. Page 2 then
            // returns nothing, so the list keeps 5 and code 2 is sent.
            posts.clear()
            if (!list.isNullOrEmpty()) {
                posts.addAll(list)
            }
            sendRequestResult(0)
        } else {
            if (!list.isNullOrEmpty()) {
                posts.addAll(list)
                sendRequestResult(1)
            } else {
                sendRequestResult(2)
            }
        }
        // Rebinds everything because both the clear and append paths end here. The empty view
        // follows the whole list, not the last batch.
        adapter.notifyDataSetChanged()
        binding.emptyLayout.showEmptyView(posts.isEmpty())
    }
}
