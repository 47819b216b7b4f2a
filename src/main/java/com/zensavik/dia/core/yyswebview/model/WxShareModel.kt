/*
 * Holds a share request whose kind depends on which optional payload object is set, checked in the
 * order mini program, webpage, image. shareMode picks the kind. canShare checks the required
 * fields for that kind and logs an error for the first empty one. shareImgUrl chooses the image to
 * attach.
 */
package com.zensavik.dia.core.yyswebview.model

import com.zensavik.dia.common.utils.YLogger
import java.io.Serializable

class WxShareModel : Serializable {
    var title = ""
    var description = ""
    var thumbImageUrl = ""//缩略图链接

    var scene = 0
    var webpageObject: WxWebpageModel? = null//网页分享
    var miniProgramObject: WxShareMiniModel? = null//小程序
    var imageObject: WxImageObjectModel? = null//图片分享
    /**
     * A mini program with a non-empty hdImageUrl uses that URL; an empty hdImageUrl, or any other
     * kind, falls back to thumbImageUrl.
     */
    fun shareImgUrl(): String {
        miniProgramObject?.hdImageUrl?.let {
            if (it.isNotEmpty()) return it //小程序使用
        }
        return thumbImageUrl //其他情况使用缩略图
    }

    /**
     * If both miniProgramObject and webpageObject are set, the result is MiniProgram and the
     * webpage payload is not considered.
     */
    fun shareMode(): ShareType {
        miniProgramObject?.let {
            return ShareType.MiniProgram
        }
        webpageObject?.let {
            return ShareType.Webpage
        }
        imageObject?.let {
            return ShareType.Img
        }
        return ShareType.Unknown
    }

    /**
     * 校验当前分享类型所需的字段是否齐全
     **/
    fun canShare(): Boolean {
        // Unknown goes to the else branch and returns false without logging anything.
        when (shareMode()) {
            ShareType.Webpage -> {
                if (webpageObject?.webpageUrl.isNullOrEmpty()) {
                    YLogger.e("网页类型分享 webpageUrl 不能为空（兼容低版本的网页链接 限制长度不超过 10KB）")
                    return false
                }
            }
            ShareType.MiniProgram -> {
                if (miniProgramObject?.userName.isNullOrEmpty()) {
                    YLogger.e("小程序类型分享 userName 不能为空（小程序原始 ID 获取方法：登录小程序管理后台-设置-基本设置-账号信息）")
                    return false
                }
                if (miniProgramObject?.path.isNullOrEmpty()) {
                    YLogger.e("小程序类型分享 path 不能为空（小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 \"?foo=bar\"）")
                    return false
                }
                // The mini program kind checks its own webpageUrl, not the one in webpageObject.
                if (miniProgramObject?.webpageUrl.isNullOrEmpty()) {
                    YLogger.e("小程序类型分享 webpageUrl 不能为空（兼容低版本的网页链接 限制长度不超过 10KB）")
                    return false
                }
            }
            ShareType.Img -> {
                if (imageObject?.imageUrl.isNullOrEmpty()) {
                    YLogger.e("图片类型分享 imageUrl 不能为空（imageData 图片的二进制数据 内容大小不超过 1MB）")
                    return false
                }
            }
            else -> return false
        }
        return true
    }

    override fun toString(): String {
        return "WxShareModel(title='$title', description='$description', thumbImageUrl='$thumbImageUrl', scene=$scene, mini=$miniProgramObject)"
    }
}
