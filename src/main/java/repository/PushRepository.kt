package repository

import collection.ParamMap
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.zensavik.dia.common.utils.YLogger

/**
 * Tells the server the push ids of this install.
 */
class PushRepository : BaseRepository() {

    fun uploadPushId(aliPushId: String, officialId: String, macId: String) {
        val params = ParamMap<String, Any>()
        params["pushId"] = aliPushId
        params["officialId"] = officialId
        params["macId"] = macId
        Api.post(HttpUrlList.MDUSER_ANDROIDREGISTER_JPUSH, tag, params, object : OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onSuccess(result: Any?) {
            }

            override fun onFailure(code: Int, error: String) {
                YLogger.e("uploadPushId failed:$code $error")
            }
        })
    }
}
