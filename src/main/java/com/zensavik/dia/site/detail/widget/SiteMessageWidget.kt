package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.site.SiteDetailBean

/**
 * 中心消息入口：未读条数，点击进入消息
 */
class SiteMessageWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun bindData(msgCsInfo: SiteDetailBean.MsgCsInfoBean?) {
        val routing = msgCsInfo?.routing
        if (routing == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val count = msgCsInfo.msgCount ?: 0
        text = if (count > 0) "中心消息($count)" else "中心消息"
        setOnClickListener {
            RouterJumpUtils.openRoute(context, routing.routingType, routing.routingParameter, routing.url)
        }
    }
}
