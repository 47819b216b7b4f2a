package com.zensavik.dia.site.ethical.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.zensavik.dia.common.bean.site.SiteBasicItemInfoBean
import com.zensavik.dia.common.bean.site.SiteEthicalDate
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerWidget

/**
 * 伦理上会信息：上会说明与各月的上会日期
 */
class SiteEthicalMeetingWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerWidget(context, attrs, defStyleAttr) {

    private lateinit var container: LinearLayout

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)
        this.container = container
        getAllBtn().visibility = GONE
    }

    fun bindMeeting(meeting: SiteBasicItemInfoBean?, dates: List<SiteEthicalDate>?) {
        setTitle(meeting?.basicInfoTitle ?: "上会信息")
        container.removeAllViews()
        if (meeting == null && dates.isNullOrEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        meeting?.basicInfoValue?.let { value -> container.addView(TextView(context).apply { text = value }) }
        dates?.forEach { date ->
            container.addView(TextView(context).apply {
                text = "${date.year}年${date.month}月：" + date.days.orEmpty().joinToString("、") { "${it}日" }
            })
        }
    }
}
