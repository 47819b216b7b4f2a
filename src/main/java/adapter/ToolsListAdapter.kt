package adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemHomeToolsRightBinding
import app.binding2.ItemHomeToolsRightHeaderBinding
import com.zensavik.dia.common.bean.tools.ToolsListBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter

/**
 * The tools on the right of the tools home: a header row (isHeader) names each category, the rows
 * after it are its tools; a tap on a tool reports its position.
 */
class ToolsListAdapter(context: Context, list: List<ToolsListBean>) :
    BaseRecyclerAdapter<ToolsListBean, RecyclerView.ViewHolder>(context, list) {

    private var itemClickListener: ((position: Int, objId: String) -> Unit)? = null

    fun setClickListener(listener: (position: Int, objId: String) -> Unit) {
        itemClickListener = listener
    }

    override fun getItemViewType(position: Int): Int = if (dataList[position].isHeader) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            HeaderHolder(ItemHomeToolsRightHeaderBinding.inflate(inflater, parent, false))
        } else {
            ToolHolder(ItemHomeToolsRightBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        if (holder is HeaderHolder) {
            holder.binding.tvItemName.text = bean.toolName
            return
        }
        val binding = (holder as ToolHolder).binding
        binding.tvToolName.text = bean.toolName
        ImageLoaderUtil.loadImage(binding.ivToolIcon, bean.imageUrl ?: bean.imgUrl, 0)
        binding.ivToolFreee.visibility = if (bean.freeIconFlag == 1) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(holder.bindingAdapterPosition, bean.id.toString())
        }
    }

    class HeaderHolder(val binding: ItemHomeToolsRightHeaderBinding) : RecyclerView.ViewHolder(binding.root)

    class ToolHolder(val binding: ItemHomeToolsRightBinding) : RecyclerView.ViewHolder(binding.root)
}
