package app.bravetix

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.site.adapter.ProfessionAdapter
import app.site.binding2.BraveTixApparatusBinding
import app.site3.BraveTixViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.professions.IBraveTixProfessionAndDoctor
import com.zensavik.dia.ui.widget.base.BaseFragment

/**
 * 器械备案：备案专业和主要研究者，分页加载
 */
class DeviceRecordFragment : BaseFragment<BraveTixApparatusBinding>() {

    private val viewModel: BraveTixViewModel by viewModels()
    private val items = ArrayList<IBraveTixProfessionAndDoctor>()
    private var hospitalId = ""
    private var page = 1

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BraveTixApparatusBinding =
        BraveTixApparatusBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
        hospitalId = arguments?.getString("hospitalId", "") ?: ""
        viewModel.getProfessionList().observe(viewLifecycleOwner) {
            if (it.status == LoadDataStatus.LOADING) return@observe
            if (it.status == LoadDataStatus.ERROR && page > 1) {
                page--
                binding.refreshLayout.finishLoadMore()
                return@observe
            }
            val data = it.data
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                items.clear()
            }
            if (data.isNullOrEmpty()) {
                if (page > 1) binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                items.addAll(data)
            }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.emptyLayout.showEmptyView(items.isEmpty())
        }
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = ProfessionAdapter(requireContext(), items)
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadProfessions(hospitalId, page)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.loadProfessions(hospitalId, page)
        }
    }

    override fun setViewData() {
        super.setViewData()
        viewModel.loadProfessions(hospitalId, page)
    }

    companion object {
        fun newInstance(hospitalId: String) = DeviceRecordFragment().apply { arguments = bundleOf("hospitalId" to hospitalId) }
    }
}
