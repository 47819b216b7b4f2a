package site.appraise

import androidx.recyclerview.widget.RecyclerView
import app.appraise.databinding.AppraiseItemBinding

/**
 * Holds the inflated appraise item binding for the adapter to fill on bind.
 */
class AppraiseViewHolder(val binding:AppraiseItemBinding):RecyclerView.ViewHolder(binding.root)
