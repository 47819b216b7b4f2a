/*
 * Immutable pair of a title and its result text, compared by value.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

data class CalculationResultBean(
    val title: String,
    val result: String
)
