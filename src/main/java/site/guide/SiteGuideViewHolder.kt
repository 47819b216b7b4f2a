/*
 * Holds the row binding so SiteGuideAdapter can fill the title and time views when binding.
 */
package site.guide

import androidx.recyclerview.widget.RecyclerView

class SiteGuideViewHolder(binding: app.site.databinding.SiteGuideListBinding2) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    // 数据绑定内容
    private val binding: app.site.databinding.SiteGuideListBinding2

    init {
        this.binding = binding
    }

    fun getBinding(): app.site.databinding.SiteGuideListBinding2 {
        return binding
    }
}
