package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding2.SkillCourseItemBinding
import app.resources4.DrawableResIds
import com.zensavik.dia.common.bean.shop.SkillCourseInfoBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.DisplayUtils

/**
 * The videos of a skill course: cover, title and author; a tap reports the video's position.
 */
class SkillCourseAdapter(context: Context, list: List<SkillCourseInfoBean.CourseInfoInfoBean>) :
    BaseRecyclerAdapter<SkillCourseInfoBean.CourseInfoInfoBean, SkillCourseAdapter.ViewHolder>(context, list) {

    private val cornerRadius = DisplayUtils.dpToPx(7f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(SkillCourseItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        holder.binding.tvProductTitle.text = item.title.orEmpty()
        holder.binding.tvProductDesc.text = item.authorDesc
        ImageLoaderUtil.loadRoundImage(holder.binding.ivCover, item.logo, cornerRadius, DrawableResIds.icon_placeholder_small)
        holder.itemView.setOnClickListener {
            clickListener?.invoke(holder.bindingAdapterPosition, "")
        }
    }

    class ViewHolder(val binding: SkillCourseItemBinding) : RecyclerView.ViewHolder(binding.root)
}
