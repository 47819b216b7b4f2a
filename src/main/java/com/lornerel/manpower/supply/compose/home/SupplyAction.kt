/*
 * Sealed set of user intents the home activity dispatches to its view model.
 */
package com.lornerel.manpower.supply.compose.home

sealed class SupplyAction {

    data class GetDetailAction(val id: String, val source: String) : SupplyAction()

    object PrimaryAction : SupplyAction()

    object SecondaryAction : SupplyAction()

    object TertiaryAction : SupplyAction()

}
