/*
 * Shows a paged list of site guides, picked by the RouterBean passed in the launching intent.
 * initData reads that bean. setViewData uses its routingType to choose the title and module type,
 * wires the RecyclerView to the shared guides list, then starts observing and loading page 1
 * through SiteGuideViewModel. Pull-to-refresh and load-more only change page and ask the view
 * model for data. Each result comes back through the LiveData observer into renderGuides, which
 * uses the current page to decide whether to replace, append or roll back.
 */
package com.zensavik.dia.site.base.widget.guide

import site.guide.SiteGuideAdapter
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.guide.ISiteGuide
import com.zensavik.dia.common.bean.site.guide.SiteGuideListBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import app.site.databinding.SiteGuideListBinding
import decoration.DividerDecoration
import app.resources9.CommonResources
import app.site3.SiteGuideViewModel

class SiteGuideListActivity : BaseActivityUseKotlin() {

    private lateinit var binding: SiteGuideListBinding
    private val viewModel by viewModels<SiteGuideViewModel>()
    /**
     * The adapter gets this same list instance, so renderGuides changes it in place and then calls
     * notifyDataSetChanged.
     */
    private val guides = arrayListOf<ISiteGuide>()
    private lateinit var routerBean: RouterBean
    private lateinit var adapter: SiteGuideAdapter
    /**
     * Stays OTHER when routingType matches none of the three known routes in setViewData.
     */
    private var moduleType: HospitalModuleTypeEnum = HospitalModuleTypeEnum.OTHER
    /**
     * Page number of the most recent request, starting at 1; renderGuides reads it to choose
     * between replacing the list and appending to it.
     */
    private var page = 1

    override fun getLayoutView(): View {
        binding = SiteGuideListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // API 33 and later use the typed overload; older versions cast. A missing or wrong-typed
        // extra gives null, which falls back to an empty RouterBean.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        routerBean = bean ?: RouterBean()
    }

    override fun setListener() {
        super.setListener()
        // Resetting to page 1 makes the next successful result replace the list rather than extend
        // it.
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            viewModel.loadSiteGuides(routerBean.routingParameter, page, moduleType)
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            viewModel.loadSiteGuides(routerBean.routingParameter, page, moduleType)
        }
    }

    override fun setViewData() {
        super.setViewData()
        // setViewData reads routerBean, so initData must already have set it. If no route matches,
        // the title is left as it was and moduleType keeps its default.
        if (TextUtils.equals(routerBean.routingType, "site_guid")) {
            binding.titleTextView.text = "机构指南"
            binding.titleLayout.setTitleText("机构指南")
            moduleType = HospitalModuleTypeEnum.HOSPITAL
        } else if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/ethical/guide")) {
            binding.titleTextView.text = "伦理指南"
            binding.titleLayout.setTitleText("伦理指南")
            moduleType = HospitalModuleTypeEnum.ETHICS
        } else if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/department/guide")) {
            binding.titleTextView.text = "科室指南"
            binding.titleLayout.setTitleText("科室指南")
            moduleType = HospitalModuleTypeEnum.DEPARTMENT
        }

        binding.recyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(
            DividerDecoration(
                ContextCompat.getDrawable(
                    mContext,
                    CommonResources.divider_05dp_color_ebebeb_height
                )
            )
        )
        adapter = SiteGuideAdapter(mContext, guides)
        binding.recyclerView.adapter = adapter

        observeGuideData()
    }

    private fun observeGuideData() {
        // Both SUCCESS and ERROR end in renderGuides, so the refresh or load-more indicator is
        // always stopped. Other statuses are ignored.
        viewModel.getSiteGuides().observe(this) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    renderGuides(it.data)
                }
                LoadDataStatus.ERROR -> {
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, it.msg)
                    }
                    renderGuides(null)
                }
                else -> {}
            }
        }

        // The observer is registered before the first request, so the response to this page 1 load
        // is delivered to it.
        page = 1
        viewModel.loadSiteGuides(routerBean.routingParameter, page, moduleType)
    }

    /**
     * A null list means the load failed. A non-empty list on page 1 replaces the items; on a later
     * page it is appended. An empty list on a later page marks the end of the data.
     */
    private fun renderGuides(datas: List<SiteGuideListBean>?) {
        if (datas != null) {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()

                guides.clear()
                if (datas.isNotEmpty()) {
                    guides.addAll(datas)
                }
            } else {
                if (datas.isNotEmpty()) {
                    binding.refreshLayout.finishLoadMore()
                    guides.addAll(datas)
                } else {
                    // page is not decremented here, so a further load-more asks for the next page
                    // number again.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            if (page == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
                // Rolls back the failed page so a retry asks for it again. For example, if loading
                // page 3 fails, page returns to 2 and the next load-more requests 3.
                page -= 1
            }
        }

        adapter.notifyDataSetChanged()
        showOrHideEmptyView()
    }

    private fun showOrHideEmptyView() {
        // Checked after every result, so a failed first page with no earlier items still shows the
        // empty view.
        binding.emptyLayout.showEmptyView(guides.isEmpty())
    }
}
