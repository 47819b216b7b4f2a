/*
 * Shows site files in four tabbed pages and opens a file search from a search widget. initData
 * reads a RouterBean from the launching intent. initView then uses its routingParameter to build
 * one SiteFileFragment per type code, and uses its routingType to pick a tab index. initData must
 * run before initView, or the lateinit routerBean is still unset. setListener makes the search
 * widget debounced and passes the same routingParameter to the search route.
 */
package com.zensavik.dia.site.file

import android.os.Build
import android.view.View
import app.fileemail.SiteFileFragment
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.HospitalModuleTypeEnum
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean
import com.zensavik.dia.common.base.TabPagerAdapter
import com.zensavik.dia.common.base.TabItem
import drasaZa.FileListBinding

class SiteFileListActivity : BaseActivityUseKotlin() {
    private lateinit var binding: FileListBinding
    private lateinit var adapter: TabPagerAdapter
    private val tabItems = ArrayList<TabItem>()
    private lateinit var routerBean: RouterBean

    /**
     * Maps the launch route to a tab index. The ethical route gives 1, the genetic route gives 2,
     * and any other route gives 0.
     */
    private fun getRoutingTypeIndex(): Int {
        return when (routerBean.routingType) {
            "yysapp://inner/site/ethical/file" -> 1
            "yysapp://inner/site/genetic/file" -> 2
            else -> 0
        }
    }

    override fun getLayoutView(): View {
        binding = FileListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {
        super.initData()
        // 先获取可能为null的intent
        val intent = intent
        // 使用 getSerializableExtra 兼容低版本
        val routerBean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed overload is the API 33 form. On older versions the as? cast turns an extra
            // of the wrong type into null instead of throwing.
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }
        // The fallback ensures routerBean is initialized even when the extra is absent, so later
        // reads never hit an uninitialized lateinit.
        this.routerBean = routerBean ?: RouterBean() // 保持可空安全的同时赋值
    }

    override fun initView() {
        super.initView()
        val deptModuleTypeFileFragment = SiteFileFragment.SiteFileFragmentFactory.create(
            deptId = routerBean.routingParameter,
            type = HospitalModuleTypeEnum.HOSPITAL.code
        )
        // The order of tabItems fixes the tab indices. Moving a tab changes which tab each route
        // index in getRoutingTypeIndex points to.
        tabItems.add(TabItem("\u673a\u6784\u6587\u4ef6", deptModuleTypeFileFragment))

        val ethicsModuleTypeFileFragment = SiteFileFragment.SiteFileFragmentFactory.create(
            deptId = routerBean.routingParameter,
            type = HospitalModuleTypeEnum.ETHICS.code
        )
        tabItems.add(TabItem("\u4f26\u7406\u6587\u4ef6", ethicsModuleTypeFileFragment))

        val inheritanceModuleTypeFileFragment = SiteFileFragment.SiteFileFragmentFactory.create(
            deptId = routerBean.routingParameter,
            type = HospitalModuleTypeEnum.INHERITANCE.code
        )
        tabItems.add(TabItem("\u9057\u4f20\u529e\u6587\u4ef6", inheritanceModuleTypeFileFragment))

        // This tab passes the literal type 4 rather than a HospitalModuleTypeEnum code.
        val financeModuleTypeFileFragment = SiteFileFragment.SiteFileFragmentFactory.create(
            deptId = routerBean.routingParameter,
            type = 4
        )
        tabItems.add(TabItem("\u8d22\u52a1\u6587\u4ef6", financeModuleTypeFileFragment))

        // With four pages, a limit of 3 on each side keeps every tab's fragment alive once it has
        // been created.
        binding.viewPager.offscreenPageLimit = 3
        adapter = TabPagerAdapter(supportFragmentManager, tabItems)
        binding.viewPager.adapter = adapter
        // Passes the pager, the tab list and the index from getRoutingTypeIndex to the tab widget.
        binding.tabWidget.setupWithViewPager(
            binding.viewPager, tabItems, getRoutingTypeIndex()
        )
    }

    override fun setListener() {
        super.setListener()

        // 恢复控件可点击
        class ReEnableClickRunnable(
            private val view: View
        ) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }

        // 防抖点击监听器
        class DebouncedClickListener(
            private val view: View,
            private val delayMillis: Long,
            private val activity: SiteFileListActivity
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                // Disabling the view before navigating ignores a second tap until
                // ReEnableClickRunnable runs delayMillis later. For example, a double tap within
                // 600 ms opens the search only once.
                view.isClickable = false

                // 跳转到搜索页面
                RouterJumpUtils.openRoute(
                    activity.mContext,
                    "yysapp://inner/site/file/search",
                    activity.routerBean.routingParameter,
                    ""
                )

                // 延迟后恢复可点击
                view.postDelayed(ReEnableClickRunnable(view), delayMillis)
            }
        }

        // The debounced view is the widget itself, so the delayed re-enable is posted on and
        // restores this same widget.
        binding.siteSearchCommonWidget.setOnClickListener(
            DebouncedClickListener(
                view = binding.siteSearchCommonWidget,
                delayMillis = 600,
                activity = this@SiteFileListActivity
            )
        )
    }

}
