package com.lornerel.manpower.supply.compose.signup

import android.net.Uri
import model.SelectedTaskInfo
import upload.UploadFileItem

sealed class SignUpAction {
    data class Init(val task: SelectedTaskInfo) : SignUpAction()
    data class SelectFile(val file: UploadFileItem) : SignUpAction()
    data class AddFile(val uri: Uri) : SignUpAction()
    data class DeleteFile(val file: UploadFileItem) : SignUpAction()
    object ClearMessage : SignUpAction()
    object Submit : SignUpAction()
}
