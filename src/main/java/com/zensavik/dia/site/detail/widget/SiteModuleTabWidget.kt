package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView

/**
 * 中心主页的模块标签：点击一个标签，页面滚到对应的模块
 */
class SiteModuleTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = HORIZONTAL
    }

    fun setTabs(scrollView: NestedScrollView, tabs: List<Pair<String, View>>) {
        removeAllViews()
        for ((title, target) in tabs) {
            addView(TextView(context).apply {
                text = title
                setPadding(24, 12, 24, 12)
                setOnClickListener { scrollView.smoothScrollTo(0, target.top) }
            })
        }
    }
}
