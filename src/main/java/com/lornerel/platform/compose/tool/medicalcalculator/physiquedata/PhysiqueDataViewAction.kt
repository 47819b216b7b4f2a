/*
 * Models the inputs a physique data view can receive: picking a role, entering height or weight as
 * raw text, stepping either one by a boolean flag, starting a calculation, and copying a result.
 */
package com.lornerel.platform.compose.tool.medicalcalculator.physiquedata

import com.lornerel.platform.compose.tool.medicalcalculator.widget.role.ToolRoleBean

/**
 * Because the class is sealed, a when over these actions can be exhaustive. Calculation carries no
 * data, so it is a single object instead of a data class.
 */
sealed class PhysiqueDataViewAction {
    /**
     * 切换角色
     */
    data class UpdateRole(val content: ToolRoleBean) : PhysiqueDataViewAction()

    /**
     * 修改身高
     */
    data class UpdateHeight(val content: String) : PhysiqueDataViewAction()

    /**
     * 身高增加 / 减少
     */
    data class IncreaseOrDecreaseHeight(val content: Boolean) : PhysiqueDataViewAction()

    /**
     * 修改体重
     */
    data class UpdateWeight(val content: String) : PhysiqueDataViewAction()

    /**
     * 体重增加 / 减少
     */
    data class IncreaseOrDecreaseWeight(val content: Boolean) : PhysiqueDataViewAction()

    /**
     * 计算体征
     */
    object Calculation : PhysiqueDataViewAction()

    /**
     * 复制计算结果
     */
    data class CopyCalculation(val content: PhysiqueDataResultBean) : PhysiqueDataViewAction()
}
