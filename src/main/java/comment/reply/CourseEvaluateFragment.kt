/*
 * Shows a course's comments in a paged, pull-to-refresh list and opens a comment's detail view as
 * a sheet over the list. Every load goes through CommentViewModel.loadComments, with 0 as the
 * cursor for the first page and the last item's timestamp for later pages. Page results come back
 * through commentDetail into bindComments, and single updated entries come back through
 * commentList or a fragment result into updateComment. The page counter decides whether
 * bindComments replaces the list or appends to it. So page must be set before each request and
 * must stay unchanged until its result is bound.
 */
package comment.reply

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.CourseAppraiseBean
import com.zensavik.dia.train.model.CourseAppraiseListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import app.course.CourseIdViewModel
import app.course.adapter.CourseEvaluateAdapter
import app.course.binding.TrainCourseEvaluateFragmentBinding
import app.res4.LoadingOverlay
import comment.viewmodel.CommentViewModel

class CourseEvaluateFragment : BaseFragment<TrainCourseEvaluateFragmentBinding>() {
    private val commentViewModel: CommentViewModel by viewModels()
    /**
     * Activity-scoped, so other fragments of the same activity see the value pushed in
     * bindComments.
     */
    private val statViewModel: CourseIdViewModel by activityViewModels()
    private lateinit var adapter: CourseEvaluateAdapter
    private var loadingDialog: LoadingOverlay? = null

    /**
     * Backing list shared with the adapter by reference. After a non-empty first page, index 0
     * holds a header entry built from the count string, not a real comment.
     */
    private val comments = ArrayList<CourseAppraiseListBean>()

    /**
     * Holds 1 for a refresh, and a higher value once load-more has run. bindComments reads it to
     * choose between replacing and appending.
     */
    private var page: Int = 1
    private var courseId: String

    companion object {
        fun newInstance(courseId: String?): CourseEvaluateFragment {
            return CourseEvaluateFragment().apply {
                val args = Bundle()
                args.putString("courseId", courseId)
                arguments = args
            }
        }
    }

    init {
        courseId = ""
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseEvaluateFragmentBinding {
        return TrainCourseEvaluateFragmentBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // Replaces the empty default with the argument, so loads made before this point would use
        // an empty id.
        courseId = arguments?.getString("courseId", "") ?: ""
    }

    override fun initView() {
        super.initView()
        // 初始化列表
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        adapter = CourseEvaluateAdapter(requireContext(), comments).apply {
            // The adapter gets the id here, so this relies on initData having already run.
            setCourseId(courseId)
        }
        binding.recyclerView.adapter = adapter
    }

    override fun setListener() {
        super.setListener()
        adapter.setOnItemClickListener { position, type ->
            if (type == "detail") {
                // Positions index into comments, which includes the header row at 0.
                showDetail(comments[position].id)
            } else if (type == "like") {
                // Passes the current isLike so the view model can toggle it. The refreshed entry
                // later comes back through commentList into updateComment.
                commentViewModel.like(
                    comments[position].id.toString(),
                    comments[position].isLike
                )
            }

        }
        // 刷新
        binding.refreshLayout.setOnRefreshListener {
            loadFirstPage()
        }
        // 加载更多
        binding.refreshLayout.setOnLoadMoreListener {
            // Incremented before the request, so bindComments treats the reply as an appended
            // page. Example: after one load-more, page is 2 and the cursor is the timestamp of the
            // last loaded comment.
            page++
            commentViewModel.loadComments(
                courseId,
                if (comments.isEmpty()) 0 else comments.last().timestamp
            )
        }
    }

    override fun setViewData() {
        super.setViewData()
        // 获取评论列表
        observeCommentDetail()
        // Both observers are registered before the first load so that its result is not missed.
        observeCommentList()
        loadFirstPage()
    }

    private fun observeCommentList() {
        commentViewModel.commentList.observe(this) {
            it?.let {
                when (it.status) {
                    LoadDataStatus.LOADING -> {
                        showLoading()
                    }

                    LoadDataStatus.SUCCESS -> {
                        // Replaces a single entry by id instead of rebinding the page.
                        updateComment(it.data)
                        dismissLoading()
                    }

                    LoadDataStatus.ERROR -> {
                        dismissLoading()
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                    }

                    else -> {

                    }
                }
            }
        }
    }

    private fun observeCommentDetail() {
        commentViewModel.commentDetail.observe(this) {
            it?.let {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> {
                        bindComments(it.data)
                    }

                    LoadDataStatus.ERROR -> {
                        // A null result still ends the refresh or load-more spinner and updates
                        // the empty view.
                        bindComments(null)
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // 获取评论在列表中的位置
    private fun indexOfComment(commentId: Int): Int {
        // Returns -1 when no entry has that id.
        return comments.indexOfFirst { it.id == commentId }
    }

    private fun showDetail(commentId: Int) {
        // Adds the detail fragment over the list instead of replacing it, so the list keeps its
        // scroll position and data underneath.
        parentFragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.yys_slide_in_bottom,
                R.anim.yys_slide_out_bottom
            )
            .add(
                R.id.fl_train_course_evaluate_detail_container,
                CourseAppraiseDetailFragment.newInstance(commentId),
                "TrainCourseEvaluateDetailFragment"
            )
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The detail fragment can report an edited comment here, and it is swapped into the list
        // in place.
        setFragmentResultListener("fragment_result_key_train_course_evaluate_update_list")
        { requestKey, bundle ->
            if (requestKey == "fragment_result_key_train_course_evaluate_update_list") {
                val comment: CourseAppraiseListBean? =
                    bundle.getSerializable("CourseAppraiseListBean") as? CourseAppraiseListBean
                updateComment(comment)
            }
        }
        setFragmentResultListener("fragment_result_key_train_course_write_evaluate_state")
        { requestKey, bundle ->
            if (requestKey == "fragment_result_key_train_course_write_evaluate_state") {
                val state: Boolean = bundle.getBoolean("write_evaluate_state", false)
                // Only a true flag triggers a reload. A missing key defaults to false and does
                // nothing.
                if (state) {
                    loadFirstPage()
                }
            }
        }
    }

    private fun showLoading() {
        // Created once and reused for every later load.
        if (loadingDialog == null) {
            loadingDialog = LoadingOverlay()
        }
        loadingDialog?.showInFragment(this)
    }

    private fun dismissLoading() {
        loadingDialog?.hideOverlay(immediately = false)
    }

    private fun loadFirstPage() {
        page = 1
        commentViewModel.loadComments(courseId, 0)
    }

    /**
     * 更新评论列表
     */
    private fun updateComment(comment: CourseAppraiseListBean?) {
        // A null value, or an id not found in the list, leaves the list untouched.
        comment?.let {
            val index = indexOfComment(comment.id)
            if (index != -1) {
                comments[index] = comment
                adapter.notifyItemChanged(index)
            }
        }
    }

    private fun bindComments(commentList: CourseAppraiseBean?) {
        if (commentList != null) {
            val list = commentList.comments
            // On a refresh the old items are cleared even if the new page is empty. Example: 3
            // comments produce 4 rows, a header plus the 3 comments, while 0 comments produce an
            // empty list and the empty view.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                comments.clear()
                if (!list.isNullOrEmpty()) {
                    comments.add(CourseAppraiseListBean(commentList.getCommentCountStr()))
                    comments.addAll(list)
                }
                statViewModel.setCourseId(commentList.commentCountFormat)
            } else {
                if (!list.isNullOrEmpty()) {
                    comments.addAll(list)
                    binding.refreshLayout.finishLoadMore()
                } else {
                    // An empty page after page 1 tells the refresh layout that there is no more
                    // data to load.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
            adapter.notifyDataSetChanged()
        } else if (page == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // Runs after success and failure alike, so a failed first load with no cached items shows
        // the empty view.
        binding.emptyLayout.showEmptyView(comments.isEmpty())
    }
}
