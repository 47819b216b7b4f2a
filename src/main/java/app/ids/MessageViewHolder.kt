/*
 * Holds the inflated message row binding so the adapter can reach its views.
 */
package app.ids

import evdaro.EvdaRoListItemBinding
import ui.recycler.BaseViewHolder

class MessageViewHolder(val binding: EvdaRoListItemBinding) :
    BaseViewHolder(binding)
