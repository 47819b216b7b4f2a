/*
 * Requests the activity sends to PribeFenViewModel through dispatch, one subclass each for the
 * load, the page callbacks and keyboard changes.
 */
package com.lornerel.manpower.supply.compose.pribefen

import com.lornerel.manpower.supply.compose.bean.DisregardedInfoBean

sealed class PribeFenAction {

    data class GetDisregardedInfo(val id : String,val source : String) : PribeFenAction()

    /**
     * 更新其他原因备注
     */
    data class UpdateRemark(val content : String) : PribeFenAction()

    data class SelectReason(val content: DisregardedInfoBean) : PribeFenAction()

    /**
     * Carries no data, so one shared object is enough.
     */
    object SubmitAction : PribeFenAction()

    data class SoftKeyBordVisibleAction(val isVisible : Boolean) : PribeFenAction()
}
