/*
 * Shows home-page training courses with a single view type: each row is a full-width course
 * widget. Binding passes the widget the bean together with that bean's own showDivider flag.
 */
package home.feed

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zensavik.dia.core.bean.HomeTrainCourseListBean
import com.zensavik.dia.train.course.detail.widget.CourseItemInAppHomeWidget

class CourseListAdapter(mDataList: List<HomeTrainCourseListBean>) : RecyclerView.Adapter<CourseListAdapter.CourseViewHolder>() {

    private val courses: List<HomeTrainCourseListBean> = mDataList

    override fun getItemCount(): Int {
        return courses.size
    }

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = courses[position]
        // Whether a divider appears comes from the data item, not from the row's position.
        holder.widget.bindData(item, item.showDivider)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder {
        val widget = CourseItemInAppHomeWidget(parent.context)
        widget.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CourseViewHolder(widget)
    }

    class CourseViewHolder(contentView: CourseItemInAppHomeWidget) : RecyclerView.ViewHolder(contentView) {
        val widget: CourseItemInAppHomeWidget = contentView
    }
}
