/*
 * Shows a two-tab pager in which both pages are built from the routing parameter carried by the
 * launching intent. initData reads the RouterBean extra, and initView then builds the tabs from
 * it. initData therefore has to run first, or reading the lateinit routerBean throws.
 */
package com.zensavik.dia.site.record

import android.view.View
import app.site.binding2.BraveTixHistoryBinding
import app.bravetix.CertifiedProfessionFragment
import app.bravetix.DepartmentFragment
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean

class BraveTixHistoryActivity : BaseActivityUseKotlin() {
    private lateinit var binding: BraveTixHistoryBinding
    private lateinit var adapter: TabPagerAdapter
    private lateinit var routerBean: RouterBean
    private val tabItems = ArrayList<TabItem>()

    override fun getLayoutView(): View {
        binding = BraveTixHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The as? cast gives null when the extra is missing or has another type, so the screen
        // falls back to a default RouterBean instead of crashing.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        tabItems.add(TabItem("认证专业", CertifiedProfessionFragment.newInstance(routerBean.routingParameter)))
        tabItems.add(TabItem("科室", DepartmentFragment.newInstance(routerBean.routingParameter)))

        adapter = TabPagerAdapter(supportFragmentManager, tabItems)
        binding.viewPager.adapter = adapter
        binding.tabWidget.setupWithViewPager(binding.viewPager, tabItems)
    }
}
