/*
 * Shows one list fragment per TrialStatus value in a tabbed view pager, with a search widget that
 * opens the trial search route. initData has to run before initView, because every fragment is
 * built from the routing parameter that initData reads into routerBean. The search tap passes that
 * same parameter and the bean's url to the search route.
 */
package com.zensavik.dia.site.trial

import android.view.View
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysui.yyswebview.extensions.filechooser.YYSCompat
import status.TrialStatus
import app.router3.RouterJumpUtils
import app.trial.binding.ActivitySolvaVikListBinding
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem
import app.solvavik.SolvaVikListFragment

/**
 * One pager tab per TrialStatus value, all sharing the routing parameter from the launching
 * intent.
 */
class SolvaVikListActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivitySolvaVikListBinding
    private lateinit var adapter: TabPagerAdapter
    private lateinit var routerBean: RouterBean
    private val tabItems = ArrayList<TabItem>()

    override fun getLayoutView(): View {
        binding = ActivitySolvaVikListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // Falls back to an empty RouterBean when the extra is absent, so later reads of the
        // lateinit field don't throw.
        routerBean = YYSCompat.getSerializableExtra<RouterBean>(intent, "RouterBean") ?: RouterBean()
    }

    override fun initView() {
        super.initView()
        TrialStatus.values().forEach { tab ->
            val router = SolvaVikListFragment.newInstance(routerBean.routingParameter ?: "", tab.code)
            tabItems.add(TabItem(tab.desc, router))
        }
        adapter = TabPagerAdapter(supportFragmentManager, tabItems)
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // their fragments.
        binding.vpTrial.offscreenPageLimit = 3
        binding.vpTrial.adapter = adapter
        // Tab labels come from tabItems, in the order of TrialStatus.values().
        binding.tabWidget.setupWithViewPager(binding.vpTrial, tabItems)
    }

    override fun setListener() {
        super.setListener()
        val searchWidget = binding.siteSearchCommonWidget
        searchWidget.setOnClickListener {
            // Ignore repeated taps until the delay has passed
            searchWidget.isClickable = false
            RouterJumpUtils.openRoute(
                mContext,
                "yysapp://inner/site/trial/search",
                routerBean.routingParameter,
                routerBean.url
            )
            // Re-enables the widget 600 ms after the tap.
            searchWidget.postDelayed({ searchWidget.isClickable = true }, 600L)
        }
    }
}
