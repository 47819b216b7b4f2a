/*
 * Binds work experience entries to list rows: company, a start–end date range, position name and
 * major duty. It uses the row layout shared with ResumeTrialAdapter. A row whose list or item is
 * null keeps its earlier content.
 */
package resume.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.zensavik.dia.common.base.BaseListAdapter
import com.zensavik.dia.common.bean.resume.ResumeWorkBean
import dateutil.DateFormatUtil

class ResumeWorkAdapter(context: Context?, list: List<ResumeWorkBean>?) : BaseListAdapter<ResumeWorkBean>(context, list) {

    override fun getLayoutId(): Int {
        return LayoutIds.item_my_resume_work_experience_list
    }

    override fun bindView(convertView: View, position: Int) {
        // Indexing assumes position lies within the list; only a null list or a null element is
        // handled.
        val item = if (list != null) list?.get(position) else null
        if (item == null) {
            return
        }

        val tv_company = findView(convertView, ResourceIds.tv_company) as TextView
        val tv_start_end_date = findView(convertView, ResourceIds.tv_start_end_date) as TextView
        val tv_identity = findView(convertView, ResourceIds.tv_identity) as TextView
        val tv_major_duty = findView(convertView, ResourceIds.tv_major_duty) as TextView

        tv_company.text = item.company
        // 结束日期为 2099-12-31 表示至今
        if (DateFormatUtil.formatTime(item.endDate, "yyyy-MM-dd") == "2099-12-31") {
            // A match shows the start date followed by the ongoing label instead of a formatted
            // end date.
            tv_start_end_date.text = String.format("%s - %s", DateFormatUtil.formatDate(item.startDate), "至今")
        } else {
            // Otherwise both dates are formatted, giving "start - end".
            tv_start_end_date.text = String.format("%s - %s", DateFormatUtil.formatDate(item.startDate), DateFormatUtil.formatDate(item.endDate))
        }
        tv_identity.text = item.positionName
        tv_major_duty.text = item.majorDuty
    }


}
