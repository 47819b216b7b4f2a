/*
 * Holds whether the share mini-program button may be clicked; defaults to true.
 */
package manpower.supply.share

data class MixedSupplyOfManpowerShareViewState(
    val shareMiniProgramBtnCanClick: Boolean = true
)
