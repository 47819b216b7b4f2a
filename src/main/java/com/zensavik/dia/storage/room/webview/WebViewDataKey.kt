/*
 * Maps each named key to the string form usable as a WebViewDataEntity dataKey.
 */
package com.zensavik.dia.storage.room.webview

enum class WebViewDataKey(val dataKey: kotlin.String) {
    AddressDetails("addressDetails")
}
