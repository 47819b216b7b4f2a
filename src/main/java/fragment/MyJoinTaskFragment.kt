package fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.binding.FragmentTaskRuleBinding
import com.zensavik.dia.common.bean.graborder.TaskRuleListBean
import com.zensavik.dia.ui.widget.base.BaseFragment
import taskrule.SelectableTaskRuleAdapter
import vm.TaskDetailViewModel

/**
 * The "我的参与" tab of a rule: the centres the user has joined, with their state.
 */
class MyJoinTaskFragment : BaseFragment<FragmentTaskRuleBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = MyJoinTaskFragment()
    }

    private val taskViewModel by activityViewModels<TaskDetailViewModel>()
    private val joinList = ArrayList<TaskRuleListBean>()
    private lateinit var adapter: SelectableTaskRuleAdapter

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskRuleBinding {
        return FragmentTaskRuleBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = SelectableTaskRuleAdapter(requireContext(), joinList).apply { selectTaskRules = ArrayList() }
        binding.recyclerView.adapter = adapter
        binding.smartRefreshLayout.setEnableLoadMore(false)
    }

    override fun setViewData() {
        super.setViewData()
        taskViewModel.taskDetail.observe(viewLifecycleOwner) { detail ->
            joinList.clear()
            detail?.joinTaskList?.let { joinList.addAll(it) }
            adapter.notifyDataSetChanged()
        }
    }
}
