package adapter

import android.content.Context
import android.view.ViewGroup
import com.zensavik.dia.common.bean.IdAndName
import databinding2.SelectIntentionSiteItemBinding
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * The chosen centres of the cooperation intention; the delete button reports its position.
 */
class IntentHospitalAdapter(context: Context, list: List<IdAndName>) :
    BaseRecyclerAdapter<IdAndName, IntentHospitalAdapter.ViewHolder>(context, list) {

    class ViewHolder(val binding: SelectIntentionSiteItemBinding) : BaseViewHolder(binding)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SelectIntentionSiteItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.descText.text = dataList[position].name
        holder.binding.deleteButton.setOnClickListener {
            clickListener?.invoke(holder.bindingAdapterPosition, "")
        }
    }
}
