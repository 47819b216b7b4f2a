/*
 * Shows a paged list of task rules for one category and province, and lets the user pick several
 * of the same kind up to a cap. The fragment arguments carry a TaskWrapperBean holding the
 * category, the cap and the current picks. Each pick change is pushed to an activity-scoped view
 * model, and its observer then refreshes the adapter. Pages load through AreaHospitalViewModel
 * using pageNum, and fragment results for a province change or a refresh request restart loading
 * at page 1.
 */
package taskrule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.binding.FragmentTaskRuleBinding
import app.task.region.AreaHospitalViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskDetailAllRuleBean
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout

class TaskRuleFragment : BaseFragment<FragmentTaskRuleBinding>() {

    companion object TaskRuleLauncher {
        fun launch(
            fragmentActivity: FragmentActivity,
            containerId: Int,
            taskWrapperBean: TaskWrapperBean
        ) {
            // The tag guards against a second copy: if a fragment with this tag is already in the
            // activity's manager, launch does nothing.
            if (fragmentActivity.supportFragmentManager.findFragmentByTag("TaskRuleV3900Fragment") == null) {
                val taskRuleFragment = TaskRuleFragment()
                val bundle = Bundle()
                bundle.putSerializable("taskWrapperBean", taskWrapperBean)
                taskRuleFragment.arguments = bundle
                fragmentActivity.supportFragmentManager.beginTransaction()
                    .add(containerId, taskRuleFragment, "TaskRuleV3900Fragment")
                    .commit()
            }
        }
    }

    /**
     * Scoped to this fragment, so paging results belong to this screen alone.
     */
    private val ruleViewModel by viewModels<AreaHospitalViewModel>()
    /**
     * Scoped to the activity, so the picks it holds outlive this fragment and are shared with
     * anything in the same activity that reads it.
     */
    private val wrapperViewModel by activityViewModels<TaskRuleWrapperViewModel>()

    private lateinit var adapter: SelectableTaskRuleAdapter
    /**
     * The last page requested; on page 1 updateRules replaces the list instead of extending it.
     */
    private var pageNum = 1
    /**
     * Stays 0 until a provinceId fragment result arrives, and is passed to every load.
     */
    private var provinceId = 0
    private lateinit var taskRuleWrapperBean: TaskWrapperBean
    /**
     * Handed to the adapter by reference, so updateRules changes it in place and then notifies the
     * adapter.
     */
    private val ruleList = ArrayList<TaskRuleListBean>()


    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTaskRuleBinding {
        return FragmentTaskRuleBinding.inflate(layoutInflater, container, false)
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty wrapper, whose maxSelect of 0 turns selection off in
        // toggleSelection.
        taskRuleWrapperBean =
            arguments?.getSerializable("taskWrapperBean") as? TaskWrapperBean ?: TaskWrapperBean()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new province restarts paging at page 1 with the new id.
        setFragmentResultListener("provinceId") { key, bundle ->
            if (key == "provinceId") {
                provinceId = bundle.getInt("provinceId", 0)
                reloadRules()
            }
        }
        setFragmentResultListener("refresh_list") { key, bundle ->
            if (key == "refresh_list" && bundle.getBoolean("refresh_list", false)) {
                reloadRules()
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = SelectableTaskRuleAdapter(requireContext(), ruleList).apply {
            selectTaskRules = taskRuleWrapperBean.selectTaskRules
        }
        binding.recyclerView.adapter = adapter

        adapter.setOnItemClickListener { position, _ ->
            toggleSelection(position)
        }

        binding.smartRefreshLayout.setOnLoadMoreListener { onLoadMore(it) }
    }

    override fun setViewData() {
        super.setViewData()
        observeRuleDetail()
        observeWrapper()
    }

    private fun observeRuleDetail() {
        ruleViewModel.result.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.SUCCESS -> updateRules(result.data)
                // A failed later page rolls pageNum back so the next load-more asks for the same
                // page again: if page 3 fails, pageNum returns to 2 and the next scroll requests
                // 3.
                LoadDataStatus.ERROR -> if (pageNum > 1) {
                    pageNum--
                    binding.smartRefreshLayout.finishLoadMore()
                } else updateRules(null)
                else -> {}
            }
        }
        // The first load of page 1 starts once the observer is in place.
        reloadRules()
    }

    private fun observeWrapper() {
        wrapperViewModel.wrapper.observe(this) { wrapper ->
            taskRuleWrapperBean = wrapper
            // The adapter switches to whatever pick list the wrapper now carries.
            adapter.selectTaskRules = taskRuleWrapperBean.selectTaskRules
            adapter.notifyDataSetChanged()
        }
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, and undone in observeRuleDetail if the request fails.
        pageNum++
        ruleViewModel.loadAreaHospitals(
            pageNum,
            taskRuleWrapperBean.categoryId,
            provinceId
        )
    }

    private fun reloadRules() {
        pageNum = 1
        ruleViewModel.loadAreaHospitals(
            pageNum,
            taskRuleWrapperBean.categoryId,
            provinceId
        )
    }

    private fun toggleSelection(position: Int) {
        val currentItem = ruleList.getOrNull(position) ?: return
        // A cap of 0 means nothing can be picked.
        if (taskRuleWrapperBean.maxSelect == 0) return

        val selectedTaskRules = taskRuleWrapperBean.selectTaskRules

        // At the cap, a tap can only remove an existing pick, and an attempt to add shows a toast
        // naming the cap. Below the cap, a new item is added only if it matches the type of the
        // first pick.
        if (selectedTaskRules.size == taskRuleWrapperBean.maxSelect) {
            if (selectedTaskRules.contains(currentItem)) {
                selectedTaskRules.remove(currentItem)
                // Pushing the same wrapper back through the view model is what makes
                // observeWrapper redraw the list.
                wrapperViewModel.setWrapper(taskRuleWrapperBean)
            } else {
                val max = taskRuleWrapperBean.maxSelect
                ToastUtils.showCenterToast(mContext, "单次选择中心的数量最多为${max}家")
            }
        } else {
            if (selectedTaskRules.contains(currentItem)) {
                selectedTaskRules.remove(currentItem)
                wrapperViewModel.setWrapper(taskRuleWrapperBean)
            } else {
                // For example, if the first pick has points 5 and money 0, an item with points 0
                // and money 10 is refused, while one with points 2 is accepted.
                if (isSameType(currentItem, selectedTaskRules.firstOrNull())) {
                    selectedTaskRules.add(currentItem)
                    wrapperViewModel.setWrapper(taskRuleWrapperBean)
                } else {
                    ToastUtils.showCenterToast(mContext, "请选择同类型抢单")
                }
            }
        }
    }

    // Two rules match when both give points or both give money; anything matches an empty selection.
    private fun isSameType(item: TaskRuleListBean, previous: TaskRuleListBean?): Boolean {
        if (previous == null) return true
        return !((item.points <= 0 || previous.points <= 0) &&
                (item.money <= 0 || previous.money <= 0))
    }

    private fun updateRules(bean: TaskDetailAllRuleBean?) {
        val follow = bean?.follow
        val unFollow = bean?.unFollow

        // Page 1 replaces the list, and later pages append. An ERROR on page 1 arrives as null,
        // which empties the list.
        if (pageNum == 1) {
            // Clears the no-more-data state left by an earlier run that reached the end.
            binding.smartRefreshLayout.setNoMoreData(false)
            ruleList.clear()
            follow?.let { ruleList.addAll(it) }
            unFollow?.let { ruleList.addAll(it) }
        } else {
            follow?.let { ruleList.addAll(it) }
            unFollow?.let { ruleList.addAll(it) }
            // An empty later page marks the end, so load-more is closed with no more data and
            // further scrolls stop requesting.
            if (follow.isNullOrEmpty() && unFollow.isNullOrEmpty()) {
                binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.smartRefreshLayout.finishLoadMore()
            }
        }
        adapter.notifyDataSetChanged()
    }
}
