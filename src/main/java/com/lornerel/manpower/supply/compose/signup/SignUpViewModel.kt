package com.lornerel.manpower.supply.compose.signup

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import collection.ParamMap
import com.zensavik.dia.common.config.url.HttpUrlList
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.SelectedTaskInfo
import repository.postForResult
import upload.FileUploader
import upload.UploadFileInfo
import upload.UploadFileItem
import java.io.File

/**
 * Signs the user up for an offer with the files they add: each file is uploaded when it is picked,
 * and the sign-up sends their addresses.
 */
class SignUpViewModel(application: Application) : AndroidViewModel(application) {
    var uiState by mutableStateOf(SignUpUiState())
        private set
    private val eventChannel = Channel<SignUpEvent>(Channel.BUFFERED)
    val viewEvents = eventChannel.receiveAsFlow()
    private var task = SelectedTaskInfo()

    fun dispatch(action: SignUpAction) {
        when (action) {
            is SignUpAction.Init -> {
                task = action.task
                uiState = uiState.copy(taskName = task.taskName)
            }
            is SignUpAction.SelectFile -> {}
            is SignUpAction.AddFile -> viewModelScope.launch {
                val context = getApplication<Application>()
                val name = action.uri.lastPathSegment?.substringAfterLast('/') ?: "file"
                val file = File(context.cacheDir, name)
                val url = try {
                    withContext(Dispatchers.IO) {
                        context.contentResolver.openInputStream(action.uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
                        val uploader = FileUploader()
                        uploader.getUploadToken()?.let { uploader.uploadToQiniu(file, it) }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    null
                }
                if (url == null) {
                    eventChannel.send(SignUpEvent.SignUpShowMessageEvent("上传失败，请重试"))
                } else {
                    uiState = uiState.copy(files = uiState.files + UploadFileItem(UploadFileInfo(name), file.absolutePath, url))
                }
            }
            is SignUpAction.DeleteFile -> uiState = uiState.copy(files = uiState.files - action.file)
            SignUpAction.ClearMessage -> uiState = uiState.copy(message = "")
            SignUpAction.Submit -> submit()
        }
    }

    private fun submit() {
        viewModelScope.launch {
            uiState = uiState.copy(submitting = true)
            val params = ParamMap<String, Any>()
            params["id"] = task.taskId
            params["source"] = task.source
            params["files"] = uiState.files.map { it.url }
            val result = postForResult<Any>(HttpUrlList.POST_APPLY_SUBMIT, "SignUpViewModel", params)
            uiState = uiState.copy(submitting = false)
            if (result.isSuccess) {
                eventChannel.send(SignUpEvent.SignUpSuccessEvent)
            } else {
                uiState = uiState.copy(message = result.subMessage)
                eventChannel.send(SignUpEvent.SignUpShowMessageEvent(result.subMessage))
            }
        }
    }
}
