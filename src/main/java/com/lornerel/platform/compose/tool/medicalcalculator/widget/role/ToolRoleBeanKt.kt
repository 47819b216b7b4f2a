/*
 * Builds fixed option lists from the Genders, PhysiqueDataTypes and SerumCreatinineValueUnit
 * definitions, and each call returns a new list.
 */
@file:JvmName("ToolRoleBeanKt")

package com.lornerel.platform.compose.tool.medicalcalculator.widget.role

import com.lornerel.platform.compose.tools.core.R

/**
 * Two entries, male then female, and both start unselected.
 */
fun createGenders(): List<ToolRoleBean> {
    return listOf(
        ToolRoleBean(Genders.Male.desc,Genders.Male.code,R.mipmap.icon_sex_male),
        ToolRoleBean(Genders.Female.desc,Genders.Female.code,R.mipmap.icon_sex_female),
    )
}

fun createPhysiqueDataTypes(): List<ToolRoleBean> {
    return listOf(
        ToolRoleBean(PhysiqueDataTypes.Adult.desc,PhysiqueDataTypes.Adult.code,R.mipmap.icon_tool_role_adult),
        ToolRoleBean(PhysiqueDataTypes.Children.desc,PhysiqueDataTypes.Children.code,R.mipmap.icon_tool_role_children),
    )
}

/**
 * Makes one bean per enum constant in declaration order, passing code before desc.
 */
fun createSerumCreatinineValueUnits(): List<SerumCreatinineValueUnitBean> {
    return SerumCreatinineValueUnit.values().map {
        SerumCreatinineValueUnitBean(it.code, it.desc)
    }
}
