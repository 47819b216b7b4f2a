/*
 * Shows saved search keywords as rows in a list. onCreateViewHolder inflates a
 * SearchKeyWordItemBinding, and onBindViewHolder puts the entity's dataValue into the keyWord text
 * and forwards clicks to clickListener.
 */
package search

import android.content.Context
import android.view.ViewGroup
import com.zensavik.dia.storage.room.search.SearchKeyWordEntity
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import searchbinding.SearchKeyWordItemBinding

/**
 * 搜索关键字适配器
 */
class SearchKeyWordAdapter(context: Context, mDataList: List<SearchKeyWordEntity>) :
    BaseRecyclerAdapter<SearchKeyWordEntity, SearchKeyWordAdapter.ViewHolder>(context, mDataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchKeyWordItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val searchKeyWordEntity = dataList[position]
        // Only dataValue is shown. The entity's time and user fields are not used here.
        holder.binding.keyWord.text = searchKeyWordEntity.dataValue
        // Debounced click: the item is disabled for 600 ms after each click
        val root = holder.binding.root
        root.setOnClickListener {
            root.isClickable = false
            // The position is the one captured at bind time, and the second argument is always "".
            clickListener?.invoke(position, "")
            root.postDelayed({ root.isClickable = true }, 600L)
        }
    }

    class ViewHolder(val binding: SearchKeyWordItemBinding) : BaseViewHolder(
        binding
    )
}
