/*
 * Base holder whose item view is the root of the given binding.
 */
package ui.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseViewHolder(@Suppress("UNUSED") private val viewBinding: ViewBinding) :
    RecyclerView.ViewHolder(viewBinding.root)
