package upload

/**
 * The heading a file slot of the sign-up form shows.
 */
data class UploadFileInfo(val title: String = "")
