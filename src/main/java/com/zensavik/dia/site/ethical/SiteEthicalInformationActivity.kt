/*
 * Shows a site's ethics details: meeting, rules, guides, contacts, base info, costs and files.
 * initData reads the routing bean from the intent, and its routingParameter is the id for every
 * fetch and link. setViewData starts observing the view model and then fires the first load;
 * pull-to-refresh repeats that load. Each result is fanned out to the bound widgets, and the empty
 * view shows whenever the latest result carried no data.
 */
package com.zensavik.dia.site.ethical

import android.os.Build
import android.view.View
import androidx.activity.viewModels
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteEthicWrapperBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import databinding.SiteEthicalInformationBinding
import app.site3.SiteEthicViewModel

class SiteEthicalInformationActivity : BaseActivityUseKotlin() {
    private lateinit var binding: SiteEthicalInformationBinding
    private lateinit var routerBean: RouterBean
    private var ethicData: SiteEthicWrapperBean? = null

    private val viewModel: SiteEthicViewModel by viewModels()

    override fun initData() {
        super.initData()
        // API 33 and above use the typed extra lookup, and older versions cast the untyped one. A
        // missing or wrongly typed extra falls back to a new RouterBean, so routerBean is never
        // left unset.
        routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        else
            intent?.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
    }

    override fun getLayoutView(): View {
        binding = SiteEthicalInformationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setListener() {
        super.setListener()
        // This reads routerBean, so it relies on initData having already run.
        binding.financeWidget.setInfo("yysapp://inner/site/ethical/finance", routerBean.routingParameter)

        binding.refreshLayout.setOnRefreshListener { loadEthicData() }
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }

    /**
     * 监听数据
     */
    private fun observeData() {
        // The activity is the lifecycle owner. Null results and statuses other than ERROR and
        // SUCCESS change nothing on screen.
        viewModel.ethicResult.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    LoadDataStatus.ERROR -> {
                        if (result.msg.isNotEmpty()) {
                            ToastUtils.showCenterToast(mContext, result.msg)
                        }
                        // On an error, null data is passed on, so the empty view shows even after
                        // an earlier success.
                        showEthicData(null)
                    }
                    LoadDataStatus.SUCCESS -> {
                        showEthicData(result.data)
                    }
                    else -> {}
                }
            }
        }
        // The fetch starts only after the observer is registered.
        loadEthicData()
    }

    /**
     * 加载数据
     */
    private fun loadEthicData() {
        val id = routerBean.routingParameter
        viewModel.fetchEthic(id)
    }

    /**
     * 显示数据
     */
    private fun showEthicData(data: SiteEthicWrapperBean?) {
        // The refresh indicator is stopped on both success and error.
        binding.refreshLayout.finishRefresh()
        // The result is stored before the null check so that updateEmptyView reflects this result.
        ethicData = data
        if (data != null) {
            binding.meetingWidget.bindMeeting(
                data.meeting,
                data.meetingDateList
            )

            binding.ruleInfoWidget.setData(data.ethicRules, "规则信息")

            // When ethicGuides is null, the count falls back to 0; data.file below is handled the
            // same way.
            binding.guideWidget.bindGuides(
                data.ethicGuides?.metadata,
                data.ethicGuides?.count ?: 0,
                "yysapp://inner/site/ethical/guide",
                routerBean.routingParameter

            )

            binding.contactsWidget.bindData(
                data.contacts,
                "yysapp://inner/site/ethical/contact",
                routerBean.routingParameter

            )

            binding.baseInfoWidget.setData(data.ethicBase, "基础信息")

            binding.costInfoWidget.setData(data.ethicCosts, "费用信息")

            binding.fileWidget.bindData(
                data.file?.data,
                data.file?.count ?: 0,
                "yysapp://inner/site/ethical/file",
                routerBean.routingParameter
            )
        }
        updateEmptyView()
    }

    private fun updateEmptyView() {
        // The empty view depends only on whether the latest data was null.
        binding.stateLayout.showEmptyView(ethicData == null)
    }
}
