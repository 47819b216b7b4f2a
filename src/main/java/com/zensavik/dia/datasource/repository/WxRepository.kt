package com.zensavik.dia.datasource.repository

import collection.ParamMap
import com.zensavik.dia.common.bean.userinfo.MdUserWeixinBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import repository.BaseRepository

/**
 * Binds the logged-in user's WeChat account.
 */
class WxRepository : BaseRepository() {

    /**
     * Sends the WeChat auth code; the bound account is kept in GlobalData. Null on any failure.
     */
    suspend fun bindWeixin(code: String): MdUserWeixinBean? = withContext(Dispatchers.IO) {
        try {
            val params = ParamMap<String, Any>()
            params.put("code", code)
            val response = Api.synchronizationPost(HttpUrlList.MDUSER_WX_BINDONLOGIN, params, tag)
            val httpResult = JSONObject(response.body?.string() ?: "")
            if (response.code != 200 || httpResult.getInt("status") != 0) {
                return@withContext null
            }
            val bean = GsonUtils.GSON.fromJson(httpResult.optString("data"), MdUserWeixinBean::class.java)
            if (bean != null) {
                GlobalData.getInstance().updateUserWxInfo(bean)
            }
            bean
        } catch (e: Exception) {
            YLogger.e("bindWeixin error:" + e.message)
            null
        }
    }
}
