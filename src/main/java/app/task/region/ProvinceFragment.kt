/*
 * Shows a selectable province list built from the rule detail in the activity-scoped
 * RuleDetailViewModel. Each load result rebuilds the list, always with a fixed first entry
 * followed by the detail's provinces. Tapping a different province updates the adapter highlight
 * and publishes the new id as a fragment result under "provinceId". The adapter is created in
 * initView and observation starts in setViewData, which showProvinces depends on.
 */
package app.task.region

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.activityViewModels
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.task.binding.FragmentTaskProvinceBinding
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.graborder.TaskDetailBean
import com.zensavik.dia.common.bean.graborder.TaskRegionListBean
import com.zensavik.dia.ui.widget.base.BaseFragment

class ProvinceFragment : BaseFragment<FragmentTaskProvinceBinding>() {

    private lateinit var adapter: RegionAdapter
    /**
     * Starts at 0, so the first tap on any item with a nonzero id counts as a change.
     */
    private var selectedProvinceId: Int = 0
    private val regions = ArrayList<TaskRegionListBean>()

    /**
     * This instance is shared with the host activity; this fragment only observes it and never
     * starts a load itself.
     */
    private val viewModel by activityViewModels<RuleDetailViewModel>()

    private fun observeDetail() {
        // Loading and any other status are ignored, so the list keeps its previous contents until
        // a final result arrives.
        viewModel.result.observe(this) { result ->
            when (result.status) {
                LoadDataStatus.ERROR -> {
                    // On error the list falls back to just the fixed first entry.
                    showProvinces(null)
                }
                LoadDataStatus.SUCCESS -> {
                    showProvinces(result.data)
                }

                else -> {}
            }
        }
    }

    private fun showProvinces(bean: TaskDetailBean?) {
        // Without this guard, a result arriving after the view is gone would notify an adapter
        // whose RecyclerView no longer exists.
        if (!isViewAlive()) return
        regions.clear()
        regions.add(TaskRegionListBean("全国"))
        // A null bean, null provinces or an empty list all leave only the fixed first entry.
        bean?.dictProvinces?.let {
            if (it.isNotEmpty())
                regions.addAll(it)
        }
        adapter.notifyDataSetChanged()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTaskProvinceBinding {
        return FragmentTaskProvinceBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        adapter = RegionAdapter(requireContext(), regions)
        binding.recyclerView.adapter = adapter
        // Out-of-range positions and taps on the already selected id do nothing, so the result is
        // sent only when the selection actually changes.
        adapter.setOnItemClickListener { position, _ ->
            val data = regions.getOrNull(position)
            if (data != null){
                if (selectedProvinceId != data.id) {
                    selectedProvinceId = data.id
                    adapter.selectedId = selectedProvinceId
                    // A listener registered on the same FragmentManager for key "provinceId"
                    // receives the new id.
                    setFragmentResult("provinceId", bundleOf("provinceId" to selectedProvinceId))
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        // showProvinces uses the adapter created in initView, so observation must not begin before
        // initView has run.
        observeDetail()
    }

    companion object {
        /**
         * The tag check keeps repeated calls from adding a second copy once one is attached.
         */
        fun show(fragmentActivity: FragmentActivity, containerId: Int) {
            if (fragmentActivity.supportFragmentManager.findFragmentByTag("TaskProvinceV3900Fragment") == null) {
                fragmentActivity.supportFragmentManager
                    .beginTransaction()
                    .add(containerId, ProvinceFragment(), "TaskProvinceV3900Fragment")
                    .commit()
            }
        }
    }
}
