package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.router3.RouterJumpUtils
import app.site4.ItemSiteDynamicBinding
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.dynamics.ISiteDynamic
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

/**
 * 中心动态列表：中心名称与 logo、时间、标题、摘要、配图。
 * 设置了点击回调时点击传出中心 id，否则打开该动态。
 */
class SiteDynamicAdapter(private val context: Context, private val data: List<ISiteDynamic>) :
    RecyclerView.Adapter<SiteDynamicAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private var listener: ((String) -> Unit)? = null

    fun setOnItemClickListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemSiteDynamicBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = data[position]
        holder.binding.siteNameText.text = item.siteName
        holder.binding.timeText.text = item.time
        holder.binding.titleText.text = item.dynamicTitle
        holder.binding.descText.text = item.dynamicDesc
        ImageLoaderUtil.loadCircleImage(holder.binding.siteLogo, item.siteLogo, R.drawable.icon_placeholder_small_circle)
        ImageLoaderUtil.loadImage(holder.binding.image, item.dynamicImg, R.drawable.icon_placeholder_small)
        holder.itemView.setOnClickListener {
            val l = listener
            if (l != null) {
                l(item.hospitalId)
            } else {
                RouterJumpUtils.openRoute(context, item.routingType, item.routingParameter, item.routingUrl)
            }
        }
    }

    class ViewHolder(val binding: ItemSiteDynamicBinding) : RecyclerView.ViewHolder(binding.root)
}
