/*
 * Maps two route keys to the same medical calculator activity.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.router

import com.lornerel.platform.compose.tool.medicalcalculator.ToolMedicalCalculatorActivity
import com.lornerel.platform.yysrouter.IRouter

class ToolMedicalCalculatorRouter : IRouter {
    /**
     * The ?. calls mean a null map registers nothing instead of throwing.
     */
    override fun load(routes: MutableMap<String, Class<*>>?) {
        routes?.put("Tool_CCR", ToolMedicalCalculatorActivity::class.java)
        routes?.put("Tool_BMI", ToolMedicalCalculatorActivity::class.java)
    }
}
