/*
 * Reads and updates the user's privacy agreement status on the server. It serves the privacy
 * agreement module through IPrivacyAgreementRepository methods that post their results to
 * LiveData. It also offers a blocking fetchLatestPrivacyAgreement, which the home view model runs
 * on Dispatchers.IO. Both status methods call the same endpoint. The blocking one reads the
 * response envelope itself (status, subCode, subMessage, data) and turns every failure into an
 * HttpResult error. The async one leaves parsing to the Api callback.
 */
package app.home.message

import androidx.lifecycle.MutableLiveData
import collection.ParamMap
import com.google.gson.reflect.TypeToken
import com.zensavik.dia.common.bean.PrivacyAgreementBean
import com.zensavik.dia.common.utils.GsonUtils
import com.zensavik.dia.common.utils.HttpResult
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.core.net.Api
import com.zensavik.dia.core.net.OnServerCallBack
import com.lornerel.privacy.agreement.platform.expose.IPrivacyAgreementRepository
import com.lornerel.privacy.agreement.platform.viewmodel.AgreeOrPrivacyAgreementBean
import constants.UrlConstants
import org.json.JSONObject
import repository.BaseRepository
import java.net.HttpURLConnection

class PrivacyAgreementRepository : BaseRepository(), IPrivacyAgreementRepository {

    /**
     * Example: a bean with versionUrl "u", versionCode "3" and agreeStatus false gives agreeStatus
     * 1, and agreeStatus true gives 0; a null bean or an empty versionUrl always gives 0.
     */
    private fun buildAgreeStatusMap(bean: PrivacyAgreementBean?): Map<String, Any> {
        return if (bean == null) {
            //接口调用失败时返回空的 versionUrl
            mapOf("versionUrl" to "", "versionCode" to "", "agreeStatus" to 0)
        } else {
            val versionUrl = bean.versionUrl ?: ""
            val versionCode = bean.versionCode ?: ""
            if (versionUrl.isEmpty()) {
                mapOf("versionUrl" to versionUrl, "versionCode" to versionCode, "agreeStatus" to 0)
            } else {
                val agreedStatus = bean.agreeStatus

                val agreeStatus =
                    if (!agreedStatus) 1 else 0
                mapOf(
                    "versionUrl" to versionUrl,
                    "versionCode" to versionCode,
                    "agreeStatus" to agreeStatus
                )
            }

        }
    }

    /**
     * 同意隐私协议
     * @param versionCode 版本号码
     * @param liveData 该值返回1表示调用成功，返回0表示调用失败
     *
     */
    override fun agreePrivacyAgreement(versionCode: String, liveData: MutableLiveData<Int>) {
        val params = ParamMap<String, Any>()
        params.put("versionCode", versionCode)

        // Results go out through postValue, which can be called from a background callback thread:
        // 1 on success, 0 on any failure.
        Api.put("privacy/protocol/agree", tag(), params, object :
            OnServerCallBack<HttpResult<Any>, Any>() {
            override fun onFailure(code: Int, mesage: String) {
                liveData.postValue(0)
            }

            override fun onSuccess(t: Any?) {
                liveData.postValue(1)
            }

        })

    }

    /**
     * Blocks until the response arrives, which is why the home view model calls it inside
     * withContext(Dispatchers.IO).
     */
    fun fetchLatestPrivacyAgreement(): HttpResult<PrivacyAgreementBean?> {
        val jsonString = try {
            val response = Api.synchronizationGet("privacy/protocol/latest/agreeStatus", tag())
            // Any non-200 response has its body closed to release the connection and returns the
            // HTTP code and message as the error.
            if (response.code != HttpURLConnection.HTTP_OK) {
                response.body?.close()
                return HttpResult.error(
                    response.code,
                    response.message
                )
            }
            // A missing or empty body counts as a server error (500).
            val body = response.body?.string() ?: ""
            if (body.isEmpty()) {
                return HttpResult.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR
                )
            } else {
                body
            }
        } catch (e: Exception) {
            return HttpResult.error(
                HttpURLConnection.HTTP_INTERNAL_ERROR
            )
        }

        try {
            val jsonObject = JSONObject(jsonString)
            // subCode and subMessage are read before status is checked, so a response missing
            // either field fails as a parse error even when status is 0. Example: status 2 gives
            // error(subCode, subMessage).
            val status = jsonObject.getInt("status")
            val subCode = jsonObject.getInt("subCode")
            val subMessage = jsonObject.getString("subMessage")
            if (status != 0) {
                return HttpResult.error(subCode, subMessage)
            }
            // The data field is read as a string and then parsed by Gson into the bean.
            val data = jsonObject.getString("data")
            return HttpResult.success(
                GsonUtils.GSON.fromJson<PrivacyAgreementBean?>(
                    data,
                    object : TypeToken<PrivacyAgreementBean?>() {}.type
                )
            )
        } catch (e: Exception) {
            // Missing fields or malformed JSON end up here; the error is logged and returned as
            // 500.
            try {
                YLogger.e("pareJson error:" + e.message)
                return HttpResult.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR
                )
            } catch (e2: Exception) {
                return HttpResult.error(
                    HttpURLConnection.HTTP_INTERNAL_ERROR
                )
            }
        }
    }

    /**
     * 获取隐私协议信息
     * @param liveData 回传 versionUrl、versionCode、agreeStatus；接口调用失败时 versionUrl 为空
     */
    override fun getLatestPrivacyAgreement(liveData: MutableLiveData<Map<String, Any>>) {
        // Both success and failure post a map, so the observer always receives exactly one value
        // per call.
        Api.get(
            "privacy/protocol/latest/agreeStatus",
            tag(),
            object : OnServerCallBack<HttpResult<PrivacyAgreementBean>, PrivacyAgreementBean>() {
                override fun onSuccess(bean: PrivacyAgreementBean?) {
                    liveData.postValue(buildAgreeStatusMap(bean))
                }

                override fun onFailure(code: Int, mesage: String) {
                    liveData.postValue(buildAgreeStatusMap(null))
                }
            })
    }

    /**
     * Posts the two fixed agreement URLs straight away, without any network request.
     */
    override fun getPrivacyAgreementUrl(liveData: MutableLiveData<AgreeOrPrivacyAgreementBean>) {
        liveData.postValue(
            AgreeOrPrivacyAgreementBean(
                UrlConstants.PRIVACY_PROTOCOL_URL,
                UrlConstants.USER_AGREEMENT_URL
            )
        )
    }


}
