package com.zensavik.dia.site.detail

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.site.binding.FragmentSiteHomeBinding
import app.site3.SiteDetailViewModel
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseFragment
import com.lornerel.platform.yysrouter.RouterBean
import feedback.FeedbackManager

/**
 * 中心主页：基本信息、服务、机构/备案/伦理/遗传办、研究者与试验、SAE/档案/评价、动态。
 * 由路由打开时，路由类型决定加载后滚动到哪个模块。
 */
class SiteDetailFragment : BaseFragment<FragmentSiteHomeBinding>() {

    companion object {
        fun show(fragmentManager: FragmentManager, containerId: Int, routerBean: RouterBean) {
            val fragment = SiteDetailFragment()
            fragment.arguments = Bundle().apply { putSerializable("RouterBean", routerBean) }
            fragmentManager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss()
        }
    }

    private val viewModel: SiteDetailViewModel by viewModels()
    private var routerBean = RouterBean()
    private var hospitalId = ""
    private var isFollow = false
    private var hasScrolledToModule = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSiteHomeBinding =
        FragmentSiteHomeBinding.inflate(inflater, container, false)

    override fun initData() {
        super.initData()
        routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("RouterBean", RouterBean::class.java)
        } else {
            arguments?.getSerializable("RouterBean") as? RouterBean
        }) ?: RouterBean()
        hospitalId = routerBean.routingParameter ?: ""
        viewModel.siteDetailResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    binding.srlSiteDetail.finishRefresh()
                    it.data?.let { data -> bindDetail(data) }
                }
                LoadDataStatus.ERROR -> {
                    binding.srlSiteDetail.finishRefresh()
                    ToastUtils.showCenterToast(requireContext(), it.msg)
                }
                else -> {}
            }
        }
        viewModel.followResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    isFollow = it.data?.second == true
                    binding.siteBasicInfo.setFollowState(isFollow)
                }
                LoadDataStatus.ERROR -> ToastUtils.showCenterToast(requireContext(), it.msg)
                else -> {}
            }
        }
    }

    override fun initView() {
        super.initView()
        // 首页 Tab 中不显示返回
        binding.siteDetailHeader.findViewById<View>(R.id.ib_return).visibility =
            if (routerBean.routingType == "app_home_master_site_tab") View.GONE else View.VISIBLE
        binding.srlSiteDetail.setEnableLoadMore(false)
    }

    override fun setListener() {
        super.setListener()
        binding.siteDetailHeader.setOnReturnClickListener { requireActivity().finish() }
        binding.siteDetailHeader.setOnFeedbackClickListener {
            FeedbackManager.getInstance().getFeedbackService()
                ?.startFeedback(requireContext(), "md_hospital_detail", hospitalId)
        }
        binding.siteBasicInfo.setOnFollowClickListener { viewModel.setFollow(hospitalId, !isFollow) }
        binding.srlSiteDetail.setOnRefreshListener { viewModel.loadSiteDetail(hospitalId) }
    }

    override fun setViewData() {
        super.setViewData()
        viewModel.loadSiteDetail(hospitalId)
    }

    private fun bindDetail(data: SiteDetailBean) {
        val info = data.hospitalDetailInfo
        isFollow = data.isFollow
        info?.baseInfo?.let { binding.siteBasicInfo.bindData(it) }
        binding.siteBasicInfo.setFollowState(isFollow)
        binding.siteMessage.bindData(data.msgCsInfo)
        binding.siteService.bindData(data.hospitalServiceComplete)
        binding.siteGptService.bindData(data.hospitalServiceComplete?.hosptialGPTInfo)
        binding.siteOrganizationInformationContainer.bindData(
            info?.organizationInfo?.contacts, info?.organizationInfo?.organizationAddress, hospitalId)
        binding.braveTixContainer.setRecordData(info?.hospitalRecords, hospitalId)
        binding.siteEthicalContainer.bindData(info?.ethicInfo, hospitalId)
        binding.siteGeneticContainer.bindData(info?.geneticOffice?.approveHgracPeriod, info?.geneticOffice?.contacts, hospitalId)
        binding.siteDoctorContainer.bindData(data.doctorCount, data.doctorInfo, hospitalId)
        binding.solvaVikContainer.setTrials(data.trialCount, data.trialInfo, "site_trial", hospitalId)
        binding.llSaeFileAppraise.setItems(hospitalId, listOf(
            Triple("SAE", R.drawable.icon_yys_site_sae, "yysapp://inner/site/sae"),
            Triple("档案资料", R.drawable.icon_yys_site_file, "site_file"),
            Triple("评价", R.drawable.icon_yys_site_appraise, "yysapp://inner/site/appraise")))
        binding.llSaeFileAppraise2.setItems(hospitalId, listOf(
            Triple("疫情信息", R.drawable.icon_yys_site_epidemic, "yysapp://inner/site/epidemic/information"),
            Triple("中心动态", R.drawable.icon_yys_site_dynamic, "yysapp://inner/site/dynamic")))
        binding.siteDynamicItemContainer.bindData(data.dynamics?.count ?: 0, data.dynamics?.data, hospitalId)
        binding.siteAppraiseContainer.bindData(data.comment, hospitalId)
        binding.tvSiteInfoUpdateTime.text = info?.lastModifyTime ?: ""
        binding.siteModuleTab.setTabs(binding.nsvSiteHome, listOf(
            "机构" to binding.llOrganizationRecordEthicalGenetic,
            "研究者" to binding.llDoctorTrial,
            "资料" to binding.llSaeFileAppraise,
            "评价" to binding.siteAppraiseContainer))
        if (!hasScrolledToModule) {
            hasScrolledToModule = true
            scrollToModule()
        }
    }

    /**
     * 路由类型对应的模块
     */
    private fun scrollToModule() {
        val target: View = when (routerBean.routingType) {
            "hospital_site_ethic", "hospital_v_site_ethic" -> binding.siteEthicalContainer
            "hospital_site_genetic" -> binding.siteGeneticContainer
            "hospital_site_info", "hospital_v_site_info", "hospital_finance" -> binding.siteOrganizationInformationContainer
            "hospital_department_list", "hospital_v_department_list", "hospital_identification" -> binding.braveTixContainer
            "doctor_list", "hospital_scibu_info" -> binding.siteDoctorContainer
            "hospital_trial_list", "md_hospital_task" -> binding.solvaVikContainer
            "hospital_files", "md_organization_sae" -> binding.llSaeFileAppraise
            "hospital_announcement" -> binding.siteDynamicItemContainer
            else -> return
        }
        binding.nsvSiteHome.post {
            val rect = Rect()
            binding.nsvSiteHome.offsetDescendantRectToMyCoords(target, rect)
            binding.nsvSiteHome.scrollTo(0, rect.top)
        }
    }
}
