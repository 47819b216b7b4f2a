/*
 * Holds the inflated notice row binding so the adapter can set its title and time views.
 */
package epidemic.notice

import androidx.recyclerview.widget.RecyclerView
import app.site.databinding.SiteGuideListBinding2

class EpidemicNoticeViewHolder(val binding:SiteGuideListBinding2):RecyclerView.ViewHolder(binding.root){

}
