package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.router3.RouterJumpUtils
import app.site.binding.WidgetSiteGptServiceBinding
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

/**
 * 中心智能问答入口
 */
class SiteGptServiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = WidgetSiteGptServiceBinding.inflate(LayoutInflater.from(context), this)

    fun bindData(gpt: SiteDetailBean.HospitalServiceCompleteBean.HosptialGPTInfo?) {
        if (gpt == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        binding.tvSiteGptTitle.text = gpt.name
        binding.tvSiteGptDesc.text = gpt.desc
        binding.tvSiteGptTag.text = gpt.tip
        ImageLoaderUtil.loadImage(binding.ivSiteGptIcon, gpt.img, R.drawable.icon_yys_site_task)
        setOnClickListener {
            val routing = gpt.routingDetail ?: return@setOnClickListener
            RouterJumpUtils.openRoute(context, routing.routingType, routing.routingParameter, routing.url)
        }
    }
}
