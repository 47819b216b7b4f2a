package com.zensavik.dia.share

/**
 * What a share sends to WeChat.
 */
object ShareParams {
    enum class ShareType {
        ImageShare
    }
}
