package homepage

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.databinding.HomeFastFuncItemBinding
import app.databinding.HomeNormalFuncItemBinding
import app.res11.DrawableRes
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.core.bean.HomeInfoV5000Bean
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder

/**
 * 首页金刚位 (fast functions) and tools (normal functions): each item's icon and title, its red
 * dot per redFlag, and for tools the new tag per newFlag and the often-used tag per oftenUsedFlag.
 */
class FuncListAdapter(context: Context, mDataList: List<HomeInfoV5000Bean.AdvertListBean>, private val normal: Boolean) :
    BaseRecyclerAdapter<HomeInfoV5000Bean.AdvertListBean, FuncListAdapter.ViewHolder>(context, mDataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (normal) {
            val binding = HomeNormalFuncItemBinding.inflate(inflater, parent, false)
            ViewHolder(binding, binding.ivFuncLogo, binding.tvFuncName, binding.viewDot)
        } else {
            val binding = HomeFastFuncItemBinding.inflate(inflater, parent, false)
            ViewHolder(binding, binding.ivFuncLogo, binding.tvFuncName, binding.viewDot)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        ImageLoaderUtil.loadImage(holder.logo, item.imageUrl, DrawableRes.icon_placeholder_small)
        holder.name.text = item.title
        holder.dot.visibility = if (item.redFlag) View.VISIBLE else View.GONE
        val binding = holder.binding
        if (binding is HomeNormalFuncItemBinding) {
            binding.ivFuncNewTag.visibility = if (item.newFlag) View.VISIBLE else View.GONE
            binding.ivToolTag.visibility = if (item.oftenUsedFlag) View.VISIBLE else View.GONE
        }
        holder.itemView.setOnClickListener { clickListener?.invoke(position, "") }
    }

    class ViewHolder(val binding: ViewBinding, val logo: ImageView, val name: TextView, val dot: View) : BaseViewHolder(binding)
}
