/*
 * Hosts two tabbed record lists, each a fragment built with the routing parameter from the
 * RouterBean in the launching intent. initData must run before initView, because initView reads
 * routerBean to create the fragments. A missing extra, or one of the wrong type, falls back to a
 * default RouterBean.
 */
package com.zensavik.dia.site.record

import android.view.View
import app.site.binding2.BraveTixBinding
import app.bravetix.DeviceRecordFragment
import app.bravetix.BraveTixFragment
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem

class BraveTixActivity : BaseActivityUseKotlin() {
    private lateinit var binding: BraveTixBinding
    private val tabItems = ArrayList<TabItem>()
    private lateinit var pagerAdapter: TabPagerAdapter
    private lateinit var routerBean: RouterBean
    override fun getLayoutView(): View {
        binding = BraveTixBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        routerBean = (intent.getSerializableExtra("RouterBean") as? RouterBean) ?: RouterBean()
    }

    override fun initView() {
        super.initView()

        // 创建Fragment实例
        tabItems.add(TabItem("药物备案", BraveTixFragment.newInstance(routerBean.routingParameter)))
        tabItems.add(TabItem("器械备案", DeviceRecordFragment.newInstance(routerBean.routingParameter)))

        // The order of tabItems sets both the pager pages and the tab labels given to
        // setupWithViewPager, so the two lists must stay in sync.
        pagerAdapter = TabPagerAdapter(supportFragmentManager, tabItems)
        binding.viewPager.adapter = pagerAdapter
        binding.tabWidget.setupWithViewPager(binding.viewPager, tabItems)
    }

    override fun setViewData() {
        super.setViewData()
    }
}
