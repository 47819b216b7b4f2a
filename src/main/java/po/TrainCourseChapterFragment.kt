/*
 * Shows a course's chapter list and keeps it in step with a player that reports through fragment
 * results. Chapters come from an activity-scoped CourseChapterViewModel: requestChapters runs on
 * every onStart, observeChapters rebuilds courseList on success, and an extra bean built with true
 * is placed before the chapters. Results under "player_state" carry progress or play-start codes,
 * which are forwarded to the view model as progress and chapter status updates. A STUDY_END status
 * coming back from the view model reloads the list. Tapping a playable item either opens a route
 * for exam items or publishes the chosen chapter under "fragment_request_chapter_arguments_key"
 * and moves the selection.
 */
package po

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.LinearLayoutManager
import app.course2.CourseChapterAdapter
import app.res4.LastItemSpacingDecoration
import app.router3.RouterJumpUtils
import app.train.ui.TrainCourseCatalogueBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.train.model.CourseChapterStatus
import com.zensavik.dia.train.model.IPlayerParameters
import com.zensavik.dia.train.model.TrainCourseChapterListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import oo.CourseChapterViewModel
import ui.recycler.DisplayUtils
import analytics.recordCoursePlayState

/**
 * description：章节列表 TrainCourseChapterFragment
 */
class TrainCourseChapterFragment : BaseFragment<TrainCourseCatalogueBinding>() {
    /**
     * Created in initView; the fragment changes courseList in place and then calls
     * notifyDataSetChanged rather than handing over a new list.
     */
    private lateinit var adapter: CourseChapterAdapter
    /**
     * Filled from arguments in initData, empty when absent, and passed to loadChapters and
     * recordCoursePlayState.
     */
    private var courseId = ""
    private val courseList = ArrayList<TrainCourseChapterListBean>()
    /**
     * Scoped to the activity, so other fragments of the same activity see the same chapter and
     * status data.
     */
    private val viewModel by activityViewModels<CourseChapterViewModel>()

    companion object Factory {
        // chapterId becomes the initial selection in initView; 0 means none is chosen, and
        // updateCourseList then picks the first chapter.
        fun newInstance(courseId: String, chapterId: Int): TrainCourseChapterFragment {
            val fragment = TrainCourseChapterFragment()
            val bundle = Bundle()
            bundle.putString("courseId", courseId)
            bundle.putInt("chapterId", chapterId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseCatalogueBinding {
        return TrainCourseCatalogueBinding.inflate(inflater, container, false)
    }

    override fun initData() {
        super.initData()
        // The default covers a missing key and the elvis covers a fragment created without
        // arguments.
        courseId = arguments?.getString("courseId", "") ?: ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置课程结果监听
        setFragmentResultListener("player_state") { requestKey, bundle ->
            if ("player_state" == requestKey) {
                // A missing code reads as -1, which matches no branch, so the result is ignored.
                val code =
                    bundle.getInt("arguments_player_state_code", -1)
                when (code) {
                    //课程进度变化
                    91, 92 -> {
                        // If the bundle lacks the parameters or holds another type, the cast
                        // yields null and the view model calls are skipped, but the play state is
                        // still recorded.
                        val playerParameters =
                            bundle.getSerializable(IPlayerParameters::class.java.simpleName) as? IPlayerParameters
                        playerParameters?.apply {
                            viewModel.updateProgress(
                                playerId,
                                inPlayerId,
                                progress,
                                playerUrl
                            )
                            if (92 == code) {
                                viewModel.updateChapterStatus(
                                    playerId, CourseChapterStatus.STUDY_END, playerUrl
                                )
                            }
                        }
                        // false here and true for 901 is the only difference between the two
                        // recordCoursePlayState calls.
                        recordCoursePlayState(courseId, false)
                    }
                    // 播放成功状态 更新课程状态
                    901 -> {
                        val playerParameters =
                            bundle.getSerializable(IPlayerParameters::class.java.simpleName) as? IPlayerParameters
                        playerParameters?.apply {
                            viewModel.updateChapterStatus(
                                playerId, CourseChapterStatus.STUDY_ING, playerUrl
                            )
                        }
                        // Recorded even when the parameters cannot be read.
                        recordCoursePlayState(courseId, true)
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen always reloads the chapters.
        requestChapters()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val horizontalSpace = DisplayUtils.dpToPx(15F)
        val verticalSpace = DisplayUtils.dpToPx(12F)
        binding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(
                left = horizontalSpace,
                top = verticalSpace,
                right = horizontalSpace,
                bottom = verticalSpace
            )
        )
        adapter = CourseChapterAdapter(requireContext(), courseList)
        // Read again from arguments here because initView builds a new adapter.
        adapter.setSelectedCourseChapterId(arguments?.getInt("chapterId", 0) ?: 0)
        binding.recyclerView.adapter = adapter
    }

    override fun setViewData() {
        super.setViewData()
        observeChapters()
        // position indexes courseList, which includes the extra first bean, not the raw chapter
        // list.
        adapter.setOnItemClickListener { position, type ->
            val course = courseList[position]
            if (course.currentChapterCanPlay()) {
                if (TextUtils.equals("examination", type)) {//跳转考试页面
                    RouterJumpUtils.openRoute(
                        mContext,
                        course.routingType,
                        course.routingParameter,
                        course.routingUrl
                    )
                } else { //点击播放视频或音频
                    //设置选中的课程章节
                    if (adapter.getSelectedCourseChapterId() != course.courseChapterId) {
                        // The chapter bean is stored under the same IPlayerParameters simple-name
                        // key the result listener reads.
                        val bundle = bundleOf(IPlayerParameters::class.java.simpleName to course)
                        //更新选中的课程id
                        setFragmentResult(
                            "fragment_request_chapter_arguments_key",
                            bundle
                        )
                        // notifyDataSetChanged redraws every row, so both the old and the new
                        // selected rows update.
                        adapter.setSelectedCourseChapterId(course.courseChapterId)
                        adapter.notifyDataSetChanged()
                    }
                }
            } else {
                ToastUtils.showCenterToast(requireActivity(), "购买课程后可继续学习")
            }
        }
        //课程章节状态更新
        viewModel.chapterStatus().observe(viewLifecycleOwner, {
            when (it?.status) {
                LoadDataStatus.LOADING -> {
                }
                LoadDataStatus.ERROR -> {
                }
                LoadDataStatus.SUCCESS -> {
                    if (it.data == CourseChapterStatus.STUDY_END) {
                        requestChapters()
                    }
                }
                else -> {}
            }
        })
    }

    /**
     * 刷新列表ui
     */
    private fun updateCourseList(list: List<TrainCourseChapterListBean>?) {
        // A null or empty list leaves courseList empty and shows the empty view; three chapters
        // give four entries, with the extra bean at index 0.
        courseList.clear()
        if (!list.isNullOrEmpty()) {
            courseList.add(TrainCourseChapterListBean(true))
            // Defaults to list[0], the first real chapter, never to the extra bean.
            if (adapter.getSelectedCourseChapterId() == 0) {
                adapter.setSelectedCourseChapterId(list[0].courseChapterId)
            }
            courseList.addAll(list)
        }
        adapter.notifyDataSetChanged()
        updateEmptyView()
    }

    /**
     * 获取章节列表
     */
    private fun observeChapters() {
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; an error
        // leaves the previous list on screen.
        viewModel.chapters().observe(viewLifecycleOwner, {
            when (it?.status) {
                LoadDataStatus.LOADING -> {
                }
                LoadDataStatus.ERROR -> {
                }
                LoadDataStatus.SUCCESS -> {
                    updateCourseList(it.data)
                }
                else -> {}
            }
        })
    }

    /**
     * 发起请求
     */
    private fun requestChapters() {
        viewModel.loadChapters(courseId)
    }

    /**
     * 空数据 UI
     */
    private fun updateEmptyView() {
        // courseList is empty only after a null or empty load, because otherwise it holds at least
        // two entries.
        if (courseList.isEmpty()) {
            binding.emptyLayout.showEmptyView(true)
        } else {
            binding.emptyLayout.showEmptyView(false)
        }
    }
}
