/*
 * Talks to the home ad endpoints through Api and sends the BaseRepository tag with each request.
 * fetchHomeAdNotice waits for a GET and turns the JSON envelope into an HttpResult. markAdRead
 * starts a callback-based GET and reports its progress through a LiveData the caller passes in.
 */
package app.home.message

import androidx.lifecycle.MutableLiveData
import repository.BaseRepository
import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.HomeAdNoticeBean
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import org.json.JSONObject

class HomeAdRepository : BaseRepository() {

    /**
     * Exceptions from the request or from reading the body are caught and end as error(500), so
     * the caller only receives an HttpResult.
     */
    internal fun fetchHomeAdNotice(): HttpResult<HomeAdNoticeBean> {
        try {
            val response =
                Api.synchronizationGet("home/ads/layer", tag)
            // A non-200 HTTP status closes the body and returns the HTTP code and message without
            // parsing anything.
            if (response.code != 200) {
                response.body?.close()
                return HttpResult.error(response.code, response.message)
            }


            val bodyStr = response.body?.string() ?: ""
            // An absent or empty body becomes error(500).
            if (bodyStr.isEmpty()) return HttpResult.error(500)

            try {
                val httpResult = JSONObject(bodyStr)
                val status = httpResult.getInt("status")
                val subCode = httpResult.getInt("subCode")
                val subMsg = httpResult.getString("subMessage")
                // status 0 means success; any other value returns the envelope's sub code and
                // message, e.g. status 1 with subCode 1002 gives error(1002, subMessage).
                if (status != 0) return HttpResult.error(subCode, subMsg)

                // A malformed envelope or data value lands in the catch below and becomes
                // error(500).
                val data = httpResult.getString("data")
                val dataBean: HomeAdNoticeBean =
                    GsonUtils.GSON.fromJson(data, object : TypeToken<HomeAdNoticeBean>() {}.type)
                return HttpResult.success(dataBean)
            } catch (e: Exception) {
                YLogger.e("pareJson error:" + e.message)
                try {
                    return HttpResult.error(500)
                } catch (ignore: Exception) {
                }
            }

            return HttpResult.error(500)
        } catch (e: Exception) {
            return HttpResult.error(500)
        }
    }

    fun markAdRead(adId: String?, liveData: MutableLiveData<LoadDataResult<Boolean>>) {
        // Returns before posting loading, so observers keep their previous value.
        if (adId.isNullOrEmpty()) return
        liveData.postValue(LoadDataResult.loading())
        Api.get(
            "home/ads/read/" + adId,
            tag,
            object : OnServerCallBack<HttpResult<Any>, Any>() {
                override fun onSuccess(t: Any?) {
                    liveData.postValue(LoadDataResult.success(true))
                }

                // A failed request is posted as success(false), so observers read the outcome from
                // the Boolean, not from an error state.
                override fun onFailure(code: Int, msg: String) {
                    liveData.postValue(LoadDataResult.success(false))
                }
            })
    }
}
