package epidemic.notice

import androidx.recyclerview.widget.RecyclerView
import app.site.databinding.SiteGuideListBinding

/**
 * Keeps the inflated binding so binding reaches row views directly.
 */
class EpidemicNoticeViewHolder(val binding:SiteGuideListBinding):RecyclerView.ViewHolder(binding.root){

}
