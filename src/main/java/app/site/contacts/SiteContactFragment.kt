/*
 * Shows a paged contact list for one site, filled from SiteContactViewModel. The arguments carry a
 * hospital id and a module type code; initView decodes them and maps the type to a scheme string,
 * which setViewData hands to the adapter. That order matters because the adapter is built after
 * initView. Pull-to-refresh resets to page 1, and load-more bumps the page before fetching. Every
 * result arrives through contactListResult, where handleResult either replaces or appends to the
 * contacts list, which the adapter shares.
 */
package app.site.contacts

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res4.LastItemSpacingDecoration
import app.site.databinding.FragmentSiteContactsListBinding
import app.site3.SiteContactViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import contact.SiteContactAdapter
import ui.recycler.DisplayUtils

class SiteContactFragment : BaseFragment<FragmentSiteContactsListBinding>() {

    companion object Factory {
        fun newInstance(hospitalId: String?, typeEnum: HospitalModuleTypeEnum): SiteContactFragment {
            val fragment = SiteContactFragment()
            // The enum is stored as its integer code and turned back into an enum in initView.
            fragment.arguments = bundleOf("hospitalId" to hospitalId, "typeEnum" to typeEnum.code)
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSiteContactsListBinding =
        FragmentSiteContactsListBinding.inflate(inflater, container, false)

    private val viewModel: SiteContactViewModel by viewModels()
    /**
     * Assigned in setViewData; handleResult relies on it, and results can only arrive after the
     * observer is registered there.
     */
    private lateinit var adapter: SiteContactAdapter
    /**
     * The same list instance is given to the adapter, so in-place clear/addAll followed by
     * notifyDataSetChanged is what updates the screen.
     */
    private val contacts = arrayListOf<ISiteContact>()

    /**
     * One-based page number; it is raised before a load-more request and lowered again if that
     * request fails.
     */
    private var page: Int = 1
    private var hospitalId: String = "0"
    private var scheme: String = ""
    private var moduleType = HospitalModuleTypeEnum.OTHER

    override fun initView() {
        super.initView()
        // A missing id falls back to "0".
        hospitalId = arguments?.getString("hospitalId") ?: "0"
        moduleType = HospitalModuleTypeEnum.getHospitalModuleTypeEnum(
            arguments?.getInt("typeEnum", HospitalModuleTypeEnum.OTHER.code) ?: HospitalModuleTypeEnum.OTHER.code)
        // Module types not listed here get an empty scheme.
        scheme = when (moduleType) {
            HospitalModuleTypeEnum.HOSPITAL -> "yysapp://inner/site/organization/contact"
            HospitalModuleTypeEnum.DEPARTMENT -> "yysapp://inner/site/department/contact"
            HospitalModuleTypeEnum.ETHICS -> "yysapp://inner/site/ethical/contact"
            HospitalModuleTypeEnum.INHERITANCE -> "yysapp://inner/site/genetic/contact"
            else -> ""
        }
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        binding.refreshLayout.setOnLoadMoreListener {
            // The page is advanced before the fetch so handleResult can tell a load-more result
            // (page > 1) from a refresh.
            page += 1
            viewModel.fetchContactList(hospitalId, page, moduleType)
        }
    }

    override fun setViewData() {
        super.setViewData()
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        val dp15 = DisplayUtils.dpToPx(15f)
        binding.recyclerView.addItemDecoration(LastItemSpacingDecoration(dp15, dp15, dp15, dp15))
        adapter = SiteContactAdapter(mContext, contacts).also {
            it.setSiteInfo(hospitalId, scheme)
        }
        binding.recyclerView.adapter = adapter

        observeViewModel()
    }

    private fun loadFirstPage() {
        page = 1
        viewModel.fetchContactList(hospitalId, page, moduleType)
    }

    private fun updateEmptyState() {
        binding.emptyLayout.showEmptyView(contacts.isEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleResult(dataList: List<SiteSiteContactList>?) {
        if (dataList != null) {
            // On page 1 the list is replaced, so an empty first page leaves the empty view
            // showing.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
                contacts.clear()
                if (dataList.isNotEmpty()) {
                    contacts.addAll(dataList)
                }
            } else {
                if (dataList.isNotEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    contacts.addAll(dataList)
                } else {
                    // An empty later page marks the end of the list so further load-more gestures
                    // stop.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            // A null result (error) only stops the refresh or load-more indicator and leaves the
            // list unchanged.
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
        }
        adapter.notifyDataSetChanged()
        updateEmptyState()
    }

    private fun observeViewModel() {
        viewModel.contactListResult.observe(this) { res ->
            if (res == null) return@observe
            when (res.status) {
                LoadDataStatus.SUCCESS -> {
                    handleResult(res.data)
                }
                LoadDataStatus.ERROR -> {
                    if (res.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, res.msg)
                    }
                    // This must run before the page is lowered, so handleResult still sees page >
                    // 1 and finishes load-more rather than refresh.
                    handleResult(null)
                    // Rolls back the optimistic increment: if page 3 fails, page returns to 2 and
                    // the next load-more asks for 3 again.
                    if (page > 1) {
                        page -= 1
                    }
                }
                else -> {}
            }
        }
        // 初始化加载首页数据
        loadFirstPage()
    }
}
