/*
 * Defines two body categories, each with a numeric code, a display label and a default height and
 * weight.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

enum class PhysiqueDataTypes(
    val code: Int,
    val desc: String,
    val defaultHeight: Double,
    val defaultWeight: Double,
) {
    Adult(code = 0, desc = "成人", defaultHeight = 170.0, defaultWeight = 60.0),
    Children(code = 1, desc = "儿童", defaultHeight = 60.0, defaultWeight = 15.0)
}
