package com.zensavik.dia.site.apprise.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.zensavik.dia.common.bean.site.apprasie.ISiteAppraiseTagBean

/**
 * 中心评价的标签（如“响应快(5)”），放不下时换行；没有标签时隐藏
 */
class SiteAppraiseLabelsWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FlexboxLayout(context, attrs, defStyle) {

    init {
        flexWrap = FlexWrap.WRAP
    }

    fun setViewData(labels: List<ISiteAppraiseTagBean>?) {
        removeAllViews()
        labels?.forEach { label ->
            val padding = (6 * resources.displayMetrics.density).toInt()
            addView(TextView(context).apply {
                text = label.tagName
                setPadding(padding, padding / 2, padding, padding / 2)
            })
        }
        visibility = if (labels.isNullOrEmpty()) GONE else VISIBLE
    }
}
