package contact

import androidx.recyclerview.widget.RecyclerView
import app.site.databinding.SiteContactsListBinding2

/**
 * 联系人列表 ViewHolder
 */
class SiteContactViewHolder(val binding: SiteContactsListBinding2) : RecyclerView.ViewHolder(binding.root)
