package adapter

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.train.course.detail.widget.CourseItemInMineListWidget
import com.zensavik.dia.train.model.TrainCourseListBean
import ui.recycler.BaseRecyclerAdapter

/**
 * My courses: one progress card per course; a tap reports its position.
 */
class TrainCourseAdapter(context: Context, dataList: List<TrainCourseListBean>) :
    BaseRecyclerAdapter<TrainCourseListBean, TrainCourseAdapter.CourseViewHolder>(context, dataList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val widget = CourseItemInMineListWidget(context)
        widget.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return CourseViewHolder(widget)
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        holder.widget.setViewData(dataList[position])
        holder.widget.setOnClickListener { clickListener?.invoke(holder.bindingAdapterPosition, "") }
    }

    class CourseViewHolder(val widget: CourseItemInMineListWidget) : RecyclerView.ViewHolder(widget)
}
