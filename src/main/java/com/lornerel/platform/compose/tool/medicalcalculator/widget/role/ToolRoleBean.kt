/*
 * Holds one selectable option's label, numeric id, drawable icon and a selected flag that defaults
 * to false.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

import androidx.annotation.DrawableRes

data class ToolRoleBean(
    val roleName: String,
    val roleId: Int,
    @DrawableRes val roleIcon: Int,
    val state: Boolean = false
)
