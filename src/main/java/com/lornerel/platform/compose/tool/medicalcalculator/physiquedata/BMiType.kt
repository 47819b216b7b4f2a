/*
 * Lists the body-measurement formulas, each pairing a short code with a display description.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

enum class BMiType(val type: String, val desc: String) {
    BMI("BMI", "BMI"),
    BSA("BSA", "体表面积简易公式"),
    BSAS("BSAS", "体表面积(Stevenson公式)"),
    BSAG("BSAG", "中国人体表面积通用公式"),
    PD("PD", "儿童用药剂量公式（以成人剂量为1）")
}
