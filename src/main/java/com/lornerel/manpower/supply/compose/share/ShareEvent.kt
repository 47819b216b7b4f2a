/*
 * Holds the actions the share screen dispatches to its view model.
 */
package com.lornerel.manpower.supply.compose.share

sealed class ShareEvent {
    data class ShareMiniProgram(val imageUrl: String, val shareId: String): ShareEvent()
}
