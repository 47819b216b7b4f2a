package com.zensavik.dia.site.apprise.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.router3.RouterJumpUtils
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.site.base.widget.BaseSiteItemContainerInDetailWidget

/**
 * 中心主页的评价模块：评价数、标签与最新的评价，"全部"进入评价列表
 */
class SiteAppraiseContainerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseSiteItemContainerInDetailWidget(context, attrs, defStyleAttr) {

    private var hospitalId = ""
    private lateinit var container: LinearLayout

    override fun onContainerReady(container: LinearLayout) {
        super.onContainerReady(container)
        this.container = container
        getAllBtn().setOnClickListener {
            RouterJumpUtils.openRoute(context, "yysapp://inner/site/appraise", hospitalId, "")
        }
    }

    fun bindData(comment: SiteDetailBean.CommentBean?, hospitalId: String) {
        this.hospitalId = hospitalId
        val count = comment?.commentCount ?: 0
        setTitleWithIcon(if (count == 0) "评价" else "评价($count)", R.drawable.icon_yys_site_appraise)
        container.removeAllViews()
        val comments = comment?.comments
        if (comments.isNullOrEmpty()) {
            setEmptyState(true)
            return
        }
        setEmptyState(false)
        comment?.labels?.let { labels ->
            container.addView(TextView(context).apply {
                text = labels.joinToString("  ") { it.tagName }
            })
        }
        for (item in comments) {
            container.addView(TextView(context).apply {
                text = item.nickname + "：" + item.getComment()
            })
        }
    }
}
