/*
 * Sealed set of screen intents: most carry one field named content holding the edited value, while
 * Calculation holds no data. Entered numbers arrive as raw strings, so parsing is left to the
 * receiver.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnitBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean

sealed class CreatinineClearanceCalculationViewAction {
    data class UpdateGender(val content: ToolRoleBean) : CreatinineClearanceCalculationViewAction()

    data class UpdateAge(val content: String) : CreatinineClearanceCalculationViewAction()

    /**
     * Steps the age instead of setting it; the Boolean picks the direction.
     */
    data class IncreaseOrDecreaseAge(val content: Boolean) : CreatinineClearanceCalculationViewAction()

    data class UpdateWeight(val content: String) : CreatinineClearanceCalculationViewAction()

    /**
     * Same stepping as for age, applied to weight.
     */
    data class IncreaseOrDecreaseWeight(val content: Boolean) : CreatinineClearanceCalculationViewAction()

    data class UpdateSerumCreatinineValue(val content: String) : CreatinineClearanceCalculationViewAction()

    data class UpdateSerumCreatinineValueUnit(val content: SerumCreatinineValueUnitBean) : CreatinineClearanceCalculationViewAction()

    /**
     * A singleton, since triggering calculation needs no payload.
     */
    object Calculation : CreatinineClearanceCalculationViewAction()

    data class CopyCalculation(val content: CalculationResultBean) : CreatinineClearanceCalculationViewAction()
}
