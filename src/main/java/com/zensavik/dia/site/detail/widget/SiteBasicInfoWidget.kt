package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.site.binding.WidgetSiteBasicInfoBinding
import com.zensavik.dia.common.bean.site.SiteDetailBean

/**
 * 中心主页的基本信息：名称、标签、关注、地址电话定位
 */
class SiteBasicInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetSiteBasicInfoBinding

    init {
        orientation = VERTICAL
        binding = WidgetSiteBasicInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindData(baseInfo: SiteDetailBean.HospitalDetailInfoBean.BaseInfoBean) {
        binding.tvSiteName.text = baseInfo.hospitalName
        binding.flexBoxLayoutSiteTag.removeAllViews()
        baseInfo.tags?.forEach { tag ->
            binding.flexBoxLayoutSiteTag.addView(TextView(context).apply { text = tag })
        }
        binding.siteAddressLocationPhone.bindData(baseInfo.address, baseInfo.telephone, baseInfo.gpsLocation)
    }

    fun setFollowState(isFollow: Boolean) {
        binding.tvSiteFollow.text = if (isFollow) "已关注" else "关注"
    }

    fun setOnFollowClickListener(listener: View.OnClickListener) {
        binding.flSiteFollow.setOnClickListener(listener)
    }
}
