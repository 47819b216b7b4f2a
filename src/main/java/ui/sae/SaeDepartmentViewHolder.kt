/*
 * Holds a department row's binding so SaeDepartmentAdapter can reach its views.
 */
package ui.sae

import app.sae.SaeParentItemBinding

class SaeDepartmentViewHolder(private val binding: SaeParentItemBinding) :
    androidx.recyclerview.widget.RecyclerView.ViewHolder(binding.root) {

    fun getBinding(): SaeParentItemBinding {
        return binding
    }
}
