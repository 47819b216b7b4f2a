/*
 * Holds the immutable screen state for the creatinine clearance calculator: the gender and serum
 * creatinine unit choices, age and weight values with their display text and increase/decrease
 * flags, the entered creatinine value, and an optional result.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.creatinineclearancecalculation

import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.SerumCreatinineValueUnitBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.createGenders
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.createSerumCreatinineValueUnits

/**
 * Defaults start age at 40 and weight at 60 with matching text, serum creatinine at 0.0 with empty
 * text, and result null.
 */
data class CreatinineClearanceCalculationViewState(
    val genders: List<ToolRoleBean> = createGenders(),
    val age: Double = 40.0,
    val ageDesc: String = "40",
    val ageCanInc: Boolean = true,
    val ageCanDec: Boolean = true,
    val weight: Double = 60.0,
    val weightDesc: String = "60",
    val weightCanInc: Boolean = true,
    val weightCanDec: Boolean = true,
    val serumCreatinineUnits: List<SerumCreatinineValueUnitBean> = createSerumCreatinineValueUnits(),
    val serumCreatinineValue: Double = 0.0,
    val serumCreatinineValueDesc: String = "",
    val result: CalculationResultBean? = null
)
