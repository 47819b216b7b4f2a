/*
 * Reads the official and Ali push ids and uploads both, with the lowercased device brand, when at
 * least one is non-empty. The official id is fetched on the IO dispatcher and falls back to empty
 * on any exception. The work runs in viewModelScope, so it is cancelled when the view model is
 * cleared.
 */
package com.lornerel.platform.push.ui

import android.os.Build

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.lornerel.platform.push.TPushConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import repository.PushRepository

import java.util.Locale

class PushInitViewModel : ViewModel() {
    private val pushRepository = PushRepository()

    fun uploadPushId() {
        viewModelScope.launch {
            val officialId = try {
                withContext(Dispatchers.IO) { TPushConfig.getOfficialId() }
            } catch (e: Exception) {
                ""
            }

            val aliId = TPushConfig.getAliPushId()
            if (aliId.isNotEmpty() || officialId.isNotEmpty()) {
                val macId = Build.BRAND.lowercase(Locale.ROOT)
                pushRepository.uploadPushId(aliId, officialId, macId)
            }
        }
    }
}
