/*
 * Saves a key/value pair that arrives as JSON into the Room table of web view data, per current
 * user. execute checks the key and passes the write to TaskExecutor. saveOrUpdate then looks up
 * the stored row for that user and key, and either inserts a new entity or writes back the old one
 * with the new value.
 */
package app.bridge

import android.content.Context
import com.zensavik.dia.common.config.GlobalData
import com.zensavik.dia.common.utils.YLogger
import com.zensavik.dia.storage.room.GlobalDatabaseController
import com.zensavik.dia.storage.room.webview.WebViewDataDao
import com.zensavik.dia.storage.room.webview.WebViewDataEntity
import executor.TaskExecutor
import org.json.JSONObject
import util.CollectionUtils

class WebViewLocalStorage : IParametersResolver {
    override fun execute(context: Context, jsonObject: JSONObject?) {
        super.execute(context, jsonObject)
        val key = getStringParam(jsonObject, "key")
        val value = getStringParam(jsonObject, "value")
        // Only the key is checked, so an empty value is still stored.
        if (key.isEmpty()) {
            return
        }
        TaskExecutor.getInstance().execute {
            saveOrUpdate(key, value)
        }
    }

    private fun saveOrUpdate(key: String, value: String) {
        try {
            val userId = GlobalData.getInstance().userId
            val webViewDataDao: WebViewDataDao =
                GlobalDatabaseController.instance.getDatabase().getWebViewDataDao()
            val dbWebViewData: WebViewDataEntity? = CollectionUtils.elementOrNull(webViewDataDao.getItem(userId, key))
            if (dbWebViewData == null) {
                webViewDataDao.setItem(
                    WebViewDataEntity(dataKey = key, dataValue = value, userId = userId)
                )
            } else {
                // copy keeps every other field of the stored row and replaces only dataValue.
                webViewDataDao.setItem(dbWebViewData.copy(dataValue = value))
            }
        } catch (e: Exception) {
            // Any failure in the lookup or the write is only logged, with the key and value; the
            // caller of execute never learns of it.
            YLogger.e("WebViewLocalStorage --> saveOrUpdate " + key + ":" + value + " error:" + e)
        }
    }
}
