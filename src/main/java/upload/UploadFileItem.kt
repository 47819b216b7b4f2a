package upload

/**
 * One file of a sign-up: what it is (info), the picked file on the device and, once uploaded, its
 * address.
 */
data class UploadFileItem(val info: UploadFileInfo = UploadFileInfo(), val filePath: String = "", val url: String = "")
