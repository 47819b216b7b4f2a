/*
 * Binds each contact's name into a row and reports row taps to the adapter's click listener by
 * position.
 */
package contact

import android.content.Context
import android.view.ViewGroup
import app.site.databinding.SiteCallPhoneBinding
import ui.recycler.BaseRecyclerAdapter

class ContactAdapter(context: Context, mDataList: List<ContactItem>) : BaseRecyclerAdapter<ContactItem, ContactViewHolder>(
    context, mDataList) {
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.tvCallPhone.text = item.name()
        // Clicks are blocked for 600 ms to avoid repeated taps
        holder.itemView.setOnClickListener {
            val view = it
            view.isClickable = false
            // The position is captured at bind time and sent with an empty string; the picker
            // dialog uses it to index its contact list.
            clickListener?.invoke(position, "")
            view.postDelayed({
                view.isClickable = true
            }, 600)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val binding = SiteCallPhoneBinding.inflate(inflater, parent, false)
        return ContactViewHolder(binding)
    }
}
