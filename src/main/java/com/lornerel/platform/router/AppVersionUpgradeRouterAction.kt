/*
 * Router action that, given a non-null context, requests the newest-version data from the version
 * URL through Api.get and opens the version upgrade page with the returned bean. A missing
 * context, a failed request or a null bean all end without opening anything.
 */
package com.lornerel.platform.router

import android.content.Context
import com.zensavik.dia.common.bean.NewVersionBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.platform.app.upgrade.YYSVersionUpdateExport
import com.lornerel.platform.yysrouter.RouterBean
import com.lornerel.platform.yysrouter.action.IRouterAction

class AppVersionUpgradeRouterAction : IRouterAction {

    override fun doAction(context: Context?, bean: RouterBean?) {
        if(context == null){
            return
        }
        Api.get(HttpUrlList.VERSION_NEWVERSION, "AppVersionUpgradeRouterAction", object : OnServerCallBack<HttpResult<NewVersionBean?>, NewVersionBean?>(){
            override fun onFailure(code: Int, message: String) {
            }

            // This bean parameter shadows the RouterBean passed to doAction and holds the server's
            // version data.
            override fun onSuccess(bean: NewVersionBean?) {
                if(bean != null){
                    YYSVersionUpdateExport.openVersionUpgradePage(context, bean)
                }
            }

        })
    }

}
