/*
 * Keeps the state of a reason-picking screen and turns UI actions into state changes or repository
 * calls. dispatch routes each action; loading replaces the whole state with id, source and at most
 * two fetched reasons, while other actions copy the current state. One-off results, submit success
 * or a message, go out through a buffered channel read as a flow. Submit reads id and source from
 * state, and only GetDisregardedInfo sets them, so loading must come first.
 */
package com.lornerel.manpower.supply.compose.pribefen

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import pribefen.PribeFenRepository
import pribefen.PribeFenState
import kotlinx.coroutines.channels.Channel
import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 暂不考虑原因 ViewModel
 */
class PribeFenViewModel : ViewModel() {

    private val repository = PribeFenRepository()
    private val state = mutableStateOf(PribeFenState())
    /**
     * Buffered so sends from coroutines do not wait for the screen, and receiveAsFlow hands each
     * event to only one collector.
     */
    private val eventChannel = Channel<PribeFenEvent>(Channel.BUFFERED)
    val viewEvents = eventChannel.receiveAsFlow()

    fun dispatch(action: PribeFenAction) {
        when (action) {
            is PribeFenAction.SelectReason -> applyDisregardedInfo(content = action.content)
            is PribeFenAction.SoftKeyBordVisibleAction -> updateState(getState().copy(isKeyboardVisible = action.isVisible))
            PribeFenAction.SubmitAction -> submitData()
            is PribeFenAction.UpdateRemark -> updateRemark(action.content)
            is PribeFenAction.GetDisregardedInfo -> getDisregardedInfo(action.id, action.source)
        }
    }

    private fun getDisregardedInfo(id: String, source: String) {
        viewModelScope.launch {
            // A null data list gives an empty list, and only the first two reasons are kept.
            val result = repository.getDisregardedInfoList().data?.take(2) ?: emptyList()
            updateState(PribeFenState(id = id, source = source, reasons = result))
        }
    }

    private fun updateState(newState: PribeFenState) {
        state.value = newState
    }

    fun getState(): PribeFenState = state.value

    private fun submitData() {
        viewModelScope.launch {
            val code = getState().selectedReason?.code ?: ""
            val source = getState().source
            // The remark is sent only when marked valid; with no selected reason the code is sent
            // as an empty string.
            val remark = if (getState().isRemarkValid) getState().remark else ""
            val id = getState().id
            val result = repository.submitDisregardedInfo(code, source, remark, id)
            if (result.isSuccess) {
                eventChannel.send(PribeFenEvent.SubmitSuccessEvent)
            } else {
                eventChannel.send(PribeFenEvent.PribeFenShowMessageEvent(result.subMessage))
            }
        }
    }

    private fun updateRemark(content: String) {
        viewModelScope.launch {
            // For example, 250 characters sends the limit message and keeps the first 200.
            val remark = if (content.length > 200) {
                eventChannel.send(PribeFenEvent.PribeFenShowMessageEvent("最多200个字"))
                content.substring(0, 200)
            } else {
                content
            }
            updateState(getState().copy(remark = remark, isRemarkValid = content.isNotEmpty()))
        }
    }

    private fun applyDisregardedInfo(content: DisregardedInfoBean) {
        // "Other reason" needs a non-empty remark; any other reason is valid as is
        updateState(
            getState().copy(
                selectedReason = content,
                isRemarkValid = (content.isOtherReason() && getState().remark.isNotEmpty()) || !content.isOtherReason()
            )
        )
    }
}
