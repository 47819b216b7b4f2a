/*
 * Shows one course appraisal with its threaded replies in an expandable list, loading pages
 * through CourseAppraiseViewModel and handling like, reply and delete actions. The comment id
 * comes from the arguments and is kept as a string. Refresh, load-more and adapter callbacks are
 * wired first; then the replies, replyDetail and commentList observers are registered; then the
 * first page is requested. Reply pages fill the shared comments list that the adapter renders.
 * Fragment results under "trainCourseEvaluate_add" and "trainCourseEvaluate_delete" add or remove
 * entries locally, and every change to the top comment is posted outward as another fragment
 * result.
 */
package comment.reply

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.animres.AnimRes
import app.animres.DrawableIds
import res.IdRes
import res.LayoutRes
import app.course.binding.TrainCourseEvaluateDetailFragmentBinding
import app.res4.LoadingOverlay
import app.ui.theme.ThemeColors
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.train.model.CourseAppraiseListBean
import com.zensavik.dia.train.model.CourseAppraiseReplayBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import viewmodel.CourseAppraiseViewModel
import adapters.CourseAppraiseAdapter
import ui.recycler.DisplayUtils

/**
 * Train_course评价详情页面
 */
class CourseAppraiseDetailFragment : BaseFragment<TrainCourseEvaluateDetailFragmentBinding>() {

    companion object {
            /**
             * The id is stored as an Int argument; initData turns it into the string form used
             * everywhere else.
             */
            fun newInstance(commentId: Int) : CourseAppraiseDetailFragment {
            return CourseAppraiseDetailFragment().apply {
                arguments = bundleOf("commentId" to commentId)
            }
        }
    }

    /**
     * The ViewModel is scoped to this fragment, so its LiveData lives as long as the fragment
     * instance.
     */
    private val viewModel: CourseAppraiseViewModel by viewModels()
    private lateinit var adapter: CourseAppraiseAdapter
    private var loadingDialog: LoadingOverlay? = null
    /**
     * Holds the top comment last bound by bindDetail; the header like button reads its isLike,
     * defaulting to false before any detail arrives.
     */
    private var selectedComment: CourseAppraiseListBean? = null
    /**
     * Built on the first long press and reused; reply/delete tags and visibility are reset on
     * every show.
     */
    private var popupWindow : PopupWindow? = null
    // 弹窗当前对应评论的用户
    private var popupUser: String? = null
    /**
     * String form of the top comment id, compared with parentCommentId and detail.id.toString(); a
     * missing argument gives "0".
     */
    private var commentId = ""
    /**
     * 1 means the next replies result replaces the list; anything higher means it is appended.
     * Only loadFirstPage and load-more change it.
     */
    private var page = 1
    /**
     * The same list instance is handed to the adapter, so it must be mutated in place and followed
     * by notifyDataSetChanged, never reassigned.
     */
    private val comments = arrayListOf<CourseAppraiseListBean>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseEvaluateDetailFragmentBinding {
        return TrainCourseEvaluateDetailFragmentBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        commentId = (arguments?.getInt("commentId", 0) ?: 0).toString()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 设置结果监听
        setFragmentResultListener(
            "trainCourseEvaluate_delete" ) { requestKey, bundle ->
            if (requestKey == "trainCourseEvaluate_delete") {
                // A blank id is ignored; deleteComment also rejects non-numeric ids.
                bundle.getString("commentId", "").let {
                    if (it.isNotEmpty()) {
                        deleteComment(it)
                    }
                }
            }
        }
        setFragmentResultListener(
            "trainCourseEvaluate_add" ) { requestKey, bundle ->
            if (requestKey == "trainCourseEvaluate_add") {
                // Only a payload that really is a CourseAppraiseListBean reaches addComment.
                bundle.getSerializable("CourseAppraiseListBean")?.let {
                    if (it is CourseAppraiseListBean) {
                        addComment(it)
                    }
                }
            }
        }
    }

    override fun initView() {
        super.initView()
        // The adapter renders the fragment's own comments list, which is why later code edits that
        // list and then calls notifyDataSetChanged.
        adapter = CourseAppraiseAdapter(requireContext(), comments).apply {
            setSource(this@CourseAppraiseDetailFragment.commentId)
            setSource("inner_train_appraise_detail")
        }
        binding.expandableListView.setAdapter(adapter)
        binding.expandableListView.setVerticalScrollBarEnabled(false)

    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            // page is raised before the request, so handleReplayResult appends instead of
            // replacing. The timestamp of the last loaded top-level reply acts as the cursor; an
            // empty list sends 0, the same as a first-page load.
            page++
            val timeStamp = if (comments.isEmpty()) 0L else comments.last().timestamp
            viewModel.loadComments(commentId, timeStamp)
        }
        binding.closeButton.apply{
            setOnClickListener {
            // Clicks are disabled for 600 ms so a double tap cannot run the close transaction
            // twice.
            isClickable = false
                this@CourseAppraiseDetailFragment.closeFragment()
            postDelayed({ isClickable = true }, 600L)
        }}
        adapter.apply {
            // A long press opens the reply/delete popup anchored on the pressed view.
            setOnCommentLongClick { commentView, commentId, user, userId ->
                showCommentPopup(commentView, commentId, user, userId)
            }
            // Replying to a reply uses that reply's id as the parent; userId is not used here.
            setOnReplyClick { commentId, user, userId ->
                showCommentDialog(commentId.toString(), user)
            }
            setOnReplyTextClick { commentId, user, userId ->
                showCommentDialog(commentId.toString(), user)
            }
            setOnLikeClick {
                // Sends the reply's id with its current like state.
                viewModel.toggleLike(it.id.toString(), it.isLike)
            }
        }
        binding.tvCoursePraiseCount.apply{
            setOnClickListener {
                isClickable = false
                // Uses the top comment id and the like state of selectedComment.
                viewModel.toggleLike(commentId, selectedComment?.isLike?:false)
                postDelayed({ isClickable = true }, 600L)
            }
        }
        binding.tvComment.apply{
            setOnClickListener {
                isClickable = false
                // Replies here use the top comment as parent with no user, so addComment will
                // reload the first page when the result comes back.
                showCommentDialog(commentId)
                postDelayed({ isClickable = true }, 600L)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        // Observers are attached before loadFirstPage so the first emissions are not missed.
        observeReplies()
        observeCommentList()
        // 初次进接口
        loadFirstPage()
    }

    private fun observeCommentList() {
        viewModel.commentList.observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> {
                        showLoading()
                    }

                    LoadDataStatus.ERROR -> {
                        hideLoading()
                        if (it.msg.isNotEmpty())
                            ToastUtils.showCenterToast(mContext, it.msg)
                    }

                    LoadDataStatus.SUCCESS -> {
                        // A commentList success carries a single bean whose like and count fields
                        // are merged by updateLike.
                        updateLike(it.data)
                        hideLoading()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun observeReplies() {
        viewModel.replies.observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.ERROR -> {
                        // Passing null only stops the refresh or load-more indicator and leaves
                        // the list as it is.
                        handleReplayResult(null)
                    }

                    LoadDataStatus.SUCCESS -> {
                        handleReplayResult(result.data)
                    }

                    else -> {}
                }
            }
        }
        viewModel.replyDetail.observe(this) { result ->
            result?.let {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> {
                        // Only the detail of the replyDetail result is used: it is posted outward
                        // and rebinds the header.
                        it.data?.detail?.let { detail ->
                            notifyListUpdate(detail)
                            bindDetail(detail)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun addComment(bean: CourseAppraiseListBean?) {
        if (bean == null) return
        // A reply to the top comment reloads page 1, which also brings a fresh detail and count;
        // any other parent is handled locally.
        if (bean.parentCommentId == commentId) {
            loadFirstPage()
        } else {
            val key = bean.parentCommentId
            if (key == null || key.isEmpty()) {
                return
            }
            // Non-numeric parent ids are dropped because findCommentPosition takes an Int.
            if (!TextUtils.isDigitsOnly(key)) {
                return
            }
            val pair = findCommentPosition(Integer.parseInt(key)) ?: return
            // The new reply is appended to the group that holds the parent. If the parent is
            // itself a child, for example at (0, 2), the reply still goes to the end of
            // comments[0].comments.
            comments[pair.first].comments.add(comments[pair.first].comments.size, bean)
            adapter.notifyDataSetChanged()
        }

    }

    private fun closeFragment() {
        // Removes this fragment from the parent manager with a slide-down animation.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(AnimRes.yys_slide_in_bottom, AnimRes.yys_slide_out_bottom)
            .remove(this)
            .commit()
    }

    private fun updateCommentCount(bean: CourseAppraiseListBean) {
        // An empty or "0" count shows the bare label; for example "12" becomes "评论(12)".
        binding.tvCommentCount.text = if (bean.commentCountStr.isEmpty() || bean.commentCountStr == "0") "评论" else "评论(${bean.commentCountStr})"
    }

    /**
     * 删除单个评论信息
     */
    private fun deleteComment(commentId: String) {
        if (commentId.isEmpty()) return
        // An id that passes the digit check but overflows Int, such as "99999999999", becomes null
        // in toIntOrNull, and removeComment returns false.
        if (!TextUtils.isDigitsOnly(commentId)) return
        if (removeComment(commentId.toIntOrNull())) {
            if (comments.isEmpty()) {
                updateEmptyView()
            }
            viewModel.deleteComment(this.commentId)
        }
        ToastUtils.showCenterToast(mContext, "删除成功")
    }

    /**
     * 设置交互界面透明度
     */
    private fun setWindowAlpha(alpha: Float) {
        // Dims or restores the whole activity window; the popup dims it on show and its dismiss
        // listener sets it back to 1f.
        val layoutParams = requireActivity().window.attributes
        layoutParams.alpha = alpha
        requireActivity().window.setAttributes(layoutParams)
    }

    /**
     * Searches two levels only, top-level replies and then their direct children, and returns the
     * first id match.
     */
    private fun findComment(commentId: Int): CourseAppraiseListBean? {
        comments.forEach {
            if (commentId == it.id) {
                return it
            }
            val childList = it.comments
            if (childList.isNullOrEmpty()) {
                // Works like continue: it skips to the next group.
                return@forEach
            }
            childList.forEach { comment ->
                if (commentId == comment.id) {
                    return comment
                }
            }
        }
        return null
    }

    /**
     * Returns (group index, child index, bean), with child index -1 for a top-level match; a match
     * at comments[1].comments[3] gives (1, 3, bean).
     */
    private fun findCommentPosition(commentId: Int): Triple<Int, Int, CourseAppraiseListBean>? {
        comments.forEachIndexed { index, comment ->
            if (commentId == comment.id) {
                return Triple(index, -1, comment)
            }
            val childList = comment.comments
            if (childList.isNullOrEmpty()) {
                return@forEachIndexed
            }
            childList.forEachIndexed { position, comment ->
                if (commentId == comment.id) {
                    return Triple(index, position, comment)
                }
            }
        }
        return null
    }

    private fun hideLoading() {
        // Does nothing if the overlay was never created.
        loadingDialog?.hideOverlay()
    }

    private fun bindDetail(data: CourseAppraiseListBean) {
        // Binding the header also records the bean as selectedComment, which the header like
        // button relies on.
        selectedComment = data
        binding.appraiseContentInList.bindData(data.avatar, data.nickname, data.commentTime, data.comment)
        updateLikeButton(data.isLike, data.likeCountStr)
        updateCommentCount(data)
    }

    private fun loadFirstPage() {
        // page is reset before the request so the response replaces the list; timestamp 0 starts
        // from the beginning.
        page = 1
        viewModel.loadComments(commentId, 0)
    }

    private fun updateLikeButton(isLike: Boolean, likeCount: String) {
        binding.tvCoursePraiseCount.text = likeCount
        // Liked and unliked states differ in text color and in the start drawable.
        if (isLike) {
            binding.tvCoursePraiseCount.setTextColor(ThemeColors.accent)
            binding.tvCoursePraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_yys_site_appraise_selected_fill, 0, 0, 0
            )
        } else {
            binding.tvCoursePraiseCount.setTextColor(ThemeColors.textGray)
            binding.tvCoursePraiseCount.setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.icon_yys_site_appraise_normal, 0, 0, 0
            )
        }
    }


    /**
     * 显示评论回复输入弹窗
     */
    private fun showCommentDialog(parentId: String, user: String? = "") {
        // The dialog is shown only while the fragment is added and visible and the activity is
        // alive; otherwise the call is only logged.
        if (isAdded && isVisible && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            // A null user becomes an empty string for the dialog.
            CommentReplyDialog.newInstance(parentId, user ?: "").show(parentFragmentManager, "CourseCommentDialogFragment")
        } else {
            YLogger.d("TrainCourseEvaluateDetailFragment showCommentDialog but !isAdded || !isVisible || requireActivity().isFinishing || requireActivity().isDestroyed")
        }
    }

    /**
     * 删除确认弹窗
     */
    private fun showDeleteDialog(commentId: String) {
        if (isAdded && isVisible && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
            CommentDeleteDialog.newInstance(commentId).show(parentFragmentManager, "CourseCommentDeleteDialogFragment")
        } else {
            YLogger.d("TrainCourseEvaluateDetailFragment showDeleteDialog but !isAdded || !isVisible || requireActivity().isFinishing || requireActivity().isDestroyed")
        }
    }

    /**
     * 评论区空态展示
     */
    private fun updateEmptyView() {
        // The empty view shows whenever the list holds no top-level replies.
        binding.emptyLayout.showEmptyView(comments.isEmpty())
    }

    private fun showLoading() {
        // One overlay is created lazily and reused for every load.
        if (loadingDialog == null) {
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.show(requireActivity())
    }

    /**
     * 评论回复、删除弹窗
     */
    private fun showCommentPopup(anchor: View, commentId: Int, user: String?, userId: Int) {
        if (requireActivity().isDestroyed || requireActivity().isFinishing) return
        // Id 0 is treated as having no comment to act on.
        if (commentId == 0) return

        if (popupWindow == null) {
            val contentView = layoutInflater.inflate(
                LayoutRes.popup_window_course_appraise_comment_and_delete,
                null
            )
            contentView.apply {
                // The listeners are bound once, so they read the comment id from the clicked
                // view's tag, which is set on each show.
                findViewById<TextView>(IdRes.tv_replay).setOnClickListener {
                    // popupUser is the user captured at the last show.
                    showCommentDialog(it.tag.toString(), popupUser)
                    popupWindow?.dismiss()
                }
                findViewById<TextView>(IdRes.tv_delete).setOnClickListener {
                    showDeleteDialog(it.tag.toString())
                    popupWindow?.dismiss()
                }
            }
            popupWindow = PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Being focusable and outside-touchable lets a tap outside dismiss the popup,
                // which also restores the window alpha.
                isFocusable = true
                isOutsideTouchable = true
                setOnDismissListener { setWindowAlpha(1f) }
            }
        }
        popupWindow?.let { popupWindow ->
            if (popupWindow.isShowing) {
                popupWindow.dismiss()
            } else {
                popupUser = user
                val offsetX: Int
                // The user's own comment shows both reply and delete, so the popup is shifted 97
                // dp plus the anchor width to the left; for others only reply shows, with a 15 dp
                // shift.
                if (userId == GlobalData.getInstance().getUserIdUseInt()) {
                    offsetX = -(DisplayUtils.dpToPx(97f) + anchor.measuredWidth)
                    popupWindow.contentView.findViewById<TextView>(IdRes.tv_replay)
                        .apply {
                            visibility = View.VISIBLE
                            tag = commentId
                        }
                    popupWindow.contentView.findViewById<TextView>(IdRes.tv_delete)
                        .apply {
                            visibility = View.VISIBLE
                            tag = commentId
                        }
                } else {
                    offsetX = -(DisplayUtils.dpToPx(15f) + anchor.measuredWidth)
                    popupWindow.contentView.findViewById<TextView>(IdRes.tv_replay)
                        .apply {
                            visibility = View.VISIBLE
                            tag = commentId
                        }
                    popupWindow.contentView.findViewById<TextView>(IdRes.tv_delete)
                        .apply {
                            // The delete tag is left unchanged because the view is hidden.
                            visibility = View.GONE
                        }
                }
                // The window is dimmed before showing; the dismiss listener undoes it.
                setWindowAlpha(0.5f)
                popupWindow.showAsDropDown(anchor, offsetX, 0)
            }
        }
    }

    /**
     * 删除单条评论信息
     */
    private fun removeComment(commentId: Int?): Boolean {
        if (commentId == null) return false
        val triple = findCommentPosition(commentId) ?: return false
        // A child index of -1 removes the whole group together with its nested replies; otherwise
        // only that child is removed.
        return if (triple.second == -1) {
            comments.removeAt(triple.first)
            adapter.notifyDataSetChanged()
            true
        } else {
            comments[triple.first].comments.removeAt(triple.second)
            adapter.notifyDataSetChanged()
            true
        }
    }

    /**
     * 点赞状态更新
     */
    private fun updateLike(detail: CourseAppraiseListBean?) {
        if (detail == null) return
        // If the bean is the top comment, it rebinds the header and is posted outward; otherwise
        // its like and count fields are copied into the matching reply in place.
        if (commentId == detail.id.toString()) {
            selectedComment = detail
            notifyListUpdate(detail)
            bindDetail(detail)
        } else {
            findComment(detail.id)?.let { comment ->
                comment.likeCount = detail.likeCount
                comment.likeCountFormat = detail.likeCountFormat
                comment.likeStatus = detail.likeStatus
                comment.commentCount = detail.commentCount
                comment.commentCountFormat = detail.commentCountFormat
                adapter.notifyDataSetChanged()
            }
        }
    }

    private fun handleReplayResult(replayBean: CourseAppraiseReplayBean?) {
        if (replayBean != null) {
            val comments = replayBean.comments
            // Page 1 rebinds the header from detail and replaces the list; an empty or null page
            // simply leaves it cleared.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                replayBean.detail?.let { detail ->
                    notifyListUpdate(detail)
                    bindDetail(detail)
                }
                this.comments.clear()
                if (!comments.isNullOrEmpty()) {
                    this.comments.addAll(comments)
                }
            } else {
                if (comments.isNullOrEmpty()) {
                    // An empty later page marks the end of the data; page keeps its raised value.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                } else {
                    binding.refreshLayout.finishLoadMore()
                    this.comments.addAll(comments)
                }
            }
            adapter.notifyDataSetChanged()
            // Every group is expanded so nested replies show without a tap.
            for (i in this.comments.indices) {
                binding.expandableListView.expandGroup(i)
            }
        } else {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        // Runs on both success and error, so the empty view always matches the list.
        updateEmptyView()
    }

    /**
     * 通知外层列表更新
     */
    private fun notifyListUpdate(bean: CourseAppraiseListBean?) {
        // A null bean posts nothing; otherwise the bean is sent as a Serializable under the
        // update-list key.
        bean?.let {
            setFragmentResult(
                "fragment_result_key_train_course_evaluate_update_list",
                bundleOf("CourseAppraiseListBean" to bean)
            )
        }
    }
}
