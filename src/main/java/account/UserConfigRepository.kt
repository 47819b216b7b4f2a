/*
 * Loads the user configuration either synchronously, returning an HttpResult, or asynchronously
 * into a LiveData. Only the asynchronous path stores the bean in GlobalData and feeds its notices
 * into NoticeCache; fetchUserConfig just returns the parsed result.
 */
package account

import androidx.lifecycle.MutableLiveData
import app.home.message.NoticeCache
import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.LoadDataResult
import com.zensavik.dia.common.bean.userinfo.UserConfigBean
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.config.url.HttpUrlList
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import org.json.JSONObject
import repository.BaseRepository

class UserConfigRepository : BaseRepository() {

    /**
     * 同步获取用户配置
     */
    fun fetchUserConfig(): HttpResult<UserConfigBean> {
        // Blocks until the response arrives, so call it off the main thread; any exception thrown
        // by the request itself ends in the outer catch as error 500.
        return try {
            val response = Api.synchronizationGet(HttpUrlList.MDUSER_CONFIG_URL, tag)
            if (response.code != 200) {
                response.close()
                return HttpResult.error(response.code, response.message)
            }
            val responseStr = response.body?.string() ?: ""
            if (responseStr.isEmpty()) {
                return HttpResult.error(500)
            }
            try {
                val jsonObject = JSONObject(responseStr)
                // The body is an envelope: status 0 means success, otherwise subCode and
                // subMessage become the error, e.g. status 1 with subCode 401 gives
                // HttpResult.error(401, subMessage). A missing key makes getInt or getString
                // throw, which the inner catch turns into error 500.
                val status = jsonObject.getInt("status")
                val statusCode = jsonObject.getInt("subCode")
                val statusMsg = jsonObject.getString("subMessage")
                if (status != 0) {
                    return HttpResult.error(statusCode, statusMsg)
                }
                val dataStr = jsonObject.getString("data")
                val gson = GsonUtils.GSON
                val bean: UserConfigBean? =
                    gson.fromJson<UserConfigBean>(dataStr, UserConfigTypeToken().type)
                return HttpResult.success(bean)
            } catch (e: Exception) {
                YLogger.e("pareJson error:" + e.message)
                // This becomes the inner try's value and, as the last expression of the outer try,
                // the method's result.
                HttpResult.error(500)
            }
        } catch (e: Exception) {
            HttpResult.error(500)
        }
    }

    fun loadUserConfig(liveData: MutableLiveData<LoadDataResult<UserConfigBean>>) {
        liveData.postValue(LoadDataResult.loading())
        Api.get(HttpUrlList.MDUSER_CONFIG_URL, tag, UserConfigCallback(liveData))
    }

    class UserConfigTypeToken : TypeToken<UserConfigBean>()

    class UserConfigCallback(private val liveData: MutableLiveData<LoadDataResult<UserConfigBean>>) :
        OnServerCallBack<HttpResult<UserConfigBean>, UserConfigBean>() {
        override fun onSuccess(userConfigBean: UserConfigBean?) {
            // The bean is stored even when null, and notices are cached before posting, so
            // observers that react to success already see both.
            GlobalData.userConfigBean = userConfigBean

            //公告消息
            NoticeCache.addNotices(userConfigBean?.notices)
            liveData.postValue(LoadDataResult.success(userConfigBean))
        }

        override fun onFailure(code: Int, message: String) {
            liveData.postValue(LoadDataResult.error(code, message))
        }
    }
}
