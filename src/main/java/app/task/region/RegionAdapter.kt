/*
 * Binds region items and styles each row as selected or unselected by comparing its id with
 * selectedId. The owner must set selectedId and then call notifyDataSetChanged to move the
 * highlight. Each bind attaches a RegionClickListener that forwards the tap to the adapter's click
 * listener and blocks repeat taps for 600 ms.
 */
package app.task.region

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.res16.ColorRes
import app.task.binding.TaskSiteProvinceItemBinding
import com.zensavik.dia.common.bean.graborder.TaskRegionListBean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class RegionAdapter(
    context: Context,
    dataList: List<TaskRegionListBean>
) : BaseRecyclerAdapter<TaskRegionListBean, RegionAdapter.RegionViewHolder>(context, dataList) {

    /**
     * Compared against each item's id, so every item whose id equals this value is drawn as
     * selected.
     */
    var selectedId: Int = 0

    class RegionViewHolder(val binding2: TaskSiteProvinceItemBinding) :
        BaseViewHolder(binding2)

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        holder.binding2.provinceName.text = dataList[position].name
        /**
         * Both branches set background, text color, typeface and icon visibility, because recycled
         * holders would otherwise keep the previous row's style.
         */
        if (selectedId == dataList[position].id){
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, ColorRes.color_ffffffff))
            holder.binding2.provinceName.setTextColor(ContextCompat.getColor(context, ColorRes.yys_app_theme))
            holder.binding2.provinceName.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            holder.binding2.selectedProvinceIcon.visibility = View.VISIBLE
        }else{
            holder.itemView.setBackgroundColor(ContextCompat.getColor(context, ColorRes.color_fffafafa))
            holder.binding2.provinceName.setTextColor(ContextCompat.getColor(context, ColorRes.color_ff666666))
            holder.binding2.provinceName.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            holder.binding2.selectedProvinceIcon.visibility = View.INVISIBLE
        }

        /**
         * The listener captures the position at bind time, and 600 ms is how long the row stays
         * unclickable after a tap.
         */
        holder.itemView.setOnClickListener(RegionClickListener(holder.itemView, 600, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        return RegionViewHolder(TaskSiteProvinceItemBinding.inflateAndAttach(inflater, parent, false))
    }

}
