/*
 * Shows a site organization's details. It takes the RouterBean from the intent, asks the view
 * model to load data for its routing parameter and binds each result into four sections.
 * Pull-to-refresh runs the same load again. The empty view follows whether the last result held
 * data. initData must set routerBean before setViewData and refreshes read it.
 */
package com.zensavik.dia.site.organization

import android.os.Build
import androidx.activity.viewModels
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.organization.SiteOrganizationBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import organizationbinding.ActivitySiteOrganizationInformationBinding
import app.site3.SiteOrganizationViewModel

class SiteOrganizationInformationActivity : BaseActivityUseKotlin() {
    private val viewModel: SiteOrganizationViewModel by viewModels()

    private lateinit var binding: ActivitySiteOrganizationInformationBinding

    private lateinit var routerBean: RouterBean

    /**
     * Last bound result; null means the empty view is shown.
     */
    private var organization: SiteOrganizationBean? = null

    override fun getLayoutView() = ActivitySiteOrganizationInformationBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun initData() {
        super.initData()
        // The typed getSerializableExtra overload only exists from API 33 on
        routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }) ?: RouterBean()
    }

    override fun setListener() {
        super.setListener()

        binding.refreshLayout.setOnRefreshListener {
            loadOrganization()
        }
    }

    override fun setViewData() {
        super.setViewData()

        binding.zalriLin.setInfo("yysapp://inner/site/organization/finance", routerBean.routingParameter)

        observeOrganizationData()
    }

    private fun observeOrganizationData(){
        viewModel.getSiteOrganization().observe(this) {
            // Null emissions are skipped, and any status other than SUCCESS or ERROR leaves the
            // screen unchanged.
            it ?: return@observe
            when(it.status){
                LoadDataStatus.SUCCESS -> {
                    bindOrganization(it.data)
                }
                LoadDataStatus.ERROR -> {
                    if (it.msg.isNotEmpty()){
                        ToastUtils.showCenterToast(mContext, it.msg)
                    }
                    // Binding null only stops the refresh and shows the empty view; section views
                    // keep what they showed before.
                    bindOrganization(null)
                }
                else -> {}
            }
        }

        loadOrganization()
    }

    private fun loadOrganization(){
        viewModel.loadSiteOrganization(routerBean.routingParameter)
    }

    private fun updateEmptyView(){
        binding.statusLayout.showEmptyView(organization == null)
    }

    private fun bindOrganization(data: SiteOrganizationBean?){
        // This runs for success and error alike, so the refresh indicator always stops.
        binding.refreshLayout.finishRefresh()

        organization = data
        data?.run {
            binding.siteBasicInfo.setData(attributeInfos, "基础信息")
            // A null guides object passes a null list with count 0.
            binding.siteGuide.bindGuides(guides?.metadata, guides?.count ?: 0, "site_guid", routerBean.routingParameter)
            binding.siteContacts.bindData(contacts, "yysapp://inner/site/organization/contact",routerBean.routingParameter)
            binding.siteFile.bindData(file?.data, file?.count ?: 0, "yysapp://inner/site/organization/guide/file", routerBean.routingParameter)
        }

        updateEmptyView()
    }
}
