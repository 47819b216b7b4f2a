/*
 * Holds a branch row's binding so SaeInfoAdapter can reach its views.
 */
package ui.sae

import app.sae.SaeChildItemBinding

class SaeInfoViewHolder(private val binding: SaeChildItemBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): SaeChildItemBinding {
        return binding
    }
}
