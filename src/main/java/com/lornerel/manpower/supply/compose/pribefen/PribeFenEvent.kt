/*
 * One-shot signals the view model sends to the activity for toasts or closing.
 */
package com.lornerel.manpower.supply.compose.pribefen

sealed class PribeFenEvent {
    data class PribeFenShowMessageEvent(val message : String) : PribeFenEvent()

    object SubmitSuccessEvent : PribeFenEvent()


}
