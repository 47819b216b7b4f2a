/*
 * Shows one site's contacts in a paged, pull-to-refresh list. initData reads the RouterBean from
 * the intent, and setViewData then picks moduleType from its routingType, wires the RecyclerView
 * to mList and starts observing. Refresh and load-more change page and call
 * siteContactViewModel.fetchContactList, and every result comes back through the LiveData observer
 * into contactList. contactList merges the rows into mList, ends the refresh or load-more
 * indicator and toggles the empty view. routerBean is lateinit and is read by setViewData and the
 * listeners, so initData must run before them.
 */
package com.zensavik.dia.site.base.widget.contacts

import android.annotation.SuppressLint
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.res4.LastItemSpacingDecoration
import app.site.databinding.SiteContactsListBinding
import app.site3.SiteContactViewModel
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.common.bean.site.contact.ISiteContact
import com.zensavik.dia.common.bean.site.contact.SiteSiteContactList
import com.zensavik.dia.common.utils.ToastUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import contact.SiteContactAdapter
import ui.recycler.DisplayUtils

class SiteContactsListActivity : BaseActivityUseKotlin() {

    private lateinit var mBinding: SiteContactsListBinding
    private lateinit var mAdapter: SiteContactAdapter
    private lateinit var routerBean: RouterBean

    /**
     * One-based page of the last request; load-more raises it before fetching and contactList
     * lowers it again when that fetch fails.
     */
    private var page = 1
    /**
     * Stays OTHER unless setViewData finds an exact routingType match.
     */
    private var moduleType = HospitalModuleTypeEnum.OTHER
    /**
     * The same list instance is handed to SiteContactAdapter, and contactList changes it in place
     * and then notifies, instead of building a new list.
     */
    private val mList = arrayListOf<ISiteContact>()

    private val siteContactViewModel: SiteContactViewModel by viewModels()

    private fun contactListResultObserver() {
        // A null result, or any status other than SUCCESS or ERROR, is ignored. ERROR still calls
        // contactList(null) so the spinner stops and the page is rolled back.
        siteContactViewModel.contactListResult.observe(this) { result ->
            when (result?.status) {
                LoadDataStatus.SUCCESS -> {
                    contactList(result.data)
                }
                LoadDataStatus.ERROR -> {
                    if (result.msg.isNotEmpty()) {
                        ToastUtils.showCenterToast(mContext, result.msg)
                    }
                    contactList(null)
                }
                else -> {
                    // DO NOTHING
                }
            }
        }
        // The first fetch starts only after the observer is registered, so its result reaches
        // contactList.
        refreshData()
    }

    private fun refreshData() {
        // Page 1 tells contactList to replace mList rather than append to it.
        page = 1
        siteContactViewModel.fetchContactList(routerBean.routingParameter,page, moduleType)
    }

    private fun showEmptyView() {
        mBinding.emptyLayout.showEmptyView(mList.isEmpty())
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun contactList(dataList: List<SiteSiteContactList>?) {
        if (dataList != null) {
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
                mList.clear()
                if (dataList.isNotEmpty()) {
                    mList.addAll(dataList)
                }
            } else {
                if (dataList.isNotEmpty()) {
                    mBinding.refreshLayout.finishLoadMore()
                    mList.addAll(dataList)
                } else {
                    mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            if (page == 1) {
                mBinding.refreshLayout.finishRefresh()
            } else {
                page -= 1
                mBinding.refreshLayout.finishLoadMore()
            }
        }

        mAdapter.notifyDataSetChanged()

        showEmptyView()
    }

    override fun getLayoutView(): View {
        mBinding = SiteContactsListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initData() {
        super.initData()
        // From API 33 the typed overload is used; below that, as? turns a missing or wrongly typed
        // extra into null.
        val bean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // Falls back to a default RouterBean so the lateinit field is always set.
        routerBean = bean ?: RouterBean()
    }

    override fun setListener() {
        super.setListener()

        mBinding.refreshLayout.setOnRefreshListener {
            refreshData()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            page += 1
            siteContactViewModel.fetchContactList(routerBean.routingParameter,page, moduleType)
        }
    }

    override fun setViewData() {
        super.setViewData()

        // Must run before contactListResultObserver at the end, because refreshData sends
        // moduleType with the first request.
        if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/organization/contact")) {
            moduleType = HospitalModuleTypeEnum.HOSPITAL
        } else if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/ethical/contact")) {
            moduleType = HospitalModuleTypeEnum.ETHICS
        } else if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/department/contact")) {
            moduleType = HospitalModuleTypeEnum.DEPARTMENT
        } else if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/genetic/contact")) {
            moduleType = HospitalModuleTypeEnum.INHERITANCE
        }

        mBinding.recyclerView.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // The same 15 dp value goes to all four spacing arguments.
        val spacing = DisplayUtils.dpToPx(15f)
        mBinding.recyclerView.addItemDecoration(
            LastItemSpacingDecoration(
                spacing, spacing, spacing, spacing
            )
        )
        mAdapter = SiteContactAdapter(mContext, mList)
        // The adapter gets the routing parameter and type, which SiteContactsWidget.bindContact
        // takes as hospitalId and routingType.
        mAdapter.setSiteInfo(routerBean.routingParameter, routerBean.routingType)
        mBinding.recyclerView.adapter = mAdapter

        contactListResultObserver()
    }
}
