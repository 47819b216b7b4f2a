/*
 * Shows a site's genetic office details, namely rules, contacts and files, loaded through a view
 * model keyed by the routing parameter from the launching intent. observeData registers the
 * observer before triggering the first load, and pull-to-refresh repeats the same load. Every
 * success or error result passes through showData, which stops the refresh indicator, stores the
 * bean and switches the empty view on the stored value.
 */
package com.zensavik.dia.site.genetic

import android.view.View
import androidx.activity.viewModels
import app.site3.SiteGeneticViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.SiteGeneticWrapperBean
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import sitegenetic.SiteGeneticBinding

class SiteGeneticActivity : BaseActivityUseKotlin() {

    private lateinit var binding: SiteGeneticBinding

    private lateinit var routerBean: RouterBean

    private val viewModel: SiteGeneticViewModel by viewModels()

    private var data: SiteGeneticWrapperBean? = null

    override fun getLayoutView(): View {
        binding = SiteGeneticBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()

        val extra = intent.getSerializableExtra("RouterBean")

        // Falls back to an empty RouterBean when the extra is missing or has another type, so the
        // loads below still have a bean to read.
        routerBean = if (extra is RouterBean) {
            extra
        } else {
            RouterBean()
        }
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.setOnRefreshListener {
            onRefresh(it)
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeData()
    }

    private fun observeData() {
        viewModel.getSiteGenetic().observe(this) {
            // A null result or any status other than SUCCESS or ERROR is ignored, so the refresh
            // indicator keeps running until a final result arrives.
            when (it?.status) {
                LoadDataStatus.SUCCESS -> {
                    showData(it.data)
                }
                LoadDataStatus.ERROR -> {
                    // An error with an empty message shows no toast, but data is still cleared, so
                    // the empty view appears.
                    if (it.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, it.msg)
                    }

                    showData(null)
                }
                else -> {}
            }
        }

        // Loading only after observe is set up ensures the first result reaches showData.
        loadData()
    }

    private fun loadData() {
        viewModel.loadSiteGenetic(routerBean.routingParameter)
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // The refresh indicator is not stopped here; showData stops it once the result arrives.
        loadData()
    }

    private fun updateEmptyView() {
        binding.emptyView.showEmptyView(data == null)
    }

    private fun showData(bean: SiteGeneticWrapperBean?) {

        // This also runs after the first load, when no refresh gesture is in progress.
        binding.refreshLayout.finishRefresh()

        // data is assigned before updateEmptyView, which reads it.
        data = bean

        if (bean != null) {

            binding.rulesWidget.setData(bean.inheritanceOfficeRules, "要点信息")

            binding.contactsWidget.bindData(bean.contacts, "yysapp://inner/site/genetic/contact", routerBean.routingParameter)

            // When file is null, the widget receives null data and a count of 0.
            binding.fileWidget.bindData(bean.file?.data, bean.file?.count ?: 0, "yysapp://inner/site/genetic/file", routerBean.routingParameter)
        }

        // On a null bean the three widgets keep whatever they last showed; only the empty view
        // state changes.
        updateEmptyView()
    }
}
