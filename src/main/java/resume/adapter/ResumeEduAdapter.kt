/*
 * Binds education entries to list rows: the school as the title, a start–end date range, and
 * degree details joined with a dot. A row whose list or item is null is left unchanged.
 */
package resume.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.zensavik.dia.common.base.BaseListAdapter
import com.zensavik.dia.common.bean.resume.ResumeEduBean
import dateutil.DateFormatUtil

class ResumeEduAdapter(context: Context?, list: List<ResumeEduBean>?) : BaseListAdapter<ResumeEduBean>(context, list) {

    override fun getLayoutId(): Int {
        return LayoutIds.item_my_resume_edu_list
    }

    override fun bindView(convertView: View, position: Int) {
        val item = if (list != null) list?.get(position) else null
        if (item == null) {
            return
        }

        // Each cast assumes the row layout holds a TextView under that id.
        val tv_company = findView(convertView, ResourceIds.tv_company) as TextView
        val tv_start_end_date = findView(convertView, ResourceIds.tv_start_end_date) as TextView
        val tv_identity = findView(convertView, ResourceIds.tv_identity) as TextView

        tv_company.text = item.school
        // 结束日期为 2099-12-31 表示至今
        if (DateFormatUtil.formatTime(item.endDate, "yyyy-MM-dd") == "2099-12-31") {
            tv_start_end_date.text = String.format("%s - %s", DateFormatUtil.formatDate(item.startDate), "至今")
        } else {
            // Otherwise both dates go through formatDate, giving "start - end".
            tv_start_end_date.text = String.format("%s - %s", DateFormatUtil.formatDate(item.startDate), DateFormatUtil.formatDate(item.endDate))
        }
        // For graduateNameStr "A" and undergraduate "B" the text reads "A · B".
        tv_identity.text = String.format("%s · %s", item.graduateNameStr, item.undergraduate)
    }
}
