package fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.binding.FragmentTaskRuleBinding
import app.task.region.AreaHospitalViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import taskrule.SelectableTaskRuleAdapter
import vm.TaskDetailViewModel

/**
 * The "全部中心" tab of a rule: every centre of the rule, page by page; a tap picks or drops one.
 */
class AllCenterTaskFragment : BaseFragment<FragmentTaskRuleBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = AllCenterTaskFragment()
    }

    private val taskViewModel by activityViewModels<TaskDetailViewModel>()
    private val hospitalViewModel by viewModels<AreaHospitalViewModel>()
    private val ruleList = ArrayList<TaskRuleListBean>()
    private lateinit var adapter: SelectableTaskRuleAdapter
    private var taskDetail: TaskDetailBean? = null
    private var pageNum = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskRuleBinding {
        return FragmentTaskRuleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = SelectableTaskRuleAdapter(requireContext(), ruleList).apply { selectTaskRules = ArrayList() }
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { position, _ -> toggle(ruleList[position]) }
        binding.smartRefreshLayout.setOnLoadMoreListener {
            pageNum++
            load()
        }
    }

    override fun setViewData() {
        super.setViewData()
        hospitalViewModel.result.observe(viewLifecycleOwner) { result ->
            if (result.status == LoadDataStatus.ERROR && pageNum > 1) {
                pageNum--
                binding.smartRefreshLayout.finishLoadMore()
            } else if (result.status == LoadDataStatus.SUCCESS || result.status == LoadDataStatus.ERROR) {
                val follow = result.data?.follow
                val unFollow = result.data?.unFollow
                if (pageNum == 1) ruleList.clear()
                follow?.let { ruleList.addAll(it) }
                unFollow?.let { ruleList.addAll(it) }
                if (pageNum > 1) {
                    if (follow.isNullOrEmpty() && unFollow.isNullOrEmpty()) binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
                    else binding.smartRefreshLayout.finishLoadMore()
                }
                adapter.notifyDataSetChanged()
            }
        }
        taskViewModel.taskDetail.observe(viewLifecycleOwner) { detail ->
            val first = taskDetail == null
            taskDetail = detail
            adapter.selectTaskRules = ArrayList(detail?.selectedList ?: emptyList())
            adapter.notifyDataSetChanged()
            if (first && detail != null) load()
        }
    }

    private fun load() {
        hospitalViewModel.loadAreaHospitals(pageNum, taskDetail?.ruleId ?: 0, 0)
    }

    private fun toggle(rule: TaskRuleListBean) {
        val detail = taskDetail ?: return
        val selected = ArrayList(detail.selectedList ?: emptyList())
        if (selected.contains(rule)) {
            selected.remove(rule)
        } else if (selected.size >= detail.limitSelectNumber) {
            ToastUtils.showCenterToast(mContext, "单次选择中心的数量最多为" + detail.limitSelectNumber + "家")
            return
        } else if (selected.isNotEmpty() && !(selected[0].points > 0 && rule.points > 0) && !(selected[0].money > 0 && rule.money > 0)) {
            ToastUtils.showCenterToast(mContext, "请选择同类型抢单")
            return
        } else {
            selected.add(rule)
        }
        adapter.selectTaskRules = ArrayList(selected)
        adapter.notifyDataSetChanged()
        taskViewModel.selectedList.value = selected
    }
}
