/*
 * Pairs a numeric code with a unit label and a selection flag that is false by default.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

data class SerumCreatinineValueUnitBean(
    val code: Int,
    val unit: String,
    val state: Boolean = false,
)
