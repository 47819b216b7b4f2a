package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.site.binding.WidgetSiteDetailHeaderBinding

/**
 * 中心主页顶部栏：返回、纠错反馈、分享
 */
class SiteDetailHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSiteDetailHeaderBinding.inflate(LayoutInflater.from(context), this)

    fun setOnReturnClickListener(listener: View.OnClickListener) {
        binding.ibReturn.setOnClickListener(listener)
    }

    fun setOnShareClickListener(listener: View.OnClickListener) {
        binding.ibShare.setOnClickListener(listener)
    }

    fun setOnFeedbackClickListener(listener: View.OnClickListener) {
        binding.ibFeedback.setOnClickListener(listener)
    }
}
