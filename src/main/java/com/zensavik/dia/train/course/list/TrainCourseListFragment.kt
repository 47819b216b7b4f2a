/*
 * Shows a course list that loads page by page and can be filtered by category. A category chosen
 * through the activity-scoped CategoryViewModel, a pull-to-refresh or the first setup each reset
 * pageNum to 1 and ask CourseListViewModel for courses, while load-more first increments pageNum.
 * Results come back through observed LiveData, and applyCourseList merges them into courseList and
 * settles the refresh layout's state. Clicking an item records its courseId and opens the detail
 * route. On the next resume that one course is fetched again, and applyCourseUpdate replaces it in
 * place or removes it.
 */
package com.zensavik.dia.train.course.list

import analytics.CourseEvents
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import train.category.CategoryViewHelper
import train.category.CategoryViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.train.model.TrainCourseListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import courselist.CourseListAdapter
import app.train.ui.TrainCourseListFragmentBinding
import decoration.CourseItemDecoration
import app.router3.RouterJumpUtils
import viewmodel.CourseListViewModel

class TrainCourseListFragment : BaseFragment<TrainCourseListFragmentBinding>() {

    private val courseViewModel: CourseListViewModel by viewModels()

    private lateinit var adapter: CourseListAdapter

    // 选中的分类，默认为0
    private var categoryId: Int = 0

    // 数据列表
    private val courseList = arrayListOf<TrainCourseListBean>()

    // 提供更新分类数据的ViewModel
    private val categoryViewModel: CategoryViewModel by activityViewModels()

    // 刷新数据页码
    private var pageNum = 1

    /**
     * 记录最后一次点击查看的课程（用于退出详情页时刷新数据）
     * 初始值为-1
     */
    private var selectedCourseId = -1

    companion object {
        fun newInstance(): TrainCourseListFragment {
            val instance = TrainCourseListFragment()
            instance.arguments = Bundle()
            return instance
        }

        /**
         * A fragment is added only if none with this tag exists, so repeated calls, or a fragment
         * the fragment manager has already restored, never stack a second list into the container.
         */
        fun show(activity: FragmentActivity, container: ViewGroup) {
            // 先判断是否已经存在一个实例了
            val existFragment = activity.supportFragmentManager
                .findFragmentByTag("TrainCourseListFragment")
            if (existFragment == null) {
                val courseListFragment = newInstance()
                activity.supportFragmentManager.beginTransaction()
                    .add(container.id, courseListFragment, "TrainCourseListFragment")
                    .commit()
            }

        }
    }


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TrainCourseListFragmentBinding =
        TrainCourseListFragmentBinding.inflate(inflater, container, false)

    /**
     * This also runs on first display, where refreshSelectedCourse returns early because
     * selectedCourseId is still -1.
     */
    override fun onResume() {
        super.onResume()
        // 刷新选中的课程
        refreshSelectedCourse()
    }

    override fun initView() {
        super.initView()

        // 初始化重要组件
        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(CourseItemDecoration())
        // 设置适配器
        adapter = CourseListAdapter(requireContext(), courseList)
        binding.recyclerView.adapter = adapter
        initCategoryFilter()
    }

    /**
     * 课程分类按钮
     */
    private fun initCategoryFilter() {
        CategoryViewHelper.create(
            requireActivity(),
            binding.flCourseCategoryContainer
        )
        // 订阅当前所选分类
        categoryViewModel.selectedCategory.observe(viewLifecycleOwner) {
            // Null selections are ignored. Each non-null category becomes the filter, restarts at
            // page 1 and leaves the category data as it is.
            if (it != null) {
                // 对所选的分类重新赋值
                this.categoryId = it
                // 更新课程所在分类，同时请求课程数据（false表示不刷新分类）
                refreshCourses(false)

                // 上报埋点
                CourseEvents.logCourseClassification("$categoryId")
            }
        }

    }

    override fun setListener() {
        super.setListener()

        // The position is bounds-checked in checkToCourseDetail before the list is indexed.
        adapter.setOnItemClickListener { pos, _ ->
            checkToCourseDetail(pos)
        }

        // 刷新和加载课程列表
        binding.smartRefreshLayout.run {
            // Pull-to-refresh reloads page 1 and also asks for fresh category data, unlike a
            // category switch.
            setOnRefreshListener {
                refreshCourses(true)
            }

            // 加载更多列表
            setOnLoadMoreListener {
                // The page is advanced before the request is sent. If that page fails,
                // applyCourseList steps it back so the next load-more asks for the same page
                // again.
                pageNum++
                courseViewModel.loadCourses(pageNum, categoryId)
            }
        }

        // 首次进入时加载课程列表
        refreshCourses(false)
    }

    override fun setViewData() {
        super.setViewData()
        // 观察课程列表数据
        observeCategoryList()
        // 观察课程更新、删除操作
        observeCourseData()
    }

    /**
     * 观察列表数据更新、删除（在列表状态下修改结果）
     */
    private fun observeCourseData() {
        courseViewModel.courseUpdateResult.observe(this) {
            if (it != null) {
                when (it.status) {
                    // Only successful updates are applied; loading and error results leave the
                    // list untouched.
                    LoadDataStatus.SUCCESS -> applyCourseUpdate(it.data)
                    else -> {}
                }
            }
        }
    }

    /**
     * 课程列表数据，分页加载和刷新数据显示
     */
    private fun observeCategoryList() {
        // 总数据列表
        courseViewModel.courseListResult.observe(this) {
            if (it != null) {
                when (it.status) {
                    // Errors are passed on as null data, so applyCourseList can tell a failed
                    // first page from a failed later page by pageNum.
                    LoadDataStatus.ERROR -> {
                        // 刷新页面数据，状态控制等
                        applyCourseList(null)
                    }
                    LoadDataStatus.SUCCESS -> applyCourseList(it.data)
                    else -> {}
                }
            }
        }
    }

    /**
     * pageNum tells a first-page result from an appended one. Example: with pageNum 1 and an
     * error, the refresh finishes and the list is cleared. With pageNum 3 and an error, load-more
     * finishes and pageNum drops back to 2. With pageNum 3 and an empty success, the layout is
     * told there is no more data.
     */
    private fun applyCourseList(data: List<TrainCourseListBean>?) {
        if (data == null) {
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                courseList.clear()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
                // 加载失败时回退页码，下次加载更多时重新请求该页
                pageNum--
            }

        } else {
            // 初次刷新时，重置对应数据
            if (pageNum == 1) {
                binding.smartRefreshLayout.finishRefresh()
                courseList.clear()
                if(data.isNotEmpty()) {
                    courseList.addAll(data)
                }
            } else {
                if (data.isNotEmpty()) {
                    courseList += data
                    // 加载更多成功
                    binding.smartRefreshLayout.finishLoadMore()
                } else {
                    // 数据已全部加载完毕
                    binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }
        // The adapter and the empty view are refreshed after every branch, including failures.
        adapter.notifyDataSetChanged()
        // 更新空布局显示
        updateEmptyView()
    }

    /**
     * 点击查看课程详情
     */
    private fun checkToCourseDetail(pos: Int) {
        // Clicks on an empty list, or on a position past the end, open nothing.
        if(courseList.size == 0) {
            return
        }
        if (pos > courseList.size - 1) {
            return
        }
        val bean = courseList[pos]
        // The id is kept so that refreshSelectedCourse can fetch this course again when the user
        // returns from its detail page.
        selectedCourseId = bean.courseId
        // 跳转至详情页面
        RouterJumpUtils.openRoute(
            context,
            "md_train_detail",
            "$selectedCourseId",
            "",
            RouterJumpUtils.buildRouterJson("md_train_list", "", "")
        )
    }


    /**
     * 刷新当前筛选分类的数据
     */
    private fun refreshCourses(showLoading: Boolean) {
        // Every refresh starts again from the first page for the current categoryId.
        pageNum = 1
        // 按当前选中的分类加载第一页课程数据
        courseViewModel.loadCourses(pageNum, categoryId)

        // 需要时刷新分类数据
        if (showLoading) {
            // Category data is reloaded only on an explicit pull-to-refresh, where showLoading is
            // true.
            categoryViewModel.refreshCategories(true)
        }
    }

    private fun refreshSelectedCourse() {
        // 重新获取最后查看的课程数据
        if (selectedCourseId == -1 || courseList.isEmpty()) {
            return
        }
        courseViewModel.refreshCourse(selectedCourseId)
    }

    /**
     * 根据所选分类与列表数据更新空布局显示
     */
    private fun updateEmptyView() {
        // Category 0 uses emptyLayout and every other category uses emptyLayout2, so at most one
        // of the two empty views is shown at a time.
        if (categoryId == 0) {
            binding.emptyLayout.showEmptyView(courseList.isEmpty())
            binding.emptyLayout2.showEmptyView(false)
        } else {
            binding.emptyLayout.showEmptyView(false)
            binding.emptyLayout2.showEmptyView(courseList.isEmpty())
        }
    }


    /**
     * 执行课程状态更新操作
     */
    private fun applyCourseUpdate(data: TrainCourseListBean?) {
        if (data == null) {
            return
        }
        // 查找对应的本地列表中的课程，若无，则不做处理
        val index = indexOfCourse(data)
        // An update for a course that is not in the current list, for example one from another
        // category, is dropped.
        if (index == -1) {
            return
        }

        // 判断这次更新是课程更新还是删除，若是删除，从集合中移除；否则，替换对应位置
        if(data.isDelete) {
            // 删除对应位置的课程对象
            courseList.removeAt(index)
        } else {
            // A non-deleted update replaces the stale bean at the same index, so the item keeps
            // its position in the list.
            courseList[index] = data
        }
        // 刷新Adapter
        adapter.notifyDataSetChanged()
        // 更新空布局显示
        updateEmptyView()
        // 清空选中的课程ID，说明有更新操作后，无需再次更新
        selectedCourseId = -1
    }

    /**
     * Courses are matched by courseId only. The first match wins, and -1 means there is no match.
     */
    private fun indexOfCourse(data: TrainCourseListBean): Int {
        return courseList.indexOfFirst {
            it.courseId == data.courseId
        }
    }

}
