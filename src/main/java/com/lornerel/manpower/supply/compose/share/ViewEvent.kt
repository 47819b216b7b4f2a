/*
 * Carries one-off events that the share screen collects, either to show a toast or to share image
 * bytes.
 */
package com.lornerel.manpower.supply.compose.share

sealed class ViewEvent {
    data class MixedSupplyOfManpowerShareShowMessage(val content: String) : ViewEvent()

    class ShareImage(val content: ByteArray) : ViewEvent()
}
