/*
 * Holds the inflated reply row binding so the adapter can reach its views.
 */
package app.ids

import evdaro.EvdaRoReplayItemBinding
import ui.recycler.BaseViewHolder

class ReplyViewHolder(val binding: EvdaRoReplayItemBinding) :
    BaseViewHolder(binding)
