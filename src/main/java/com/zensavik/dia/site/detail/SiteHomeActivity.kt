package com.zensavik.dia.site.detail

import android.os.Build
import android.view.View
import app.site.binding.ActivitySiteHomeBinding
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import com.lornerel.platform.yysrouter.RouterBean

/**
 * 中心主页，由 md_hospital_detail 等路由打开，路由参数为中心 id
 */
class SiteHomeActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivitySiteHomeBinding

    override fun getLayoutView(): View {
        binding = ActivitySiteHomeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView() {
        super.initView()
        val routerBean = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent?.getSerializableExtra("RouterBean", RouterBean::class.java)
        } else {
            intent?.getSerializableExtra("RouterBean") as? RouterBean
        }) ?: RouterBean()
        if (supportFragmentManager.findFragmentById(binding.flSiteHomeContainer.id) == null) {
            SiteDetailFragment.show(supportFragmentManager, binding.flSiteHomeContainer.id, routerBean)
        }
    }
}
