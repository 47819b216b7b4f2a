/*
 * Shows a department detail screen. The ViewModel fetches data for the routing parameter, and a
 * LiveData observer binds the result into the title, info, contact and guide widgets. setViewData
 * registers the observer once and starts the first fetch; pull-to-refresh only fetches again and
 * reuses that observer. Every success or error ends the refresh and updates the empty view from
 * the last bound data. Title button type 2 starts feedback with the hospital and department ids.
 */
package com.zensavik.dia.site.record

import android.view.View
import androidx.activity.viewModels
import app.site.binding2.SiteDepartmentDetailBinding
import app.site3.SiteAuthDepartmentViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.auth.SiteAuthDepartmentDetailWrapperBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import feedback.FeedbackManager

class SiteDepartmentDetailActivity : BaseActivityUseKotlin() {
    private lateinit var binding: SiteDepartmentDetailBinding
    private var detailBean: SiteAuthDepartmentDetailWrapperBean? = null
    /**
     * Taken from the last successful detail. It stays 0 until then, and an error does not reset
     * it.
     */
    private var hospitalId = 0
    private lateinit var routerBean: RouterBean
    private val viewModel by viewModels<SiteAuthDepartmentViewModel>()

    override fun getLayoutView(): View {
        binding = SiteDepartmentDetailBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
    }

    override fun setListener() {
        super.setListener()

        // Only button type 2 is handled; all other types do nothing.
        binding.titleLayout.setOnTitleBtnClickListener { _, type ->
            when (type) {
                2 -> {
                    feedback()
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshDetail()
        }
    }

    override fun setViewData() {
        super.setViewData()
        loadDetail()
    }

    private fun loadDetail() {
        // Registered once, with this activity as the lifecycle owner. Statuses other than SUCCESS
        // and ERROR are ignored.
        viewModel.departmentResult.observe(this) {
            if (it != null) {
                when (it.status) {
                    LoadDataStatus.SUCCESS -> {
                        bindDetail(it.data)
                    }
                    LoadDataStatus.ERROR -> {
                        if (it.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, it.msg)
                        }
                        // An error sets detailBean to null, so the empty view appears even if data
                        // was bound before, while the widgets keep their old content.
                        bindDetail(null)
                    }
                    else -> {}
                }
            }
        }
        refreshDetail()
    }

    private fun refreshDetail() {
        viewModel.fetchDepartment(routerBean.routingParameter)
    }

    private fun bindDetail(data: SiteAuthDepartmentDetailWrapperBean?) {
        // Runs on both success and error, so the refresh indicator always stops.
        binding.refreshLayout.finishRefresh()
        detailBean = data
        // A null departmentName gives an empty title. A null guideList passes null metadata and a
        // count of 0.
        if (data != null) {
            hospitalId = data.hospitalId

            // 科室名称
            binding.titleLayout.setTitleText(data.departmentName ?: "")
            // 科室信息
            binding.basicInfoWidget.setData(data.baseInfo)
            // 科室联系
            binding.contactsWidget.bindData(data.contacts, "yysapp://inner/site/department/contact", routerBean.routingParameter)
            // 指南列表
            binding.guideListWidget.bindGuides(
                data.guideList?.metadata,
                data.guideList?.count ?: 0,
                "yysapp://inner/site/department/guide",
                routerBean.routingParameter
            )
        }
        updateEmptyState()
    }

    private fun updateEmptyState() {
        binding.emptyLayout.showEmptyView(detailBean == null)
    }

    private fun feedback() {
        // If the feedback service is null, the safe call skips starting feedback.
        FeedbackManager.getInstance().getFeedbackService()?.startFeedback(mContext, "科室详情页", "hospitalId=$hospitalId&departmentId=${routerBean.routingParameter}", "")
    }
}
