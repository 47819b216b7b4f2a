/*
 * Shows dictionary entries as a multi-select list whose selection is an ArrayList that the adapter
 * holds by reference. Binding sets each row's text color and check icon from membership in that
 * list, and a tap adds or removes the entry and then rebinds all rows. Callers read or replace the
 * list through the getter and setter, so a list passed to setSelectedList is changed in place by
 * taps and by clearSelection.
 */
package ui.citypicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.binding2.FilterJobTypeItemBinding
import app.resources4.DrawableResIds
import com.zensavik.dia.common.bean.DictBean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class DictSelectAdapter(context: Context, mDataList: List<DictBean>) :
    BaseRecyclerAdapter<DictBean, DictSelectAdapter.DictViewHolder>(context, mDataList) {

    class DictViewHolder(val binding: FilterJobTypeItemBinding) : BaseViewHolder(binding)

    private var mSelectedItems: ArrayList<DictBean> = ArrayList()
    fun getSelectedList(): ArrayList<DictBean> {
        return mSelectedItems
    }
    fun setSelectedList(list: ArrayList<DictBean>){
        // The reference is stored as is, so the caller's list and this adapter's selection are one
        // object from here on.
        mSelectedItems = list
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DictViewHolder, position: Int) {
        val jobType = dataList[position]
        holder.binding.nameText.text = jobType.name ?: ""
        // contains and remove rely on DictBean's equals, and remove drops only the first equal
        // entry if the list holds duplicates.
        if(mSelectedItems.contains(jobType)){
            holder.binding.nameText.setTextColor(Color.parseColor("#FFFF5A2C"))
            holder.binding.selectView.setImageResource(DrawableResIds.ic_job_type_selected)
        }else{
            holder.binding.nameText.setTextColor(Color.parseColor("#FF666666"))
            holder.binding.selectView.setImageResource(DrawableResIds.ic_job_type_normal)
        }
        // toggles the item in the selection
        holder.itemView.setOnClickListener {
            if(mSelectedItems.contains(jobType)){
                mSelectedItems.remove(jobType)
            }else{
                mSelectedItems.add(jobType)
            }
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DictViewHolder {
        return DictViewHolder(FilterJobTypeItemBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        mSelectedItems.clear()
        notifyDataSetChanged()
    }
}
