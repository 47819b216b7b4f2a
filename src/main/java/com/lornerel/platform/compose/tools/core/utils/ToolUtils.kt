/*
 * Copies text to the system clipboard under a fixed label and reports success as a Boolean.
 */
package com.lornerel.platform.compose.tools.core.utils

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import androidx.core.content.ContextCompat

object ToolUtils {

    fun copyContentToClipboard(context: Application, content : String) : Boolean {
        try {
            // If the clipboard service can't be obtained, this returns false without throwing.
            val clipboardManager = ContextCompat.getSystemService(context, ClipboardManager::class.java) ?: return false
            val clipData = ClipData.newPlainText("Label", content)
            clipboardManager.setPrimaryClip(clipData)
        } catch (e: Exception) {
            Log.e("tck6666","copyContentToClipboard error:${e.message}")
            return false
        }
        return true
    }

}
