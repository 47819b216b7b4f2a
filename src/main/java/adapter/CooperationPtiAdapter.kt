package adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.zensavik.dia.common.bean.home.CooperationPTBean
import databinding2.SelectCooperationPositionItemBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * The options of one question of the cooperation intention: several may be chosen, or (not
 * selectable as a set) one at a time. A tap reports the position, with "other" for the 其他 option.
 */
class CooperationPtiAdapter(context: Context, list: List<CooperationPTBean>) :
    BaseRecyclerAdapter<CooperationPTBean, CooperationPtiAdapter.ViewHolder>(context, list) {

    class ViewHolder(val binding: SelectCooperationPositionItemBinding) : BaseViewHolder(binding)

    private var selectable = true

    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SelectCooperationPositionItemBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.descText.text = item.name
        holder.binding.descText.isSelected = item.isChoice
        holder.binding.selectedIcon.visibility = if (item.isChoice) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            if (selectable) {
                item.changeSelected()
            } else {
                dataList.forEach { it.setIsSelected(it === item) }
            }
            notifyDataSetChanged()
            clickListener?.invoke(position, if (item.isOther) "other" else "")
        }
    }
}
