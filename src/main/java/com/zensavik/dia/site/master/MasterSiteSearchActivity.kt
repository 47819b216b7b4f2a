/*
 * Shows a full-screen site search by placing the search fragment in this activity's container
 * under a transparent status bar.
 */
package com.zensavik.dia.site.master

import com.zensavik.dia.common.utils.SystemUtils
import com.zensavik.dia.ui.widget.base.BaseActivityUseKotlin
import app.site.binding.ActivityMasterSiteSearchBinding
import statusbar.StatusBarUtils

class MasterSiteSearchActivity : BaseActivityUseKotlin() {

    private lateinit var binding: ActivityMasterSiteSearchBinding

    /**
     * The lateinit binding is set here, and initView relies on it.
     */
    override fun getLayoutView() = ActivityMasterSiteSearchBinding.inflate(layoutInflater).also {
        binding = it
    }.root

    override fun initView() {
        super.initView()

        StatusBarUtils.setTransparent(this)
        SystemUtils.setAndroidNativeLightStatusBar(this, false)

        // A missing "siteId" extra falls back to "0".
        MasterSiteSearchFragment.showFromActivity(
            supportFragmentManager,
            binding.flSearchContainer.id,
            intent.getStringExtra("siteId") ?: "0"
        )
    }
}
