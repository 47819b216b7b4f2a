/*
 * Fetches the newest app version from HttpUrlList.VERSION_NEWVERSION in two ways. fetchNewVersion
 * waits for the GET and unwraps the status/subCode/subMessage/data envelope into an HttpResult.
 * loadNewVersion starts a callback-based GET and posts the result into the caller's LiveData.
 */
package app.home.message

import androidx.lifecycle.MutableLiveData
import repository.BaseRepository
import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.NewVersionBean
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import org.json.JSONObject

class NewVersionRepository : BaseRepository() {
    /**
     * Exceptions from the request or from reading the body are caught and end as error(500), so
     * the caller only receives an HttpResult.
     */
    internal fun fetchNewVersion(): HttpResult<NewVersionBean> {
        try {
            val response = Api.synchronizationGet(HttpUrlList.VERSION_NEWVERSION, tag)
            // A non-200 HTTP status closes the response and returns the HTTP code and message
            // without reading the body.
            if (response.code != 200) {
                response.close()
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
                // Only status 0 continues; otherwise the sub code and sub message are returned,
                // e.g. status 2 with subCode 40001 gives error(40001, subMessage).
                if (status != 0) return HttpResult.error(subCode, subMsg)

                // getString returns the data value as JSON text, which Gson then parses into
                // NewVersionBean; a missing key or bad JSON ends in the catch as error(500).
                val data = httpResult.getString("data")
                //解析data;
                val dataBean: NewVersionBean =
                    GsonUtils.GSON.fromJson(data, object : TypeToken<NewVersionBean>() {}.type)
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

    /**
     * Nothing is posted before the request, so observers see only the success or error result.
     */
    fun loadNewVersion(liveData: MutableLiveData<LoadDataResult<NewVersionBean>>) {
        //调用网络；
        Api.get(
            HttpUrlList.VERSION_NEWVERSION,
            tag,
            object : OnServerCallBack<HttpResult<NewVersionBean>, NewVersionBean>() {
                override fun onSuccess(bean: NewVersionBean?) {
                    liveData.postValue(LoadDataResult.success(bean))
                }

                // The server's failure code and message are passed through unchanged as an error
                // result.
                override fun onFailure(code: Int, msg: String) {
                    liveData.postValue(LoadDataResult.error(code, msg))
                }
            })
    }
}
