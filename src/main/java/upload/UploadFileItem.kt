package upload

/**
 * One file of a sign-up: its name and, once uploaded, its address.
 */
data class UploadFileItem(val name: String = "", val url: String = "")
