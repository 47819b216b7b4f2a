/*
 * Lists cities in a RecyclerView and keeps at most one selected city, held apart from the data
 * list. Each bind colors a row's name by comparing its id with the selected city's id. A tap
 * replaces the selection, rebinds every row and then reports the tapped position through the base
 * class's clickListener.
 */
package ui.citypicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.binding2.ItemFilterLocationBinding
import com.zensavik.dia.common.bean.site.CitiesBean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

class CityAdapter(context: Context, mDataList: List<CitiesBean>) :
    BaseRecyclerAdapter<CitiesBean, CityAdapter.CityViewHolder>(context, mDataList) {

    class CityViewHolder(val binding: ItemFilterLocationBinding) : BaseViewHolder(binding)
    private var mSelectedCity: CitiesBean? = null

    fun getSelectedCity(): CitiesBean? {
        return mSelectedCity
    }

    fun setSelectedCity(city: CitiesBean?) {
        mSelectedCity = city
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CityViewHolder, position: Int) {
        val city = dataList[position]
        holder.binding.tvItemName.text = city.name ?: ""
        // Matching is by id, so a selected bean taken from another list still highlights the row
        // with the same id; a null selection leaves every row in the default color.
        if (mSelectedCity != null && (mSelectedCity!!.id == city.id)) {
            holder.binding.tvItemName.setTextColor(Color.parseColor("#FFFF5A2C"))
        }else{
            holder.binding.tvItemName.setTextColor(Color.parseColor("#FF666666"))
        }
        holder.itemView.setOnClickListener {
            mSelectedCity = city
            notifyDataSetChanged()
            clickListener?.invoke(position, "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityViewHolder {
        return CityViewHolder(ItemFilterLocationBinding.inflate(inflater, parent, false))
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearSelection() {
        mSelectedCity = null
        notifyDataSetChanged()
    }
}
