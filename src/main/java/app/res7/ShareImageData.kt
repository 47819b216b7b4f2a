package app.res7

/**
 * A loaded share picture: the bytes handed to WeChat and the channel (tag) it is for.
 */
class ShareImageData(val tag: String, val imageBytes: ByteArray) {
    fun channel(): String = tag

    fun thumbData(): ByteArray = imageBytes
}
