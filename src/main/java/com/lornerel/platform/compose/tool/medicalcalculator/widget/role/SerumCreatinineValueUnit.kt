package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

/**
 * Units of the serum creatinine value, in the order they are offered.
 */
enum class SerumCreatinineValueUnit(val code: Int, val desc: String) {
    MgDl(code = 0, desc = "mg/dL"),
    UMol(code = 1, desc = "μmol/L")
}
