package com.lornerel.manpower.supply.compose.signup

import upload.UploadFileItem

/**
 * The sign-up form: the offer, the files handed in so far, a message from the server.
 */
data class SignUpUiState(
    val taskName: String = "",
    val files: List<UploadFileItem> = emptyList(),
    val message: String = "",
    val submitting: Boolean = false,
) {
    val canClearMessage: Boolean get() = message.isNotEmpty()
}
