/*
 * Carries one result row's title, value text, unit and BMiType, defaulting to BMI.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

data class PhysiqueDataResultBean(val title: String, val content: String, val unit: String, val type: BMiType = BMiType.BMI)
