/*
 * Serializable holder for a webpage share URL; canShare needs it to be non-empty.
 */
package com.zensavik.dia.core.yyswebview.model

import java.io.Serializable

class WxWebpageModel : Serializable {
    var webpageUrl = ""//兼容低版本的网页链接【limit 10KB】
    override fun toString(): String {
        return "WxWebpageModel(webpageUrl='$webpageUrl')"
    }
}
