/*
 * Holds immutable screen state for physique data: height and weight with display text and step
 * flags, the role list, and optional results.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean
import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.createPhysiqueDataTypes

/**
 * Defaults start both values at zero, allowing increase but not decrease; a null result means no
 * result list yet.
 */
data class PhysiqueDataViewState(
    val roles: List<ToolRoleBean> = createPhysiqueDataTypes(),
    val height: Double = 0.00,
    val heightDesc: String = "0",
    val heightCanInc: Boolean = true,
    val heightCanDec: Boolean = false,
    val weight: Double = 0.00,
    val weightDesc: String = "0",
    val weightCanInc: Boolean = true,
    val weightCanDec: Boolean = false,

    val result: List<PhysiqueDataResultBean>? = null
)
