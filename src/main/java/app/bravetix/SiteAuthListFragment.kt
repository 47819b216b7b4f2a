package app.bravetix

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site.binding2.AuthenticationProfessionalOrDepartmentBinding
import app.site.databinding.SiteGuideListBinding2
import app.site3.SiteAuthViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.auth.ISiteAuth
import com.zensavik.dia.ui.widget.base.BaseFragment

/**
 * 备案历史的一页：认证专业或科室，名称与时间；有链接的打开链接，科室打开科室详情
 */
abstract class SiteAuthListFragment : BaseFragment<AuthenticationProfessionalOrDepartmentBinding>() {

    private val viewModel: SiteAuthViewModel by viewModels()
    private val items = ArrayList<ISiteAuth>()
    protected var hospitalId = ""

    abstract fun load(viewModel: SiteAuthViewModel)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AuthenticationProfessionalOrDepartmentBinding =
        AuthenticationProfessionalOrDepartmentBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
        hospitalId = arguments?.getString("hospitalId", "") ?: ""
        viewModel.authListResult.observe(viewLifecycleOwner) {
            if (it.status == LoadDataStatus.LOADING) return@observe
            binding.refreshLayout.finishRefresh()
            items.clear()
            it.data?.let { list -> items.addAll(list) }
            binding.recyclerView.adapter?.notifyDataSetChanged()
            binding.emptyLayout.showEmptyView(items.isEmpty())
        }
    }

    override fun initView() {
        super.initView()
        binding.refreshLayout.setEnableLoadMore(false)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = object : RecyclerView.Adapter<AuthViewHolder>() {
            override fun getItemCount() = items.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AuthViewHolder(SiteGuideListBinding2.inflate(LayoutInflater.from(parent.context), parent, false))

            override fun onBindViewHolder(holder: AuthViewHolder, position: Int) {
                val item = items[position]
                holder.binding.tvSiteGuideTitle.text = item.title
                holder.binding.tvSiteGuideTime.text = item.time
                holder.itemView.setOnClickListener { open(item) }
            }
        }
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { load(viewModel) }
    }

    override fun setViewData() {
        super.setViewData()
        load(viewModel)
    }

    private fun open(item: ISiteAuth) {
        if (item.url.isNotEmpty()) {
            RouterJumpUtils.openRoute(requireContext(), "md_web", "", item.url)
        } else if (item.departmentId.isNotEmpty()) {
            RouterJumpUtils.openRoute(requireContext(), "yysapp://inner/site/department/detail", item.departmentId, "")
        }
    }

    class AuthViewHolder(val binding: SiteGuideListBinding2) : RecyclerView.ViewHolder(binding.root)

    companion object {
        fun args(hospitalId: String) = bundleOf("hospitalId" to hospitalId)
    }
}
