package com.lornerel.manpower.supply.compose.home

import com.lornerel.manpower.supply.compose.bean.MixedSupplyOfManpowerShareInfoBean
import model.SelectedTaskInfo

/**
 * What the offer page asks its activity to open: declining, signing up, sharing.
 */
sealed class MixedSupplyViewEvent {
    data class PribeFen(val data: SelectedTaskInfo) : MixedSupplyViewEvent()
    data class Dismiss(val data: SelectedTaskInfo) : MixedSupplyViewEvent()
    data class Share(val data: MixedSupplyOfManpowerShareInfoBean) : MixedSupplyViewEvent()
}
