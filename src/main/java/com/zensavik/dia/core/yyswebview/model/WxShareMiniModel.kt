package com.zensavik.dia.core.yyswebview.model

import java.io.Serializable

/**
 * For a MiniProgram share, canShare requires userName, path and webpageUrl to be non-empty. A
 * non-empty hdImageUrl replaces the thumbnail.
 */
class WxShareMiniModel : Serializable {
    var webpageUrl = ""//兼容低版本的网页链接 限制长度不超过 10KB
    var userName = ""// 【required】 小程序原始 ID 获取方法：登录小程序管理后台-设置-基本设置-账号信息
    var path = ""//【required】小程序页面路径 对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
    var hdImageUrl = ""//【optional】小程序分享所用的图片
    var miniProgramType = 0//【optional】小程序版本
    var withShareTicket = false//是否使用带 shareTicket 的分享
    override fun toString(): String {
        return "WxShareMiniModel(webpageUrl='$webpageUrl', userName='$userName', path='$path', hdImageUrl='$hdImageUrl', miniProgramType=$miniProgramType, withShareTicket=$withShareTicket)"
    }

}
