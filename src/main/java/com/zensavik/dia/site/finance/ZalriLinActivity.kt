/*
 * Shows two finance pages as swipeable tabs. Both pages are built from the same fragment type and
 * get the routing parameter taken from the launching intent; they differ only in the hospital
 * module type code, hospital or ethics. initData must run before initView and setViewData, because
 * both read routerBean. setViewData then moves to the second tab when the activity was opened
 * through the ethics finance route.
 */
package com.zensavik.dia.site.finance

import android.text.TextUtils
import android.view.View
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem
import zalrilin.ZalriLinBinding
import ixratia.ZalriLinFragment

class ZalriLinActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ZalriLinBinding

    private lateinit var routerBean: RouterBean

    private lateinit var adapter: TabPagerAdapter

    private val tabs = ArrayList<TabItem>()

    override fun getLayoutView(): View {
        binding = ZalriLinBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        val obj = intent.getSerializableExtra("RouterBean")
        // A missing extra, or one of another type, falls back to an empty RouterBean, so later
        // reads of routingParameter and routingType never hit an uninitialized lateinit.
        routerBean = if (obj is RouterBean) {
            obj
        } else {
            RouterBean()
        }
    }

    override fun initView() {
        super.initView()

        // Tab order is significant: index 0 is the hospital module and index 1 the ethics module,
        // which the currentItem = 1 jump in setViewData depends on.
        tabs.add(
            TabItem(
                "机构财务",
                ZalriLinFragment.newInstance(
                    routerBean.routingParameter,
                    HospitalModuleTypeEnum.HOSPITAL.code
                )
            )
        )

        tabs.add(
            TabItem(
                "伦理财务",
                ZalriLinFragment.newInstance(
                    routerBean.routingParameter,
                    HospitalModuleTypeEnum.ETHICS.code
                )
            )
        )

        adapter = TabPagerAdapter(supportFragmentManager, tabs)
        binding.viewPager.adapter = adapter

        // The tab widget receives the same list as the adapter, so each tab title lines up with
        // its page.
        binding.tabWidget.setupWithViewPager(binding.viewPager, tabs)
    }

    override fun setViewData() {
        super.setViewData()
        // The ethics finance route opens on the second tab
        if (TextUtils.equals(routerBean.routingType, "yysapp://inner/site/ethical/finance")) {
            binding.viewPager.currentItem = 1
        }
    }
}
