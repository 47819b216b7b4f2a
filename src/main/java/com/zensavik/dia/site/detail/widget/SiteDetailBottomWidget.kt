package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.router3.RouterJumpUtils

/**
 * 中心主页底部的入口（SAE、档案资料、评价等），每项打开一个路由，参数为中心 id
 */
class SiteDetailBottomWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setItems(hospitalId: String, items: List<Triple<String, Int, String>>) {
        removeAllViews()
        for ((title, icon, routingType) in items) {
            addView(TextView(context).apply {
                text = title
                setCompoundDrawablesRelativeWithIntrinsicBounds(0, icon, 0, 0)
                setPadding(24, 12, 24, 12)
                setOnClickListener { RouterJumpUtils.openRoute(context, routingType, hospitalId, "") }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
