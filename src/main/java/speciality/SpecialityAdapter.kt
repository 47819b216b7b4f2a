package speciality

import android.content.Context
import android.view.ViewGroup
import authentication.ItemFieldTagBinding
import com.zensavik.dia.common.bean.authentication.SpecialityListBean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * The fields of speciality a user ticks in the first step of authentication; a tap toggles one.
 */
class SpecialityAdapter(context: Context, list: List<SpecialityListBean>) :
    BaseRecyclerAdapter<SpecialityListBean, SpecialityAdapter.ViewHolder>(context, list) {

    private val selectedIds = LinkedHashSet<Int>()

    fun selectedIds(): MutableSet<Int> = selectedIds

    fun setClickListener(listener: (position: Int, objId: String) -> Unit) {
        setOnItemClickListener(listener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemFieldTagBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.tvFieldTag.bindTag(bean.name ?: "", bean.id in selectedIds)
        holder.itemView.setOnClickListener {
            if (!selectedIds.remove(bean.id)) {
                selectedIds.add(bean.id)
            }
            bean.selected = bean.id in selectedIds
            notifyItemChanged(position)
            clickListener?.invoke(position, bean.id.toString())
        }
    }

    class ViewHolder(val binding: ItemFieldTagBinding) : BaseViewHolder(binding)
}
