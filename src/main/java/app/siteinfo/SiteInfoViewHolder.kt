/*
 * Shared base for every holder here; it takes any ViewBinding and uses its root as the item view.
 */
package app.siteinfo

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class SiteInfoViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root)
