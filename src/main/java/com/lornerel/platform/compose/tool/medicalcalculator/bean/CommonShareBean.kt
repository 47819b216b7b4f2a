/*
 * Mutable share payload whose fields are set one by one after construction.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.bean

class CommonShareBean {
    var imgUrl: String = ""
    var title: String = ""
    var desc: String = ""
    var shareId: String = "" // 分享ID
    var shareUrl: String = "" // 分享地址
}
