package com.zensavik.dia.site.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.router3.RouterJumpUtils
import app.site.binding.ItemSiteServicesBinding
import com.zensavik.dia.R
import com.zensavik.dia.common.bean.site.SiteDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

/**
 * 中心服务：标题与各项服务，点击进入服务
 */
class SiteServiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    init {
        orientation = VERTICAL
    }

    fun bindData(service: SiteDetailBean.HospitalServiceCompleteBean?) {
        removeAllViews()
        val infos = service?.hospitalServiceInfos
        if (infos.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        addView(TextView(context).apply { text = service.name })
        val inflater = LayoutInflater.from(context)
        for (info in infos) {
            val item = ItemSiteServicesBinding.inflate(inflater, this, true)
            item.tvServiceName.text = info.name
            item.tvServiceTips.text = info.tipText ?: info.remark
            ImageLoaderUtil.loadImage(item.ivServiceIcon, info.icon, R.drawable.icon_yys_site_task)
            item.root.setOnClickListener {
                val routing = info.routingDetail ?: return@setOnClickListener
                RouterJumpUtils.openRoute(context, routing.routingType, routing.routingParameter, routing.url)
            }
        }
    }
}
