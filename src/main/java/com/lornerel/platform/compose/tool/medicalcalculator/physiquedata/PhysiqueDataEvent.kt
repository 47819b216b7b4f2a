/*
 * Sealed event type; its ShowMessage case carries a message string.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

sealed class PhysiqueDataEvent {
    data class ShowMessage(val message: String):PhysiqueDataEvent()
}
