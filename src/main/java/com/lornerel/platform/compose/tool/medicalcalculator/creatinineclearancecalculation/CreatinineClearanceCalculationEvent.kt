/*
 * Sealed event type whose single case carries a message string for display.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

sealed class CreatinineClearanceCalculationEvent {
    data class ShowMessage(val message: String) : CreatinineClearanceCalculationEvent()
}
