package adapters

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToolFindDataItemBinding
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.tools.HuntDataBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter

/**
 * The data tools of the find-data page: logo and title; a tap opens the tool's page.
 */
class ToolAdapter(context: Context, list: List<HuntDataBean.DataToolBean>) :
    BaseRecyclerAdapter<HuntDataBean.DataToolBean, ToolAdapter.ViewHolder>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ToolFindDataItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.tvToolsTitle.text = bean.toolTitle.orEmpty()
        ImageLoaderUtil.loadImage(holder.binding.ivCover, bean.toolLogo, 0)
        holder.itemView.setOnClickListener {
            bean.routingDetail?.run {
                RouterJumpUtils.openRoute(context, routingType, routingParameter, url)
            }
        }
    }

    class ViewHolder(val binding: ToolFindDataItemBinding) : RecyclerView.ViewHolder(binding.root)
}
