/*
 * Purchase bar that shows a product's price and a discount tag and hands out its buy button for
 * callers to attach click handling; bindData sets all visible state from one ProductDetailBean.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding2.WidgetProductBuyBtnBinding
import com.zensavik.dia.common.bean.shop.ProductDetailBean

class ProductBuyBtnWidget : LinearLayout {
    private val binding: WidgetProductBuyBtnBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflating with this as parent attaches the layout's views as children of this
        // LinearLayout.
        binding = WidgetProductBuyBtnBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindData(bean: ProductDetailBean?) {
        if (bean == null) {
            // A null bean hides the whole bar instead of leaving earlier price data on screen.
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Only a flag of exactly 0 hides the discount tag; any other value shows it.
        if (bean.discountFlag == 0) {
            binding.productDiscounts.visibility = View.GONE
        } else {
            binding.productDiscounts.visibility = View.VISIBLE
        }
        binding.tvToolMoney.setPriceText(
            bean.currentPrice, bean.originalPrice, bean.showOriginalPrice()
        )
    }

    /**
     * The owning screen sets its own listener on this view.
     */
    fun getBuyButton(): View {
        return binding.tvToolBtnBuy
    }
}
