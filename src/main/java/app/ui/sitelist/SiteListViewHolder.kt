/*
 * Wraps the inflated site-list row binding so the adapter can reach its views.
 */
package app.ui.sitelist

import app.site.binding.ItemMasterSiteSearchListBinding
import ui.recycler.BaseViewHolder

class SiteListViewHolder(val binding: ItemMasterSiteSearchListBinding) :  BaseViewHolder(binding)
