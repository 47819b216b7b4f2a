/*
 * Renders a horizontal tab row of strings in which only the row at selectedPosition shows dark
 * bold text and a visible indicator view. Each row's width is the screen width split over at most
 * three tabs. A tap reports the tapped position through clickListener but does not move the
 * highlight itself; the caller must call setSelectedPosition, which rebinds every row so the old
 * and new selections both redraw.
 */
package app.site.contacts

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import app.site.databinding.SiteContactsTypeBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * Tab strip whose tapped position is reported through clickListener; the row at
 * selectedPosition is drawn as selected.
 */
class SingleChoiceAdapter(context: Context, mDataList: MutableList<String>)
    : BaseRecyclerAdapter<String, SingleChoiceAdapter.ViewHolder>(context, mDataList) {

    class ViewHolder(val binding: SiteContactsTypeBinding) : BaseViewHolder(binding)

    /**
     * Starts at 0, so the first tab is highlighted until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SiteContactsTypeBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.tvTabName.text = dataList[position]
        val layoutParams: ViewGroup.LayoutParams = holder.itemView.layoutParams
        val screenWidth: Int = context.getResources().getDisplayMetrics().widthPixels
        // The call binds before the division, so width = screenWidth / min(3, size): on a 1080 px
        // screen, 5 tabs give 360 px each (scrolling), and 2 tabs give 540 px each.
        layoutParams.width = screenWidth / 3.coerceAtMost(dataList.size)
        holder.itemView.layoutParams = layoutParams
        // Both branches set color, typeface and visibility, because a recycled holder may still
        // carry the other state.
        if (selectedPosition == position) {
            holder.binding.tvTabName.setTextColor(Color.parseColor("#FF222222"))
            holder.binding.tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            holder.binding.viewTab.visibility = View.VISIBLE
        } else {
            holder.binding.tvTabName.setTextColor(Color.parseColor("#FF666666"))
            holder.binding.tvTabName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            holder.binding.viewTab.visibility = View.INVISIBLE
        }
        holder.itemView.setOnClickListener {
            // Disabling the row for 600 ms stops repeated taps from firing clickListener again
            // within that window.
            holder.itemView.setClickable(false)
            clickListener?.invoke(position, "")
            holder.itemView.postDelayed({
                holder.itemView.setClickable(true)
            }, 600)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full rebind is used because both the previously selected and the newly selected rows
        // must be redrawn.
        notifyDataSetChanged()
    }

}
