/*
 * Lists the user-center modules as rows with a title and an icon loaded from moduleImg. A tap is
 * passed to the base adapter's clickListener with the row position and an empty string.
 */
package minemodule

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.user.binding.HomeMineUserModuleBinding
import com.zensavik.dia.common.bean.mine.MyCenterModuleBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter

class HomeModuleAdapter(context: Context, mDataList: List<MyCenterModuleBean>) :
    BaseRecyclerAdapter<MyCenterModuleBean, HomeModuleAdapter.ViewHolder>(context, mDataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = HomeMineUserModuleBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = dataList[position]
        holder.binding.name.text = data.moduleTitle

        ImageLoaderUtil.loadImage(holder.binding.icon, data.moduleImg, 0);

        // Clickability is turned off before the callback runs and turned back on 600 ms later by a
        // posted runnable. The position used is the one captured when the row was bound.
        holder.itemView.setOnClickListener {
            // 防重复点击
            holder.itemView.isClickable = false
            clickListener?.invoke(position, "")
            holder.itemView.postDelayed({
                holder.itemView.isClickable = true
            }, 600)

        }


    }

    class ViewHolder(val binding: HomeMineUserModuleBinding) :
        RecyclerView.ViewHolder(binding.root)

}
