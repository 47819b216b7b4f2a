package app.course.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.course.binding.TrainCourseEvaluateListItemBinding
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.CourseAppraiseListBean
import ui.recycler.BaseRecyclerAdapter

/**
 * The ratings of a course: a count row first (a bean made from the count), then one row per
 * rating. A tap on a rating's reply count reports "detail", on its likes "like".
 */
class CourseEvaluateAdapter(context: Context, dataList: List<CourseAppraiseListBean>) :
    BaseRecyclerAdapter<CourseAppraiseListBean, RecyclerView.ViewHolder>(context, dataList) {
    private var courseId = ""

    fun setCourseId(courseId: String) {
        this.courseId = courseId
    }

    override fun getItemViewType(position: Int): Int = if (dataList[position].id == 0) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 0) {
            val title = TextView(context)
            title.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return object : RecyclerView.ViewHolder(title) {}
        }
        return ItemHolder(TrainCourseEvaluateListItemBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val bean = dataList[position]
        if (holder !is ItemHolder) {
            (holder.itemView as TextView).text = bean.totalCourseAppraiseCommentCount
            return
        }
        val binding = holder.binding
        ImageLoaderUtil.loadCircleImage(binding.userAvatar, bean.avatar, 0)
        binding.tvUserName.text = bean.nickname
        binding.tvCourseCommentTime.text = bean.commentTime
        binding.tvCourseCommentContent.text = bean.comment
        binding.tvCourseCommentCount.text = bean.commentCountStr
        binding.tvCourseLikeCount.text = bean.likeCountStr
        binding.tvCourseLikeCount.isSelected = bean.isLike
        binding.tvCourseCommentCount.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition, "detail") }
        binding.root.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition, "detail") }
        binding.likeLayout.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition, "like") }
    }

    class ItemHolder(val binding: TrainCourseEvaluateListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
