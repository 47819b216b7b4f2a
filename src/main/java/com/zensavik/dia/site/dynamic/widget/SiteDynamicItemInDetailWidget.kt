/*
 * Renders a single site dynamic as a vertical LinearLayout: site name, time, circular logo, title,
 * description and image. The constructor inflates the binding into this view once. setViewData
 * copies the entry's fields into those views and can be called again to rebind.
 */
package com.zensavik.dia.site.dynamic.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.resources6.DrawableIds
import app.site4.WidgetSiteDynamicItemInDetailBinding
import com.zensavik.dia.common.bean.site.dynamics.ISiteDynamic
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil

/**
 * 中心动态 item
 */
class SiteDynamicItemInDetailWidget : LinearLayout {
    /**
     * Assigned once in the constructor, with this view passed as the parent for inflation.
     */
    private val binding: WidgetSiteDynamicItemInDetailBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle,
    ) {
        // Orientation is set before inflation so the inflated children stack vertically.
        orientation = VERTICAL

        binding = WidgetSiteDynamicItemInDetailBinding.inflateInDetail(
            LayoutInflater.from(context),
            this
        )
    }

    fun setViewData(dynamic: ISiteDynamic) {
        binding.siteNameText.text = dynamic.siteName
        binding.timeText.text = dynamic.time

        // The placeholder shows until the logo loads, or stays if it does not.
        ImageLoaderUtil.loadCircleImage(binding.siteLogo, dynamic.siteLogo, DrawableIds.icon_placeholder_small_circle)

        binding.titleText.text = dynamic.dynamicTitle

        // A null or empty title is set to GONE so that it takes no space in the layout. Any other
        // title is made visible again, which matters when the view is rebound.
        if (dynamic.dynamicTitle.isNullOrEmpty())
            binding.titleText.visibility = GONE
        else
            binding.titleText.visibility = VISIBLE

        binding.descText.text = dynamic.dynamicDesc

        // The dynamic image is loaded with the small rectangular placeholder, unlike the circular
        // one used for the logo.
        ImageLoaderUtil.loadImage(binding.image, dynamic.dynamicImg, DrawableIds.icon_placeholder_small)
    }

}
