package app.site.adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.site.binding2.BraveTixBasicInfoItemBinding
import com.zensavik.dia.common.bean.site.ISiteBasicInfo
import ui.recycler.BaseRecyclerAdapter

/**
 * 备案信息的条目：名称与内容
 */
class BasicInfoAdapter(context: Context, data: List<ISiteBasicInfo>) :
    BaseRecyclerAdapter<ISiteBasicInfo, BasicInfoAdapter.ViewHolder>(context, data) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(BraveTixBasicInfoItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val info = dataList[position]
        holder.binding.label.text = info.basicInfoTitle
        holder.binding.value.text = info.basicInfoValue
    }

    class ViewHolder(val binding: BraveTixBasicInfoItemBinding) : RecyclerView.ViewHolder(binding.root)
}
