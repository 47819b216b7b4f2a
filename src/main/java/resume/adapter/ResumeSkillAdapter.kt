/*
 * Binds each entry's name and its formatted receiveDate to a list row, reusing the tv_company and
 * tv_start_end_date views. A null list or item leaves the row untouched.
 */
package resume.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import app.resource2.LayoutIds
import app.resource2.ResourceIds
import com.zensavik.dia.common.base.BaseListAdapter
import com.zensavik.dia.common.bean.resume.ResumeSkillBean
import dateutil.DateFormatUtil

class ResumeSkillAdapter(context: Context?, list: List<ResumeSkillBean>?) : BaseListAdapter<ResumeSkillBean>(context, list) {

    override fun getLayoutId(): Int {
        return LayoutIds.item_my_resume_skill_list
    }

    override fun bindView(convertView: View, position: Int) {
        val item = if (list != null) list?.get(position) else null
        if (item == null) {
            return
        }

        val tv_company = findView(convertView, ResourceIds.tv_company) as TextView
        val tv_start_end_date = findView(convertView, ResourceIds.tv_start_end_date) as TextView

        tv_company.text = item.name
        // No range is built here: unlike the other resume adapters, only this single date is
        // shown.
        tv_start_end_date.text = DateFormatUtil.formatDate(item.receiveDate)
    }


}
