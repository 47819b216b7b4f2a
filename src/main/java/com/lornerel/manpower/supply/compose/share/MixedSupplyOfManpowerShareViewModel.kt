/*
 * Drives a share button: a share action disables the button, loads a cover image in the view
 * model's scope, and reports the outcome as a one-off event on a buffered channel that the UI
 * reads through viewEvents. Compose observes uiState directly, and the button stays disabled until
 * that coroutine reaches its end, whichever way the load went.
 */
package com.lornerel.manpower.supply.compose.share

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.res7.DrawableIds
import com.zensavik.dia.share.ShareHelper
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import manpower.supply.share.MixedSupplyOfManpowerShareViewState

class MixedSupplyOfManpowerShareViewModel(application: Application) :
    AndroidViewModel(application) {

    var uiState by mutableStateOf(MixedSupplyOfManpowerShareViewState())
        private set

    private val eventChannel = Channel<ViewEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to one collector only, and events sent while nothing collects
     * wait in the buffer.
     */
    val viewEvents: Flow<ViewEvent> = eventChannel.receiveAsFlow()

    private val shareHelper = ShareHelper()

    fun dispatch(action: ShareEvent) {
        when (action) {
            is ShareEvent.ShareMiniProgram -> {
                // Clearing the flag first lets the UI block repeat taps while a load is still
                // running.
                updateUiState(uiState.copy(shareMiniProgramBtnCanClick = false))
                shareImageFromUrl(action.imageUrl, action.shareId)
            }
        }
    }

    private fun updateUiState(state: MixedSupplyOfManpowerShareViewState) {
        uiState = state
    }

    private fun shareImageFromUrl(imageUrl: String, shareId: String) {
        viewModelScope.launch {
            val imageBytes = shareHelper.loadImageBytes(
                getApplication(),
                imageUrl,
                DrawableIds.share_mini_program,
                ShareHelper.ImageType.MiniProgramCover
            )

            // An empty byte array counts as a failed load and becomes a message event instead of a
            // share.
            if (imageBytes.isEmpty()) {
                eventChannel.send(ViewEvent.MixedSupplyOfManpowerShareShowMessage("分享失败"))
            } else {
                eventChannel.send(ViewEvent.ShareImage(imageBytes))
            }
            // This and the re-enable run after either branch, so a failed share is still recorded
            // and the button comes back.
            shareHelper.recordShare(shareId)
            updateUiState(uiState.copy(shareMiniProgramBtnCanClick = true))
        }
    }
}
