package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

/**
 * The sexes of the creatinine clearance formula; the code is the role id of the option.
 */
enum class Genders(val code: Int, val desc: String) {
    Male(code = 0, desc = "男性"),
    Female(code = 1, desc = "女性")
}
