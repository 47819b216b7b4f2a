package app.workbench.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.WorkbenchReportItemBinding
import com.zensavik.dia.common.bean.tools.WorkbenchDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter

/**
 * The workbench's identification entries: icon, title, subtitle and status badge; a tap reports
 * the entry's position.
 */
class WorkbenchIdentifyAdapter(context: Context, list: List<WorkbenchDetailBean.IdentifyListDTO>) :
    BaseRecyclerAdapter<WorkbenchDetailBean.IdentifyListDTO, WorkbenchIdentifyAdapter.ViewHolder>(context, list) {

    private var itemClickListener: ((position: Int, objId: String) -> Unit)? = null

    fun setClickListener(listener: (position: Int, objId: String) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(WorkbenchReportItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.title.text = item.title
        holder.binding.desc.text = item.subTitle
        ImageLoaderUtil.loadImage(holder.binding.cover, item.mainIconUrl, 0)
        ImageLoaderUtil.loadImage(holder.binding.cover2, item.statusIconUrl, 0)
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(holder.bindingAdapterPosition, "")
        }
    }

    class ViewHolder(val binding: WorkbenchReportItemBinding) : RecyclerView.ViewHolder(binding.root)
}
