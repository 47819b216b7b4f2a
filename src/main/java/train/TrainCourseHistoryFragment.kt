package train

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.router3.RouterJumpUtils
import app.train.ui.TrainCourseListBinding2
import collection.ParamMap
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.train.model.TrainCourseListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import courselist.CourseListAdapter
import decoration.CourseItemDecoration

/**
 * The courses the user has looked at, newest first, page by page; a tap opens the course.
 */
class TrainCourseHistoryFragment : BaseFragment<TrainCourseListBinding2>() {
    private val courses = ArrayList<TrainCourseListBean>()
    private lateinit var adapter: CourseListAdapter
    private var page = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TrainCourseListBinding2 =
        TrainCourseListBinding2.inflate(inflater, container, false)

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.addItemDecoration(CourseItemDecoration())
        adapter = CourseListAdapter(requireContext(), courses)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, _ ->
            courses.getOrNull(position)?.let {
                RouterJumpUtils.openRoute(mContext, "md_train_detail", it.courseId.toString(), "")
            }
        }
        binding.smartRefreshLayout.setOnRefreshListener {
            page = 1
            load()
        }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            page++
            load()
        }
    }

    override fun setViewData() {
        super.setViewData()
        load()
    }

    private fun load() {
        val params = ParamMap<String, Any>()
        params["pages"] = page
        params["pageSize"] = 20
        Api.post(HttpUrlList.post_user_browse_course_list, logTag, params,
            object : OnServerCallBack<HttpResult<List<TrainCourseListBean>>, List<TrainCourseListBean>>() {
                override fun onSuccess(result: List<TrainCourseListBean>?) {
                    if (!isViewAlive()) return
                    if (page == 1) {
                        courses.clear()
                        binding.smartRefreshLayout.finishRefresh()
                    } else if (result.isNullOrEmpty()) {
                        binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    } else {
                        binding.smartRefreshLayout.finishLoadMore()
                    }
                    result?.let { courses.addAll(it) }
                    adapter.notifyDataSetChanged()
                    binding.emptyLayout.showEmptyView(courses.isEmpty())
                }

                override fun onFailure(code: Int, error: String) {
                    if (page > 1) page--
                    if (!isViewAlive()) return
                    binding.smartRefreshLayout.finishRefresh()
                    binding.smartRefreshLayout.finishLoadMore()
                    binding.emptyLayout.showEmptyView(courses.isEmpty())
                }
            })
    }
}
