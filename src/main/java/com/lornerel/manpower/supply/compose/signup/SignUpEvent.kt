package com.lornerel.manpower.supply.compose.signup

/**
 * One-off sign-up outcomes: a message to show, or success.
 */
sealed class SignUpEvent {
    data class SignUpShowMessageEvent(val message: String): SignUpEvent()
    object SignUpSuccessEvent: SignUpEvent()
}
