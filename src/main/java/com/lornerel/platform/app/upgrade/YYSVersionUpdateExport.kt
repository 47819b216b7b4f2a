package com.lornerel.platform.app.upgrade

import android.content.Context
import android.content.Intent
import com.zensavik.dia.common.bean.NewVersionBean

/**
 * Opens the version-upgrade page for a new version.
 */
object YYSVersionUpdateExport {

    fun openVersionUpgradePage(context: Context, bean: NewVersionBean) {
        val intent = Intent(context, YYSVersionUpdateActivity::class.java)
        intent.putExtra(YYSVersionUpdateActivity.KEY_NEW_VERSION, bean)
        context.startActivity(intent)
    }
}
