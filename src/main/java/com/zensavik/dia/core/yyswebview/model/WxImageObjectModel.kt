/*
 * Serializable holder for the URL of an image share; canShare rejects an empty imageUrl.
 */
package com.zensavik.dia.core.yyswebview.model

import java.io.Serializable

class WxImageObjectModel : Serializable {
    var imageUrl = ""

    override fun toString(): String {
        return "WxImageObject(imageUrl='$imageUrl')"
    }
}
