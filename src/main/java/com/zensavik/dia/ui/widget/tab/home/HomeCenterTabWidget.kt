/*
 * Shows one centred 39dp icon for the middle bottom tab. A fixed placeholder is shown until a site
 * with a non-zero id is given, and then that site's logo is loaded as a circle through
 * ImageLoaderUtil.
 */
package com.zensavik.dia.ui.widget.tab.home

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import com.zensavik.dia.common.bean.userinfo.MainHospitalBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.DisplayUtils.dpToPx
import app.res4.DrawableIds

/**
 * 首页底部中间 Tab，仅包含图标
 */
class HomeCenterTabWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val iconView: ImageView

    init {
        iconView = ImageView(context)
        addView(iconView, LayoutParams(dpToPx(39f), dpToPx(39f), Gravity.CENTER))
        setIconUrl(null)
    }

    fun setIconUrl(mainHospitalBean: MainHospitalBean?) {
        // A null bean and an id of 0 both mean there is no site. The view is cleared through
        // ImageLoaderUtil before the placeholder resource is set.
        if (mainHospitalBean == null || mainHospitalBean.mainHospitalId == 0) {
            ImageLoaderUtil.clearTarget(iconView)
            iconView.setImageResource(DrawableIds.icon_add_master_site)
        } else {
            ImageLoaderUtil.loadCircleImage(
                iconView,
                mainHospitalBean.mainHospitalLogo,
                DrawableIds.site_default_logo
            )
        }
    }
}
