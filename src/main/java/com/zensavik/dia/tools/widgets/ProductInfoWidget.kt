/*
 * Fills a product summary card from one ProductDetailBean: a type tag, a title, an author line
 * with a circular avatar, an optional label and a rounded cover image. Both images go through
 * ImageLoaderUtil with placeholder drawables, and bindData may be called again on the same widget
 * to show another product.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding2.WidgetProductInfoBinding
import app.resources4.DrawableResIds
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.DisplayUtils

class ProductInfoWidget : ConstraintLayout {
    private val binding: WidgetProductInfoBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = WidgetProductInfoBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindData(data: ProductDetailBean, withLabel: Boolean = true) {
        binding.info.setProductType(data.productType)
        // A null name becomes an empty title, so a reused card never keeps the previous product's
        // title.
        binding.title.text = data.name ?: ""
        binding.un.text = data.getAuthorDesc()
        ImageLoaderUtil.loadCircleImage(
            binding.iconView,
            data.authorAvatar,
            DrawableResIds.icon_placeholder_small_circle
        )
        // The label is hidden when it is null or empty, or when the caller passes withLabel =
        // false; withLabel defaults to true.
        if (data.showLabel.isNullOrEmpty() || !withLabel) {
            binding.hint.visibility = View.GONE
        } else {
            binding.hint.visibility = View.VISIBLE
            binding.hint.text = data.showLabel
        }
        // The cover's corners are rounded by 7dp converted to pixels.
        ImageLoaderUtil.loadRoundImage(
            binding.cover,
            data.imageUrl,
            DisplayUtils.dpToPx(7f),
            DrawableResIds.icon_placeholder_small
        )
    }
}
