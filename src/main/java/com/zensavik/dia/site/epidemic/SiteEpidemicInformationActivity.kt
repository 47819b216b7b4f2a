/*
 * Shows paged epidemic information for the routing parameter this screen was opened with. initData
 * reads the RouterBean, and setListener connects pull-to-refresh and load-more to the view model.
 * setViewData starts observing epidemicResult and then requests page 1. Each result goes to
 * displayInfo or showError, which check pageNumber to decide whether to end a refresh or a
 * load-more. epidemicInfo keeps the last result and decides whether the empty view shows. Every
 * request reads routerBean, so initData must run before the first request.
 */
package com.zensavik.dia.site.epidemic

import android.view.View
import androidx.activity.viewModels
import app.site3.SiteEpidemicViewModel
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.epidemic.EpidemicInfoBean
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import site.epidemic.binding.SiteEpidemicInformationBinding

class SiteEpidemicInformationActivity : BaseActivityUseKotlin() {
    /**
     * Falls back to an empty RouterBean when the extra is missing or has the wrong type, so later
     * reads never hit an uninitialized property.
     */
    private lateinit var routerBean: RouterBean
    private lateinit var binding: SiteEpidemicInformationBinding
    /**
     * viewModels gives a ViewModel scoped to this activity, created on first access through
     * viewModel.
     */
    private val viewModelLazy = viewModels<SiteEpidemicViewModel>()
    private val viewModel get() = viewModelLazy.value
    /**
     * Page 1 is the first page. pageNumber goes up before a load-more request and goes back down
     * if that request fails.
     */
    private var pageNumber = 1
    private var epidemicInfo: EpidemicInfoBean? = null


    override fun getLayoutView(): View {
        binding = SiteEpidemicInformationBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean
            ?: RouterBean()
    }

    override fun setListener() {
        super.setListener()
        binding.refreshLayout.apply {
            setOnRefreshListener { requestPage() }
            // The counter is raised before the request, so the result that arrives is handled as a
            // later page.
            setOnLoadMoreListener {
                pageNumber++
                viewModel.fetchEpidemicInfo(routerBean.routingParameter, pageNumber)
            }
        }
    }

    override fun setViewData() {
        super.setViewData()
        observeInfo()
    }

    /**
     * 数据加载监听
     */
    private fun observeInfo() {
        // The observer is tied to this activity's lifecycle. Statuses other than SUCCESS and
        // ERROR, including a null result, are ignored.
        viewModel.epidemicResult.observe(this) {
            when (it?.status) {
                LoadDataStatus.SUCCESS -> displayInfo(it.data)

                LoadDataStatus.ERROR -> showError(it.msg)

                else -> {}
            }
        }

        requestPage()
    }

    /**
     * 请求数据
     */
    private fun requestPage() {
        // A refresh always restarts from page 1, whatever page was loaded last.
        pageNumber = 1

        viewModel.fetchEpidemicInfo(routerBean.routingParameter, pageNumber)
    }

    /**
     * 展示数据
     */
    private fun displayInfo(data: EpidemicInfoBean?) {
        epidemicInfo = data
        // Null data is handled as an error. epidemicInfo is already null at this point, so the
        // empty view shows.
        if (data == null) {
            showError("")
            return
        }

        // Page 1 ends the refresh and fills both the notice list and the requirement widget. Later
        // pages touch only the notice list, and an empty later page stops further paging.
        if (pageNumber == 1) {
            binding.refreshLayout.finishRefresh()
            binding.noticeListContainerWidget.setNotices(data.hospitalNoticeList, true)
            binding.requireContainerWidget.setViewData(data.attributeInfo)
        } else {
            if (data.hospitalNoticeList.isNullOrEmpty()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData()
            } else {
                binding.refreshLayout.finishLoadMore()
                binding.noticeListContainerWidget.setNotices(data.hospitalNoticeList, false)
            }
        }
        updateEmptyView()
    }

    /**
     * 错误处理
     */
    private fun showError(msg: String) {
        YLogger.d("$TAG#onError:$msg")
        if (pageNumber == 1) {
            binding.refreshLayout.finishRefresh()
        } else {
            binding.refreshLayout.finishLoadMore()
            // Rolling the counter back makes the next load-more ask for the same page again: if
            // page 3 fails, pageNumber returns to 2 and the next request is for 3.
            pageNumber--
        }
        updateEmptyView()
    }


    private fun updateEmptyView() {
        // An ERROR result does not change epidemicInfo, so content from the last successful load
        // stays visible instead of the empty view.
        binding.emptyLayout.showEmptyView(epidemicInfo == null)
    }

}
