/*
 * Shows a paged list of user appraisals, with a row of labels, for the site named by the
 * RouterBean in the launching intent. initData reads that RouterBean, initView builds the adapter
 * over appraiseList, and setViewData registers the LiveData observers and starts the first
 * request. Page results pass through handleComments, which replaces or appends to the list
 * depending on page. Single-item updates, from the view model or from EventBus, are merged in
 * place by applyAppraiseUpdate. The routerBean, adapter and appraiseList fields are shared by all
 * of these paths, and routerBean must be set before initView or any request runs.
 */
package com.zensavik.dia.site.apprise

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import res.R
import app.res4.LoadingOverlay
import app.router3.RouterJumpUtils
import app.site3.SiteAppraiseViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.RecyclerViewUtils
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import databinding.ActivitySiteAppraiseBinding
import site.appraise.AppraiseListAdapter
import decoration.DividerDecoration

class SiteAppraiseActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivitySiteAppraiseBinding
    private lateinit var routerBean: RouterBean
    private lateinit var adapter: AppraiseListAdapter
    /**
     * The adapter holds this same list instance, so every change is made in place and then
     * followed by a notify call.
     */
    private val appraiseList = arrayListOf<SiteAppraiseListBean>()

    private var loadingDialog: LoadingOverlay? = null
    /**
     * One-based page counter: handleComments replaces the list when it is 1 and appends otherwise.
     */
    private var page = 1
    private val viewModel by viewModels<SiteAppraiseViewModel>()

    /**
     * 单条评论更新结果统一处理
     */
    private fun observeAppraiseList() {
        // Like results arrive here. LOADING shows the overlay and SUCCESS patches the matching
        // row.
        viewModel.appraiseListResult.observe(this) { bean ->
            bean?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> showLoadingDialog()
                    LoadDataStatus.ERROR -> {
                        dismissLoadingDialog()
                        // An error with an empty message only closes the overlay, without a toast.
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                    }
                    LoadDataStatus.SUCCESS -> {
                        applyAppraiseUpdate(it.data)
                        dismissLoadingDialog()
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 请求评论列表和评论标签统一处理
     */
    private fun observeSiteInfo() {
        // ERROR passes null so handleComments can end the refresh or load-more and roll back page;
        // a null status falls to else and does nothing.
        viewModel.appraiseResult.observe(this) {
            when (it?.status) {
                LoadDataStatus.ERROR -> handleComments(null)
                LoadDataStatus.SUCCESS -> handleComments(it?.data)
                else -> Unit
            }
        }
        // The first page is requested here, once the page observer above is attached.
        loadFirstPage()
    }

    /**
     * Linear scan that returns the first row with this id, or null when that id is not loaded.
     */
    private fun findAppraiseIndex(targetId: Int): Pair<Int, SiteAppraiseListBean>? {
        appraiseList.forEachIndexed { index, item ->
            if (item.id == targetId) {
                return Pair(index, item)
            }
        }
        return null
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.hideOverlay(true)
    }

    private fun loadFirstPage() {
        page = 1
        // Passes 0 as the cursor, where loadMore passes the last loaded item's timestamp.
        viewModel.fetchAppraiseList(routerBean.routingParameter, 0)
    }

    private fun refreshData() {
        loadFirstPage()
    }

    private fun loadMore() {
        // Incremented before the request. A failed result decrements it again, so 2 becomes 3 and
        // falls back to 2, and the next pull asks again.
        page++
        val lastTimestamp = if (appraiseList.isEmpty()) {
            // With an empty list the cursor is 0, as for the first page, but page is above 1, so
            // the result is appended.
            0L
        } else {
            appraiseList.last().timestamp
        }
        viewModel.fetchAppraiseList(routerBean.routingParameter, lastTimestamp)
    }

    /**
     * 检查列表是否为空
     */
    private fun updateEmptyView() {
        binding.emptyLayout.showEmptyView(appraiseList.isEmpty())
    }

    /**
     * 显示等待Dialog
     */
    private fun showLoadingDialog() {
        // Created on first use and reused for later requests.
        if (loadingDialog == null) {
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.show(this)
    }

    /**
     * 开始回复
     */
    private fun startReply(commentId: String) {
        SiteAppraiseReplayActivity.start(this, commentId, routerBean.routingParameter)
    }

    /**
     * 处理接口返回的评论列表数据以及标签数据
     */
    private fun handleComments(data: SiteAppraiseBean?) {
        if (data != null) {
            //首页加载时设置评论标签
            val setAppraiseList = data.comments
            // On the first page, labels are set and the list is replaced entirely, so an empty
            // response clears old rows and shows the empty view.
            if (page == 1) {
                //评论标签
                binding.labelsView.setViewData(data.labels)
                binding.refreshLayout.finishRefresh()
                appraiseList.clear()
                if (!setAppraiseList.isNullOrEmpty()) {
                    //评论列表
                    appraiseList.addAll(setAppraiseList)
                }
            } else {
                //下一页
                if (!setAppraiseList.isNullOrEmpty()) {
                    // A non-empty next page ends load-more normally, and an empty one marks the
                    // end of data; in both cases page keeps its new value.
                    binding.refreshLayout.finishLoadMore()
                    appraiseList.addAll(setAppraiseList)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        } else {
            //请求失败时结束刷新或加载更多
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
                page--
            }
        }
        // Runs after both success and failure, so the empty view matches the list.
        updateEmptyView()
    }

    private fun applyAppraiseUpdate(updated: SiteAppraiseListBean?) {
        updated ?: return
        // Copies only the like and comment counts and status onto the existing row, and other
        // fields stay as loaded; an id not in the list is ignored.
        findAppraiseIndex(updated.id)?.let { (index, current) ->
            current.likeCount = updated.likeCount
            current.likeCountFormat = updated.likeCountFormat
            current.likeStatus = updated.likeStatus
            current.commentCount = updated.commentCount
            current.commentCountFormat = updated.commentCountFormat
            appraiseList[index] = current
            adapter.notifyItemChanged(index)
        }
    }

    override fun getLayoutView(): View {
        binding = ActivitySiteAppraiseBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        //按系统版本读取路由参数
        val serializable = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // A missing or wrong-typed extra yields a default RouterBean, so the lateinit field is
        // always set.
        routerBean = serializable ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        //设置Recyclerview

        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.divider_05dp_color_ebebeb_height
                )
            )
        )
        adapter = AppraiseListAdapter(
            this,
            appraiseList
        ).apply {
            // Routing type and parameter are handed to the adapter, with null turned into an empty
            // string.
            extraKey = routerBean.routingType.orEmpty()
            extraValue = routerBean.routingParameter.orEmpty()
        }
        binding.recyclerView.adapter = adapter
        RecyclerViewUtils.cancelRecyclerViewItemAnimator(binding.recyclerView)
    }

    /**
     * Handled on the main thread. A new comment reloads page 1, and a liked-comment event whose
     * data is a SiteAppraiseListBean patches that row; other tags and data types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBackInfo(bean: MessageEvent<Any>?) {
        bean?.let {
            if (it.tag == "message_site_write_comments_success") {
                //刷新评论列表
                loadFirstPage()
            } else if (it.tag == "message_site_comments_appraise_success") {
                val updated = it.data as? SiteAppraiseListBean ?: return@let
                applyAppraiseUpdate(updated)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in onStart, so events keep arriving while the activity is
        // stopped, until it is destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every restart; the check stops a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        binding.refreshLayout.setOnLoadMoreListener {
            loadMore()
        }

        // The like type sends the row's id and current like state; any other type opens the reply
        // screen for that row.
        adapter.setOnItemClickListener { position, type ->
            val model = appraiseList[position]
            if (type == AppraiseListAdapter.appraiseType) {
                //点赞
                viewModel.likeAppraise(model.id.toString(), model.isLike)
            } else {
                //回复
                startReply(model.id.toString())
            }
        }

        binding.btnToSiteAppraise.apply {
            setOnClickListener {
                // Clicks are disabled for 600 ms so that a double tap does not open the write
                // screen twice.
                this.isClickable = false
                RouterJumpUtils.openRoute(mContext, "inner_router_my_comments_write", routerBean.routingParameter, "")
                this.postDelayed({
                    this.isClickable = true
                }, 600)
            }
        }
    }

    /**
     * The suppression covers notifyDataSetChanged in handleComments, which is reached through the
     * observers set here.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun setViewData() {
        super.setViewData()
        // The item observer is attached first, then observeSiteInfo attaches the page observer and
        // fires the first load.
        observeAppraiseList()
        observeSiteInfo()
    }

}
