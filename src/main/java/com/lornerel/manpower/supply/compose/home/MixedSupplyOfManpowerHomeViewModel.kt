/*
 * Holds the state of a supply home screen and turns user actions into repository loads or one-shot
 * view events. dispatch routes each SupplyAction: a detail request fetches the task, stores it
 * with its source, then fetches share info; the other actions send Share, Dismiss or PribeFen
 * events, each only when the state they need is present. State sits in a Compose mutableState, so
 * each copy assigned to state is seen by readers.
 */
package com.lornerel.manpower.supply.compose.home

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import model.SelectedTaskInfo
import repository.ShareInfoRepository
import repository.TaskRepository
import compose.home.MixedSupplyUiState

class MixedSupplyOfManpowerHomeViewModel : ViewModel() {

    private val uiState = mutableStateOf(MixedSupplyUiState())
    /**
     * Buffered, so a send does not wait for a collector until the buffer fills; receiveAsFlow
     * hands each event to one collector only.
     */
    private val viewEventChannel = Channel<MixedSupplyViewEvent>(Channel.BUFFERED)
    val viewEvents = viewEventChannel.receiveAsFlow()

    private val taskRepository = TaskRepository()
    private val shareInfoRepository = ShareInfoRepository()

    var state: MixedSupplyUiState
        get() = uiState.value
        private set(value) {
            uiState.value = value
        }

    fun dispatch(action: SupplyAction) {
        when (action) {
            is SupplyAction.GetDetailAction -> loadTaskDetail(action.id, action.source)
            is SupplyAction.PrimaryAction -> jumpPribeFenPage()
            SupplyAction.SecondaryAction -> viewModelScope.launch {
                state.shareInfo?.let {
                    viewEventChannel.send(MixedSupplyViewEvent.Share(it))
                }
            }

            SupplyAction.TertiaryAction -> viewModelScope.launch {
                state.selectedTask?.let {
                    viewEventChannel.send(MixedSupplyViewEvent.Dismiss(it))
                }
            }
        }
    }

    private fun loadShareInfo(taskId: String) {
        viewModelScope.launch {
            val selectedTask = state.selectedTask ?: return@launch
            if (!selectedTask.isShareable()) return@launch
            val result = shareInfoRepository.fetchShareInfo(taskId)
            // A failed fetch or one with null data leaves any earlier shareInfo in place.
            if (result.isSuccess() && result.data != null) {
                state = state.copy(shareInfo = result.data)
            }
        }
    }

    private fun loadTaskDetail(taskId: String, source: String) {
        viewModelScope.launch {
            val result = taskRepository.fetchTaskDetail(taskId)
            if (result.isSuccess()) {
                state = state.copy(
                    selectedTask = SelectedTaskInfo(
                        detail = result.data,
                        taskId = taskId,
                        source = source,
                    ),
                    hasError = false,
                )
            } else {
                // A failure after an earlier successful load keeps the old task and sets hasError
                // to false; the error shows only when nothing was loaded yet.
                state = state.copy(hasError = state.selectedTask == null)
            }
            // Runs after both outcomes; loadShareInfo then checks the selected task itself.
            loadShareInfo(taskId)
        }
    }

    private fun jumpPribeFenPage() {
        viewModelScope.launch {
            val selectedTask = state.selectedTask ?: return@launch
            viewEventChannel.send(MixedSupplyViewEvent.PribeFen(selectedTask))
        }
    }
}
