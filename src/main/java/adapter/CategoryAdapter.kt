package adapter

import android.content.Context
import android.graphics.Typeface
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ItemHomeToolsLeftBinding
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.tools.ToolsHomeV5000Bean
import ui.recycler.BaseRecyclerAdapter

/**
 * The tool categories on the left of the tools home; the row at selectedIndex is highlighted and a
 * tap reports the row's position.
 */
class CategoryAdapter(context: Context, list: List<ToolsHomeV5000Bean>) :
    BaseRecyclerAdapter<ToolsHomeV5000Bean, CategoryAdapter.ViewHolder>(context, list) {

    var selectedIndex = 0

    private var itemClickListener: ((position: Int, objId: String) -> Unit)? = null

    fun setClickListener(listener: (position: Int, objId: String) -> Unit) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemHomeToolsLeftBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        val selected = position == selectedIndex
        holder.binding.tvItemName.text = bean.name
        holder.binding.tvItemName.typeface = Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        holder.binding.tvItemName.setTextColor(ContextCompat.getColor(context, if (selected) R.color.yys_app_theme else R.color.yys_app_theme_text_color))
        holder.itemView.setOnClickListener {
            itemClickListener?.invoke(holder.bindingAdapterPosition, bean.code ?: "")
        }
    }

    class ViewHolder(val binding: ItemHomeToolsLeftBinding) : RecyclerView.ViewHolder(binding.root)
}
