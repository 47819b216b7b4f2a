package com.zensavik.dia.site.record

import android.view.View
import app.site.binding2.BraveTixHistoryBinding
import app.bravetix.CertifiedProfessionFragment
import app.bravetix.DepartmentFragment
import com.zensavik.dia.common.base.TabPagerAdapter as RecordPagerAdapter
import com.zensavik.dia.common.base.TabItem as RecordTabItem
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean

class BraveTixHistoryActivity : BaseActivityUseKotlin() {
    private lateinit var binding: BraveTixHistoryBinding
    private lateinit var adapter: RecordPagerAdapter
    private lateinit var routerBean: RouterBean
    private val tabItems = ArrayList<RecordTabItem>()

    override fun getLayoutView(): View {
        binding = BraveTixHistoryBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // A missing extra, or one of another type, falls back to a default RouterBean so initView
        // can still read routingParameter. This must run before initView, because routerBean is
        // lateinit.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        // The order of adds sets the tab order, since the adapter and the tab widget share this
        // list.
        tabItems.add(RecordTabItem("认证专业", CertifiedProfessionFragment.newInstance(routerBean.routingParameter)))
        tabItems.add(RecordTabItem("科室", DepartmentFragment.newInstance(routerBean.routingParameter)))

        adapter = RecordPagerAdapter(supportFragmentManager, tabItems)
        binding.viewPager.adapter = adapter
        binding.tabWidget.setupWithViewPager(binding.viewPager, tabItems)
    }
}
