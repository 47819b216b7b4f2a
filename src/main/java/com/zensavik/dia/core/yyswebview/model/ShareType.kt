/*
 * Share kinds that WxShareModel.shareMode returns; Unknown means no payload object is set.
 */
package com.zensavik.dia.core.yyswebview.model

enum class ShareType {
    Webpage,
    MiniProgram,
    Img,
    Unknown
}
