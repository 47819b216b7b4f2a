/*
 * Shows one site comment with its paged replies, and lets the user like, reply to and delete
 * entries. The ids read in initData drive every view model request, and four view model LiveData
 * results arrive through the observers registered in setViewData. Each success result changes the
 * in-memory comments list (the adapter shares that list instance) and is followed by a
 * notifyDataSetChanged call. Changes to the head comment go through currentComment and are posted
 * on EventBus as "message_site_comments_appraise_success". The first reply request runs from
 * setViewData, so it relies on commentId and hospitalId already being set.
 */
package com.zensavik.dia.site.apprise

import adapters.SiteAppraiseAdapter
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.activity.viewModels
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseListBean
import com.zensavik.dia.common.bean.site.apprasie.SiteAppraiseReplayBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.MessageEvent
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import databinding.SiteAppraiseReplayBinding
import dialog.SiteCommentDeleteDialogFragment
import dialog.SiteCommentDialogFragment
import ui.recycler.DisplayUtils
import app.res4.LoadingOverlay
import org.greenrobot.eventbus.EventBus
import app.res12.DrawableRes
import res.IdRes
import res.LayoutRes
import app.ui.theme.ThemeColors
import app.site3.SiteAppraiseViewModel

class SiteAppraiseReplayActivity : BaseActivityUseKotlin() {

    /**
     * One view model supplies every result: like outcomes, the reply pages, submitted replies and
     * deletions.
     */
    private val viewModel by viewModels<SiteAppraiseViewModel>()

    private lateinit var binding: SiteAppraiseReplayBinding
    private var loadingDialog: LoadingOverlay? = null

    private var popupWindow: PopupWindow? = null

    /**
     * A value of 1 means the next reply result replaces the list and the header; higher values
     * mean it is appended. onLoadMore raises it and a failed load-more lowers it again.
     */
    private var pageIndex = 1
    /**
     * Top-level replies, each holding its own nested comments list. The adapter is built over this
     * same instance, so every change here must be followed by notifyDataSetChanged.
     */
    private val comments = ArrayList<SiteAppraiseListBean>()
    private lateinit var adapter: SiteAppraiseAdapter
    /**
     * Id of the head comment being shown; it is an empty string when the launching intent has no
     * extra.
     */
    private var commentId = ""
    private var hospitalId = ""
    private var tagName = ""
    /**
     * Built once in initData, e.g. commentId "12" and hospitalId "3" give
     * "commentId=12&hospitalId=3".
     */
    private var queryParams = ""
    /**
     * Set by showCommentDetail when a first page carries a detail or a like updates the head. It
     * stays null before that, so likes on the head then send false.
     */
    private var currentComment: SiteAppraiseListBean? = null


    /**
     * A reply to the head comment reloads page one rather than inserting locally. Any other reply
     * is appended to the group of the comment it answers. For example, parentCommentId "7" that
     * matches a top-level reply at index 2, or a nested reply inside group 2, ends up at the end
     * of comments[2].comments.
     */
    private fun addReplyToList(bean: SiteAppraiseListBean?) {
        if (bean == null) {
            return
        }
        when (bean.parentCommentId == commentId) {//当前活动传入的评论主体
            true -> {
                reloadReplies()
            }

            else -> {//新增子评论
                val parentCommentId = bean.parentCommentId
                if (parentCommentId.isNullOrEmpty()) {
                    return
                }
                // Non-numeric ids such as "7a" are dropped because the ids in the list are Ints.
                if (!TextUtils.isDigitsOnly(parentCommentId)) {
                    return
                }
                findCommentPosition(parentCommentId.toInt())?.let { position ->
                    comments[position.first].comments.add(
                        comments[position.first].comments.size,
                        bean
                    )
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
    
    // 更新评论标题显示
    private fun updateCommentTitle(commentCount: Int) {
        // A count of 0 shows the plain title, while 5 shows "评论(5)".
        val title = if (commentCount == 0) {
            "评论"
        } else {
            "评论($commentCount)"
        }
        binding.tvCommentTitle.text = title
    }

    // 观察点赞结果(更新当前评论或列表中的评论)
    private fun observeCommentUpdates() {
        // appraiseListResult carries like results for both the head comment and list entries.
        viewModel.appraiseListResult.observe(this) { result ->
            handleCommentUpdate(result)
        }
    }
    
    // 处理评论更新结果
    private fun handleCommentUpdate(result: LoadDataResult<*>?) {
        // A null result is ignored, and statuses other than the three handled do nothing.
        result?.let {
            when (it.status) {
                LoadDataStatus.LOADING -> {
                    showLoading()
                }
                LoadDataStatus.SUCCESS -> {
                    // 更新点赞相关字段
                    val isCurrentCommentUpdated = updateCurrentCommentIfMatch(it.data as SiteAppraiseListBean?)
                    if (!isCurrentCommentUpdated) {
                        updateCommentInList(it.data as SiteAppraiseListBean?)
                    } else {
                        // By this point currentComment already points at the updated bean, because
                        // showCommentDetail replaced it.
                        EventBus.getDefault().post(MessageEvent("message_site_comments_appraise_success", currentComment))
                    }
                    hideLoading()
                }
                LoadDataStatus.ERROR -> {
                    hideLoading()
                    // An error with an empty message only hides the overlay, without a toast.
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, it.msg)
                    }
                }
                else -> {}
            }
        }
    }

    // 观察回复结果
    private fun observeReplies() {
        // 观察回复
        viewModel.replyResult.observe(this) { result ->
            handleRepliesResult(result)
        }
        
        // 加载第一页回复
        reloadReplies()
    }
    
    // 处理回复结果
    private fun handleRepliesResult(result: LoadDataResult<*>?) {
        result?.let {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // An ERROR result passes null so that showReplies still stops the refresh or
                    // load-more spinner and rolls back pageIndex.
                    showReplies(it.data as SiteAppraiseReplayBean?)
                }
                LoadDataStatus.ERROR -> {
                    showReplies(null)
                }
                else -> {}
            }
        }
    }
    
    // 观察删除结果
    private fun observeDeleteResult() {
        // extraAppraiseListResult carries the bean that was deleted on the server.
        viewModel.extraAppraiseListResult.observe(this) { result ->
            handleDeleteResult(result)
        }
    }
    
    // 处理删除结果
    private fun handleDeleteResult(result: LoadDataResult<*>?) {
        result?.let {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // 从列表中移除评论
                    val isDeleted = removeComment(it.data as SiteAppraiseListBean?)
                    // 如果删除的是一级回复，主评论的回复数减一并刷新标题
                    if (isDeleted && currentComment != null) {
                        // removeComment returns true only for a top-level reply. Deleting a nested
                        // reply leaves the count and the title unchanged.
                        currentComment?.let { current ->
                            current.commentCount--
                            updateCommentTitle(current.commentCount)
                            EventBus.getDefault().post(MessageEvent("message_site_comments_appraise_success", current))
                        }
                    }
                    // The toast shows on every success, even when the deleted id was not found in
                    // the local list.
                    ToastUtils.showCenterToast(mContext, "删除成功")
                }
                else -> {}
            }
        }
    }
    
    // 观察回复提交结果
    private fun observeReplySubmit() {
        // filteredAppraiseListResult carries the reply that was just submitted.
        viewModel.filteredAppraiseListResult.observe(this) { result ->
            handleReplySubmitResult(result)
        }
    }
    
    // 处理回复提交结果
    private fun handleReplySubmitResult(result: LoadDataResult<*>?) {
        result?.let {
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    ToastUtils.showCenterToast(mContext, "评论成功")
                    addReplyToList(it.data as SiteAppraiseListBean?)
                }
                else -> {}
            }
        }
    }

    override fun getLayoutView(): View {
        // Every later binding access depends on this inflation having run.
        binding = SiteAppraiseReplayBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Missing extras become empty strings, and requests are still sent with them.
        commentId = intent.getStringExtra("commentId") ?: ""
        hospitalId = intent.getStringExtra("hospitalId") ?: ""
        // The simple class name is handed to both the adapter and the header as the tag.
        tagName = javaClass.simpleName
        queryParams = "commentId=${commentId}&hospitalId=${hospitalId}"
    }

    override fun initView() {
        super.initView()
        // The adapter receives the shared comments list instead of a copy of it.
        adapter = SiteAppraiseAdapter(this, comments).apply {
            setTagName(tagName = tagName)
            setQueryParams(queryParams = queryParams)
        }
        binding.appraiseList.setAdapter(adapter)
        binding.appraiseList.isVerticalScrollBarEnabled = false
        binding.headerView.setup(tagName = tagName, queryParams = queryParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 关闭 PopupWindow
        popupWindow?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
        popupWindow = null

    }

    override fun setListener() {
        super.setListener()
        // Pull-to-refresh starts again from page one with no timestamp cursor.
        binding.refreshLayout.setOnRefreshListener {
            onRefresh()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            onLoadMore()
        }
        adapter.setOnPopupMenuListener { anchor, position, nickname, userId ->
            showPopupMenu(anchor, position, nickname, userId)
        }
        adapter.setOnReplyClickListener { groupPosition, parentCommentId, bean ->
            showCommentDialog(groupPosition.toString(), parentCommentId)
        }
        adapter.setOnSubReplyClickListener { groupPosition, parentCommentId, bean ->
            showCommentDialog(groupPosition.toString(), parentCommentId)
        }
        // The current like state is passed along, and the view model works out the new state from
        // it.
        adapter.setOnLikeClickListener { bean ->
            viewModel.likeAppraise(bean.id.toString(), bean.isLike())
        }
    
        val appraiseCountView = binding.tvCommentAppraiseCount
        // The view is disabled for 600 ms so that quick repeated taps send only one like request.
        appraiseCountView.setOnClickListener {
            appraiseCountView.isClickable = false
            // Before any detail has loaded, currentComment is null and false is sent.
            viewModel.likeAppraise(commentId, currentComment?.isLike() ?: false)
            appraiseCountView.postDelayed({
                appraiseCountView?.isClickable = true
            }, 600)
        }
        val releaseView = binding.flReleaseComment
        releaseView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                releaseView.isClickable = false
                // An empty nickname, with the head comment's id as parent, targets the head
                // comment itself.
                showCommentDialog(commentId, "")
                releaseView.postDelayed({
                    releaseView?.isClickable = true
                }, 600)
            }
        })

    }

    override fun setViewData() {
        super.setViewData()
        // All observers are registered here. observeReplies also fires the first page request
        // right after attaching its observer.
        observeCommentUpdates()
        observeReplies()
        observeReplySubmit()
        observeDeleteResult()
    }

    // 设置窗口透明度的辅助方法
    private fun setWindowAlpha(alpha: Float) {
        // The attributes must be assigned back to the window for the new alpha to take effect.
        val window = this@SiteAppraiseReplayActivity.window
        val layoutParams = window.attributes
        layoutParams.alpha = alpha
        window.attributes = layoutParams
    }

    // 辅助方法：根据ID查找评论（包括子评论）
    private fun findCommentById(id: Int): SiteAppraiseListBean? {
        for (comment in comments) {
            if (id == comment.id) {
                return comment
            }
            
            // 在子评论中查找
            comment.comments?.let { childComments ->
                for (childComment in childComments) {
                    if (id == childComment.id) {
                        return childComment
                    }
                }
            }
        }
        return null
    }

    // 辅助方法：找到评论的位置信息
    private fun findCommentPosition(id: Int): Triple<Int, Int, SiteAppraiseListBean>? {
        // Returns (group index, child index or -1, bean). The return inside forEachIndexed leaves
        // the whole function because the lambda is inline. For example, an id found as the second
        // child of the first group gives (0, 1, bean).
        comments.forEachIndexed { parentIndex, parentComment ->
            if (id == parentComment.id) {
                // 找到主评论
                return Triple(parentIndex, -1, parentComment)
            }
            
            // 检查子评论
            parentComment.comments?.forEachIndexed { childIndex, childComment ->
                if (id == childComment.id) {
                    // 找到子评论
                    return Triple(parentIndex, childIndex, childComment)
                }
            }
        }
        return null
    }
    
    // 隐藏加载状态
    private fun hideLoading() {
        // 隐藏加载状态
        loadingDialog?.hideOverlay()
    }

    // 显示评论详情
    private fun showCommentDetail(data: SiteAppraiseListBean) {
        // Each first-page detail or head-comment like replaces this reference with the new bean.
        currentComment = data
        binding.headerView.bind(
            data.avatar,
            data.nickname,
            data.commentTime,
            data.comment,
            data.userId.toString(),
            Int.MAX_VALUE,
        )
        val isAppraise = data.isLike()
        val appraiseCountFormat = data.getLikeCountStr()
        updateLikeButton(isAppraise, appraiseCountFormat)
        updateCommentTitle(data.commentCount)
         
        // 通知主评论数据已更新
        EventBus.getDefault().post(MessageEvent("message_site_comments_appraise_success", data))
    }

    // 加载回复
    private fun reloadReplies() {
        // The reset must happen before the request so that showReplies treats the response as page
        // one. A timestamp of 0 means no cursor.
        pageIndex = 1
        viewModel.replyToAppraise(hospitalId, commentId, 0L)
    }

    private fun updateLikeButton(isLiked: Boolean, likeCountStr: String)  {
        // The text and the start drawable are switched together, so the colour and the icon always
        // agree with the like state.
        with(binding.tvCommentAppraiseCount) {
            text = likeCountStr
            when (isLiked) {
                true -> {
                    setTextColor(ThemeColors.accent)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_selected_fill, 0, 0, 0)
                }
                false -> {
                    setTextColor(ThemeColors.textGray)
                    setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.icon_yys_site_appraise_normal, 0, 0, 0)
                }
            }
        }
    }

    private fun onRefresh() {
        reloadReplies()
    }

    private fun onLoadMore() {
        // The page number goes up before the request. The cursor is the timestamp of the last
        // top-level reply, or 0 for an empty list; even then the result is appended because
        // pageIndex is above 1.
        pageIndex++
        val timestamop = when (comments.isEmpty()) {
            true -> {
                0L
            }
            else -> {
                comments.last().timestamp
            }
        }
        viewModel.replyToAppraise(hospitalId, commentId, timestamop)
    }

    private fun showCommentDialog(
        parentCommentId: String,
        nickname: String?,
    ) {
        // Dialogs are not shown once the activity is finishing or destroyed, where the fragment
        // transaction would fail.
        if (!isFinishing && !isDestroyed) {
            SiteCommentDialogFragment.newInstance(hospitalId, parentCommentId, nickname ?: "")
                .show(supportFragmentManager, "SiteCommentDialogFragment")
        }
    }

    // 显示删除对话框
    private fun showDeleteDialog(commentId: String) {
        if (!isFinishing && !isDestroyed) {
            // The fixed tag names the fragment in supportFragmentManager.
            SiteCommentDeleteDialogFragment.newInstance(commentId)
                .show(supportFragmentManager, "SiteCommentDeleteDialogFragment")
        }
    }

    // 更新空状态视图
    private fun updateEmptyView() {
        // Called after every reply result, including failures, so the empty view follows the list.
        binding.emptyView.showEmptyView(comments.isEmpty())
    }
    
    // 显示加载状态
    private fun showLoading() {
        // 显示加载状态
        if (loadingDialog == null) {
            // The overlay is created on first use and reused for later loads.
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.show(this)
    }

    // 显示弹出菜单
    private fun showPopupMenu(anchorView: View, position: Int, nickname: String, userId: Int) {
        // Taps on position 0 never open the menu.
        if (isDestroyed || isFinishing || position == 0) {
            return
        }

        // 创建或复用 PopupWindow 实例
        if (popupWindow == null) {
            // The popup is inflated only once. The reply listener set here captures the first
            // position and nickname and is replaced on every later show, while delete reads the id
            // from the view tag.
            val view = layoutInflater.inflate(LayoutRes.popup_window_site_appraise_comment_and_delete, null).apply {
                // 初始化回复按钮
                findViewById<TextView>(IdRes.tv_replay).setOnClickListener { v ->
                    onReplyClicked(position, nickname, v)
                }
                // 初始化删除按钮
                findViewById<TextView>(IdRes.tv_delete).setOnClickListener { v ->
                    onDeleteClicked(v)
                }
            }

            // Being focusable and touchable outside lets a tap elsewhere close the popup, and the
            // dismiss listener then restores the window alpha.
            popupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    // 设置在外部可以点击
                    isFocusable = true
                    isOutsideTouchable = true
                    // 设置关闭事件
                    setOnDismissListener {
                        onPopupDismissed()
                    }
                }
        }

        // 如果已经显示，则隐藏
        if (popupWindow?.isShowing == true) {
            // A second tap on the same anchor closes the open popup instead of reopening it.
            popupWindow?.dismiss()
            return
        }

        // 计算水平偏移
        var xOff: Int

        // Only the user's own comments show Delete. The wider popup needs a larger left shift:
        // with a 40 px anchor and 3 px per dp, 97 dp gives xOff = -(40 + 291) = -331.
        when (userId == GlobalData.getInstance().userIdUseInt) {
            true -> {
                popupWindow?.contentView?.findViewById<TextView>(IdRes.tv_replay)?.also { tvReplay ->
                    tvReplay.visibility = View.VISIBLE
                    tvReplay.tag = position
                    tvReplay.setOnClickListener { v -> onReplyClicked(position, nickname, v) }
                }
                popupWindow?.contentView?.findViewById<TextView>(IdRes.tv_delete)?.also { tvDelete ->
                    tvDelete.visibility = View.VISIBLE
                    // onDeleteClicked hands this tag to the delete dialog.
                    tvDelete.tag = position
                }
                xOff = -(anchorView.measuredWidth + DisplayUtils.dpToPx(97f))
            }

            else -> {
                popupWindow?.contentView?.findViewById<TextView>(IdRes.tv_replay)?.also { tvReplay ->
                    tvReplay.visibility = View.VISIBLE
                    tvReplay.tag = position
                    tvReplay.setOnClickListener { v -> onReplyClicked(position, nickname, v) }
                }

                popupWindow?.contentView?.findViewById<TextView>(IdRes.tv_delete)?.also { tvDelete ->
                    tvDelete.visibility = View.GONE
                }
                // With only Reply visible, the shift is the anchor width plus 15 dp.
                xOff = -(anchorView.measuredWidth + DisplayUtils.dpToPx(15f))
            }
        }

        // 调整窗口透明度
        setWindowAlpha(0.5f)
        // The window is dimmed first, and the dismiss listener undoes it whichever button or
        // outside tap closes the popup.
        popupWindow?.showAsDropDown(anchorView, xOff, 0)
    }

    // 点击“回复”
    private fun onReplyClicked(position: Int, nickname: String, anchorView: View) {
        // The position string is passed to the dialog as its parent id.
        showCommentDialog(position.toString(), nickname)
        popupWindow?.dismiss()
    }
    // 点击“删除”
    private fun onDeleteClicked(v: View) {
        // The popup is dismissed after the dialog is requested, which also triggers
        // onPopupDismissed.
        showDeleteDialog(v.tag.toString())
        popupWindow?.dismiss()
    }
    // PopupWindow消失时
    private fun onPopupDismissed() {
        // Restores the full window opacity that was lowered before the popup was shown.
        setWindowAlpha(1f)
    }
    // 删除评论
    // 返回: true 表示删除的是主评论
    private fun removeComment(deletedComment: SiteAppraiseListBean?): Boolean {
        // Returns false for null, for a nested reply and for an id not found in the list.
        deletedComment ?: return false

        var isMainComment = false
        // The destructured child index tells a nested reply (0 or more) apart from a top-level one
        // (-1).
        findCommentPosition(deletedComment.id)?.let { (parentIndex, childIndex, _) ->
            if (childIndex != -1) {
                // 从父评论的子评论列表中移除
                comments[parentIndex].comments.removeAt(childIndex)
            } else {
                // 主评论被删除
                isMainComment = true
                // 主评论的情况
                comments.removeAt(parentIndex)
            }
            adapter.notifyDataSetChanged()
        }
        return isMainComment
    }
    // 如果是当前显示的评论，更新当前评论数据
    // 返回: true 表示更新了当前评论
    private fun updateCurrentCommentIfMatch(updatedComment: SiteAppraiseListBean?): Boolean {
        updatedComment ?: return false
        val current = currentComment ?: return false

        // Only the ids are compared, and on a match the whole updated bean becomes the head.
        if (current.id == updatedComment.id) {
            // 刷新主评论显示
            showCommentDetail(updatedComment)
            return true
        }
        return false
    }
    // 更新评论在列表中的数据
    private fun updateCommentInList(updatedComment: SiteAppraiseListBean?) {
        updatedComment ?: return

        findCommentById(updatedComment.id)?.let { existingComment ->
            existingComment.apply {
                // Only like and count fields are copied into the existing bean, so its text,
                // author and child list stay as they were.
                likeCount = updatedComment.likeCount
                likeCountFormat = updatedComment.likeCountFormat
                likeStatus = updatedComment.likeStatus
                commentCount = updatedComment.commentCount
            }
            adapter.notifyDataSetChanged()
        }
    }

    // 显示回复列表
    private fun showReplies(data: SiteAppraiseReplayBean?) {
        if (data != null) {
            val replies = data.comments
            // Page one replaces both the header detail and the whole list.
            if (pageIndex == 1) {
                // 第一页，加载最新回复的主评论
                data.detail?.let { detail ->
                    showCommentDetail(detail)
                }
                binding.refreshLayout.finishRefresh()
                // The list is cleared even when the page has no replies, so a refresh can empty
                // it.
                comments.clear()
                if (!replies.isNullOrEmpty()) {
                    comments.addAll(replies)
                }
            } else {
                // An empty later page marks the end of the data instead of appending.
                if (!replies.isNullOrEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    comments.addAll(replies)
                } else {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
            // After each load every group is expanded, so nested replies are always shown.
            for (i in comments.indices) {
                binding.appraiseList.expandGroup(i)
            }
        } else {
            // 接口返回失败，确保结束刷新状态
            if (pageIndex == 1) {
                // On a failed first page only the refresh spinner is stopped, and the old list
                // stays.
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
                // The rollback makes the next load-more ask for the same page number again.
                pageIndex--
            }
        }
        updateEmptyView()
    }

    /**
     * The only launch path shown; it supplies the two extras that initData reads.
     */
    companion object Launcher {
        fun start(
            context: Context,
            commentId: String,
            hospitalId: String,
        ) {
            val intent = Intent(context, SiteAppraiseReplayActivity::class.java)
            // These extra keys must match the ones read in initData.
            intent.putExtra("commentId", commentId)
            intent.putExtra("hospitalId", hospitalId)
            context.startActivity(intent)
        }
    }
}
