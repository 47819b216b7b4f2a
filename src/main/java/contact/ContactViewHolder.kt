/*
 * Keeps a row's binding so the adapter can set its text.
 */
package contact

import androidx.recyclerview.widget.RecyclerView
import app.site.databinding.SiteCallPhoneBinding

class ContactViewHolder(val binding: SiteCallPhoneBinding) : RecyclerView.ViewHolder(binding.root)
