package adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.ToolFindDataReportItemBinding
import app.resources4.DrawableResIds
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.DisplayUtils

/**
 * The data reports of the find-data page; a tap opens the report's product detail.
 */
class ReportsAdapter(context: Context, list: List<ProductDetailBean>) :
    BaseRecyclerAdapter<ProductDetailBean, ReportsAdapter.ViewHolder>(context, list) {

    private val cornerRadius = DisplayUtils.dpToPx(7f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ToolFindDataReportItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.run {
            tvProductType.setProductType(bean.productType)
            tvToolsTitle.text = bean.name.orEmpty()
            tvUserName.text = bean.authorDesc
            ImageLoaderUtil.loadRoundImage(ivCover, bean.imageUrl, cornerRadius, DrawableResIds.icon_placeholder_small)
            ImageLoaderUtil.loadCircleImage(ivAvatar, bean.authorAvatar, DrawableResIds.icon_placeholder_small_circle)
            viewLine.visibility = if (position == dataList.size - 1) View.GONE else View.VISIBLE
        }
        holder.itemView.setOnClickListener {
            RouterJumpUtils.openRoute(context, "inner_router_product_detail", bean.id, "")
        }
    }

    class ViewHolder(val binding: ToolFindDataReportItemBinding) : RecyclerView.ViewHolder(binding.root)
}
