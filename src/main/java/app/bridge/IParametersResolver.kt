/*
 * Defines the contract each bridge action implements: execute for side effects, resolve to return
 * a string to the caller, and bindRouter to receive routing context. All three default to no-ops,
 * so an action overrides only what it needs. The interface also supplies JSON getters that catch
 * their own errors. Each returns a type default ("", 0, 0.0, false or null) when the object is
 * null, the key is empty or the lookup fails, and logs only the lookup failures.
 */
package app.bridge

import android.content.Context
import android.text.TextUtils
import com.zensavik.dia.common.utils.YLogger
import com.lornerel.platform.yysrouter.RouterBean
import org.json.JSONObject

interface IParametersResolver {

    /**
     * 执行解析到的动作
     */
    fun execute(context: Context, json: JSONObject?) = Unit

    /**
     * 静默解析
     */
    fun resolve(context: Context, json: JSONObject?): String = ""

    /**
     * 绑定路由信息
     */
    fun bindRouter(bean: RouterBean?) = Unit

    fun getStringParam(
        json: JSONObject?,
        key: String
    ): String {
        return try {
            // This return leaves the function from inside the try, so the null-json and empty-key
            // cases skip the catch and are not logged.
            if (null == json || TextUtils.isEmpty(key)) return ""
            // org.json's getString throws for an absent key and turns non-string values into text,
            // for example the number 5 becomes "5".
            json.getString(key) ?: ""
        } catch (e: Exception) {
            YLogger.e("IParametersResolver：getString error:${e.message}, current key:${key}")
            ""
        }
    }

    fun getIntParam(
        json: JSONObject?,
        key: String
    ): Int {
        return try {
            if (null == json || TextUtils.isEmpty(key)) return 0
            // getInt also accepts numeric strings and truncates doubles, so "7" and 7.9 both give
            // 7; any other value throws and maps to 0.
            json.getInt(key)
        } catch (e: Exception) {
            YLogger.e("IParametersResolver：getString error:${e.message}, current key:${key}")
            0
        }
    }

    fun getDoubleParam(
        json: JSONObject?,
        key: String
    ): Double {
        return try {
            if (null == json || TextUtils.isEmpty(key)) return 0.0
            json.getDouble(key)
        } catch (e: Exception) {
            YLogger.e("IParametersResolver：getString error:${e.message}, current key:${key}")
            0.0
        }
    }

    fun getBooleanParam(
        json: JSONObject?,
        key: String
    ): Boolean {
        return try {
            if (null == json || TextUtils.isEmpty(key)) return false
            // getBoolean accepts true and false and the strings "true" and "false" in any letter
            // case; other values throw and become false.
            json.getBoolean(key)
        } catch (e: Exception) {
            YLogger.e("IParametersResolver：getString error:${e.message}, current key:${key}")
            false
        }
    }

    fun getJSONObjectParam(
        json: JSONObject?,
        key: String
    ): JSONObject? {
        return try {
            if (null == json || TextUtils.isEmpty(key)) return null
            // Returns the nested object; a missing key or a non-object value throws and comes back
            // as null through the catch.
            json.getJSONObject(key)
        } catch (e: Exception) {
            YLogger.e("IParametersResolver：getJSONObject error:${e.message}, current key:${key}")
            null
        }
    }
}
