/*
 * Shows a paged training-course list for one category in a pull-to-refresh RecyclerView, with a
 * study tip that slides away while the list scrolls. A page-1 load is requested from setListener
 * and again on each category change; results reach showCourses, which replaces or appends to
 * courseList, the list the adapter renders. Tapping an item records its id and opens a route, and
 * on resume that one course is fetched again so updateCourse can replace or remove it in place.
 * Tab-count results set viewType, which decides whether the scroll listener is attached.
 */
package com.zensavik.dia.train.course.mine

import analytics.CourseEvents
import adapter.TrainCourseAdapter
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import train.category.CategoryViewHelper
import train.category.CategoryViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.train.model.TrainCourseListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import app.train.ui.TrainBoutiqueCourseBinding
import decoration.CourseItemDecoration
import app.router3.RouterJumpUtils
import ui.recycler.DisplayUtils
import viewmodel.CourseListViewModel
import viewmodel.TabCountViewModel

class MineListFragmentHelper : BaseFragment<TrainBoutiqueCourseBinding>() {
    private val courseListViewModel: CourseListViewModel by viewModels()// 课程数据
    private val tabViewModel: TabCountViewModel by viewModels()
    // 分类与宿主 Activity 共享
    private val categoryViewModel: CategoryViewModel by activityViewModels()
    /**
     * The adapter is given this same list instance, so every change here must be followed by
     * notifyDataSetChanged to reach the screen.
     */
    private val courseList: ArrayList<TrainCourseListBean> = ArrayList()
    /**
     * Sent with each load request. The value 0 also chooses emptyLayout over emptyLayout2 in
     * updateEmptyViews.
     */
    private var categoryIndex = 0// 课程分类ID
    private var animator: ValueAnimator? = null
    /**
     * Set only from tab-count results. While it is 0 the study tip stays hidden and the scroll
     * listener is detached.
     */
    private var viewType = 0
    /**
     * A value of -1 means no course is waiting to be re-fetched after returning from its detail
     * screen.
     */
    private var selectedCourseId = -1
    /**
     * One-based page number that showCourses reads to decide between replace and append, so it
     * must match the request in flight.
     */
    private var page = 1
    private lateinit var adapter: TrainCourseAdapter
    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainBoutiqueCourseBinding {
        return TrainBoutiqueCourseBinding.inflate(inflater, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a running slide animation so it no longer writes translationY through the binding
        // after destroy.
        cancelAnimator()
    }

    override fun onResume() {
        super.onResume()
        refreshTabCount()
        // Re-fetches the course last opened, if any, so edits or deletions made on its detail
        // screen show up in the list.
        refreshSelectedCourse()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(CourseItemDecoration())
        // The adapter is created here, and setListener uses it, so initView has to run before
        // setListener.
        adapter = TrainCourseAdapter(requireContext(), courseList)
        binding.recyclerView.adapter = adapter
        observeCategories()
    }

    override fun setListener() {
        super.setListener()
        adapter.setOnItemClickListener { position: Int, _: String ->
            openCourseDetail(position)
        }
        // Pull-to-refresh resets to page 1 and also asks the shared view model to reload the
        // categories.
        binding.smartRefreshLayout.setOnRefreshListener { reloadCourses(true) }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            // The page is raised before the request. If the request fails, showCourses lowers it
            // again.
            page++
            courseListViewModel.loadCourses(page, categoryIndex)
        }


        // The first load asks for page 1 of the current category without reloading the categories.
        reloadCourses(false)
    }

    override fun setViewData() {
        super.setViewData()
        observePagedCourses()
        setupScrolling()
        observeCourseList()
    }

    private fun observeCategories() {
        CategoryViewHelper.attach(requireActivity(), binding.flCourseCategoryContainer, true)
        // Observed with the fragment view as owner, so updates arrive while the view lives. A null
        // category is ignored. A real one reloads page 1.
        categoryViewModel.getCategories().observe(viewLifecycleOwner) { category: Int? ->
            if (null != category) {
                // The new category replaces the old one before the reload, so the page-1 request
                // carries it.
                categoryIndex = category
                reloadCourses(false)
                CourseEvents.logCourseClassification(categoryIndex.toString())
            }
        }
    }


    private fun observeCourseList() {
        // Results of refreshCourse. Anything other than SUCCESS is ignored and leaves
        // selectedCourseId set, so the next resume asks again.
        courseListViewModel.courseDetail.observe(this) { data: LoadDataResult<TrainCourseListBean?>? ->
            if (null == data) return@observe
            when (data.status) {
                LoadDataStatus.SUCCESS -> {
                    updateCourse(data.data)
                }

                else -> {
                }
            }
        }
    }

    private fun observePagedCourses() {
        // An ERROR result is passed on as null, which showCourses treats as a failed page.
        courseListViewModel.courses.observe(this) { data: LoadDataResult<List<TrainCourseListBean>?>? ->
            if (null == data) return@observe
            when (data.status) {
                LoadDataStatus.ERROR -> {
                    showCourses(null)
                }

                LoadDataStatus.SUCCESS -> {
                    showCourses(data.data)
                }

                else -> {
                }
            }
        }
    }

    private lateinit var rvScrollListener: RecyclerView.OnScrollListener
    private fun setupScrolling() {
        // 滚动时隐藏学习提示，停止滚动后动画移回原位
        rvScrollListener = object : RecyclerView.OnScrollListener() {
            // Hiding offset: 80dp converted to pixels, the distance the tip is pushed down during
            // a downward scroll.
            private val distance = DisplayUtils.dpToPxFloat(80f)
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // When scrolling stops with the tip still offset, it animates from the
                        // full hiding offset back to 0 over 300 ms.
                        val currentTranslationY = binding.courseStudyTip.getTranslationY().toInt()
                        if (currentTranslationY != 0) {
                            // Any earlier animation is cancelled first so two animators never
                            // write translationY at once.
                            animator?.cancel()
                            animator = null
                            animator = ValueAnimator.ofFloat(distance, 0f).apply {
                                duration = 300
                                addUpdateListener {
                                    (it.animatedValue as Float).apply {
                                        binding.courseStudyTip.translationY = this
                                    }
                                }
                            }
                            animator?.start()
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // dx：水平滚动距离；dy：垂直滚动距离（正数=向下滚动，负数=向上滚动）
                if (viewType == 0) {
                    binding.courseStudyTip.visibility = View.GONE
                } else {
                    binding.courseStudyTip.visibility = View.VISIBLE
                    // Scrolling down puts the tip at the hiding offset. Any other scroll, dy of 0
                    // included, puts it straight back at 0.
                    if (dy > 0) {
                        val currentTranslationY = binding.courseStudyTip.translationY.toInt()
                        if (currentTranslationY != distance.toInt()) {
                            binding.courseStudyTip.translationY = distance
                        }
                    } else {
                        binding.courseStudyTip.translationY = 0.0f
                    }
                }
            }
        }

        // Both SUCCESS and ERROR apply the result. If the data is null, applyViewType turns it
        // into viewType 0.
        tabViewModel.tabCount.observe(this, {
            it?.apply {
                if (it.status == LoadDataStatus.SUCCESS || it.status == LoadDataStatus.ERROR) {
                    applyViewType(it.data)
                }
            }
        })
    }


    private fun cancelAnimator() {
        // Listeners are dropped before cancelling, so no further update writes to the binding.
        animator?.removeAllUpdateListeners()
        animator?.cancel()
        animator = null
    }

    /**
     * Linear search by courseId that returns the first match, or -1 when the course is no longer
     * in the list.
     */
    private fun indexOfCourse(data: TrainCourseListBean): Int {
        for (i in courseList.indices) {
            if (data.courseId == courseList[i].courseId) return i
        }
        return -1
    }

    private fun refreshTabCount() {
        tabViewModel.loadTabCount()
    }

    private fun openCourseDetail(position: Int) {
        val last = courseList.size - 1
        // With an empty list last is -1, so any tap returns here. A position past the end also
        // returns.
        if (last < 0 || position > last) return
        val data = courseList[position]
        selectedCourseId = data.courseId
        // Opens the detail route with the course id as a string. selectedCourseId is already set,
        // so onResume can refresh this course.
        RouterJumpUtils.openRoute(
            this.context,
            "md_train_detail",
            selectedCourseId.toString(),
            "",
            RouterJumpUtils.buildRouterJson(
                "inner_md_train_list",
                "",
                ""
            )
        )
    }

    private fun reloadCourses(refreshCategories: Boolean) {
        // Every reload starts again at page 1, so showCourses will replace the list instead of
        // appending.
        page = 1
        courseListViewModel.loadCourses(page, categoryIndex)
        if (refreshCategories) {
            categoryViewModel.loadCategories(true)
        }
    }

    private fun updateEmptyViews() {
        // Category 0 uses emptyLayout and other categories use emptyLayout2, and the unused one is
        // always hidden.
        if (categoryIndex == 0) {
            binding.emptyLayout.showEmptyView(courseList.isEmpty())
            binding.emptyLayout2.showEmptyView(false)
        } else {
            binding.emptyLayout.showEmptyView(false)
            binding.emptyLayout2.showEmptyView(courseList.isEmpty())
        }
    }

    private fun refreshSelectedCourse() {
        val id = selectedCourseId
        // Nothing is requested when no course was opened or the list is empty.
        if (id == -1 || courseList.isEmpty()) {
            return
        }

        courseListViewModel.refreshCourse(id)
    }

    private fun updateCourse(data: TrainCourseListBean?) {
        if (null == data) return
        val index = indexOfCourse(data)
        if (index == -1) return
        // For example, with courses 7, 9, 12 and a returned course 9 marked deleted, the list
        // becomes 7, 12. If course 9 is not deleted, it is replaced at index 1.
        if (data.isDelete) {
            courseList.removeAt(index)
        } else {
            courseList[index] = data
        }
        adapter.notifyDataSetChanged()
        // Cleared only after a matching course was applied, so a miss leaves the id for the next
        // resume.
        selectedCourseId = -1
    }

    private fun applyViewType(viewType: Int?) {
        // A null count becomes 0, which hides the tip and detaches the scroll listener.
        this.viewType = viewType ?: 0
        binding.courseStudyTip.setViewData(this.viewType)
        if (this.viewType == 0) {
            binding.recyclerView.removeOnScrollListener(rvScrollListener)
        } else {
            // Removing first keeps the listener registered only once when tab counts arrive
            // repeatedly.
            binding.recyclerView.removeOnScrollListener(rvScrollListener)
            binding.recyclerView.addOnScrollListener(rvScrollListener)
        }
    }

    /**
     * Page 1 replaces the list, even on error, which empties it. Later pages append. An empty
     * later page ends paging with no more data, while a failed later page stops the load-more
     * spinner and steps the page back so it is requested again.
     */
    private fun showCourses(data: List<TrainCourseListBean>?) {
        if (null == data) {
            // 第1页则清理数据，否则结束loadMore
            if (page == 1) {
                binding.smartRefreshLayout.finishRefresh()
                courseList.clear()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                // For example, a failed page 3 sets page back to 2, and the next load-more raises
                // it to 3 again.
                page--
            }
        } else if (page == 1) {
            binding.smartRefreshLayout.finishRefresh()
            courseList.clear()
            if (data.isNotEmpty()) {
                courseList.addAll(data)
            }
        } else {
            // 不是第1页且加载成功，数据不为空时，更新数据集，否则没有更多
            if (data.isNotEmpty()) {
                courseList.addAll(data)
                binding.smartRefreshLayout.finishLoadMore()
            } else {
                // The page stays at the empty page's number, and the refresh layout stops offering
                // further load-more.
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyViews()
    }

    companion object {
        fun show(activity: FragmentActivity, container: ViewGroup) {
            // The tag lookup means repeated calls add at most one instance, and an existing
            // fragment is left as it is.
            var fragment = activity.supportFragmentManager.findFragmentByTag("TrainBoutiqueCourseFragment")
            if (null == fragment) {
                fragment = newInstance()
                activity.supportFragmentManager
                    .beginTransaction()
                    .add(container.id, fragment, "TrainBoutiqueCourseFragment")
                    .commit()
            }
        }

        private fun newInstance(): MineListFragmentHelper {
            val fragment = MineListFragmentHelper()
            val args = Bundle()
            // An empty Bundle is attached, so arguments is not null even though no values are read
            // from it.
            fragment.arguments = args
            return fragment
        }
    }
}
