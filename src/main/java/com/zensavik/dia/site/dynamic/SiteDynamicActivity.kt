/*
 * Shows site dynamics as one tab per module, each tab a SiteDynamicFragment. initData reads the
 * RouterBean from the intent. setViewData registers an observer on the view model and then starts
 * the fetch. A SUCCESS result turns each module into a tab whose fragment gets the module and the
 * router's routingParameter. The ViewPager and tab widget are then set up. routerBean is lateinit,
 * so it must be assigned before a success result reaches bindModules.
 */
package com.zensavik.dia.site.dynamic

import android.view.View
import androidx.activity.viewModels
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.LoadDataStatus
import com.zensavik.dia.common.bean.site.dynamics.SiteDynamicModuleBean
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import app.site5.SiteDynamicFragment
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem
import app.site4.ActivitySiteDynamicBinding
import app.site3.SiteDynamicViewModel

class SiteDynamicActivity : BaseActivityUseKotlin() {
    private val viewModel by viewModels<SiteDynamicViewModel>()
    private lateinit var binding: ActivitySiteDynamicBinding
    private lateinit var routerBean: RouterBean
    private lateinit var adapter: TabPagerAdapter
    /**
     * The adapter is given this same list, and bindModules appends to it on each success.
     */
    private val moduleList = ArrayList<TabItem>()

    override fun getLayoutView(): View {
        binding = ActivitySiteDynamicBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // The safe cast turns a missing or mistyped extra into null, which falls back to a default
        // RouterBean.
        routerBean = intent.getSerializableExtra("RouterBean") as? RouterBean ?: RouterBean()
    }

    override fun setViewData() {
        super.setViewData()
        loadData()
    }

    private fun loadData() {
        // Observing before the fetch ensures the emitted result is received; delivery is tied to
        // this activity's lifecycle.
        viewModel.moduleListResult.observe(this) {
            handleLoadResult(it)
        }
        viewModel.fetchDynamicModules()
    }

    private fun handleLoadResult(result: LoadDataResult<*>?) {
        result?.let {
            // Only SUCCESS changes the screen; every other status is ignored.
            when (it.status) {
                LoadDataStatus.SUCCESS -> {
                    // The cast is unchecked, so a list of another element type would fail only
                    // when its elements are used.
                    bindModules(it.data as List<SiteDynamicModuleBean>?)
                }
                else -> {
                }
            }
        }
    }

    private fun onEmptyModules() {

    }

    private fun bindModules(data: List<SiteDynamicModuleBean>?) {
        // Only a null list reaches onEmptyModules; an empty list continues and builds zero tabs.
        if (data == null) {
            onEmptyModules()
        } else {
            val list = data.mapTo(ArrayList(data.size)) {
                TabItem(
                    it.title,
                    SiteDynamicFragment.newInstance(it.module, routerBean.routingParameter)
                )
            }
            moduleList.addAll(list)
            adapter = TabPagerAdapter(supportFragmentManager, moduleList)
            binding.viewPager.adapter = adapter
            // Keeps every module's page retained, so switching tabs does not recreate the
            // fragments.
            binding.viewPager.offscreenPageLimit = moduleList.size
            // The tab widget gets the same list as the adapter, so tab labels and pages line up by
            // index.
            binding.tabWidget.setupWithViewPager(binding.viewPager, moduleList)
        }
    }
}
