/*
 * Binds identify items to report-item rows, showing a title, a subtitle, a rounded cover and
 * either a status icon or an arrow. Each bind installs a click listener that disables the row,
 * calls the adapter's clickListener with the position and an empty string, and re-enables the row
 * after 600 ms. Taps that land inside that window are therefore dropped.
 */
package app.workbench.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import app.binding2.WorkbenchReportItemBinding
import app.resources4.DrawableResIds
import com.zensavik.dia.common.bean.tools.WorkbenchDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class WorkbenchIdentifyAdapter(context: Context, mDataList: List<WorkbenchDetailBean.IdentifyListDTO>)
    : BaseRecyclerAdapter<WorkbenchDetailBean.IdentifyListDTO, WorkbenchIdentifyAdapter.IdentifyViewHolder>(context, mDataList) {

    class IdentifyViewHolder(binding: WorkbenchReportItemBinding) : BaseViewHolder(binding){
        val binding: WorkbenchReportItemBinding = binding
    }
    override fun onBindViewHolder(holder: IdentifyViewHolder, position: Int) {
        val itemBean = dataList[position]
        val itemBind = holder.binding
        // Nulls become empty strings so that a recycled row does not keep text from its previous
        // item.
        itemBind.title.text = itemBean.title ?: ""
        itemBind.desc.text = itemBean.subTitle ?: ""
        // The 8 dp corner radius is converted to pixels for the loader, and the small placeholder
        // shows while the image loads or when the load fails.
        ImageLoaderUtil.loadRoundImage(itemBind.cover, itemBean.mainIconUrl, DisplayUtils.dpToPx(8f), DrawableResIds.icon_placeholder_small)

        // Both branches set the visibility of both views because recycled holders keep whatever
        // the previous item left. INVISIBLE keeps the hidden view's space in the layout.
        if (itemBean.statusIconUrl.isNullOrEmpty()) {
            itemBind.arrow.visibility = View.VISIBLE
            itemBind.cover2.visibility = View.INVISIBLE
        } else {
            itemBind.arrow.visibility = View.INVISIBLE
            itemBind.cover2.visibility = View.VISIBLE
            ImageLoaderUtil.loadImage(itemBind.cover2, itemBean.statusIconUrl, DrawableResIds.icon_placeholder_small)
        }
        // A new listener replaces the previous one on each bind and captures this bind's position.
        holder.itemView.setOnClickListener(ItemClickDebounceListener(holder.itemView, 600, this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IdentifyViewHolder {
        val binding = WorkbenchReportItemBinding.inflate(inflater, parent, false)
        return IdentifyViewHolder(binding)
    }

    private class ItemClickDebounceListener(private val target: View, private val delayMs: Long,
                                            private val adapter: WorkbenchIdentifyAdapter,
                                            private val position: Int) : View.OnClickListener {


        /**
         * Example: a tap at 0 ms disables the row, a second tap at 300 ms is ignored, and the row
         * accepts taps again once the runnable runs at about 600 ms.
         */
        override fun onClick(v: View?) {
            target.isClickable = false
            adapter.clickListener?.invoke(position, "")
            // The delay is posted on the row's own view, so re-enabling happens on the main
            // thread.
            target.postDelayed(ReenableClickRunnable(target), delayMs)
        }

        private class ReenableClickRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }
}
