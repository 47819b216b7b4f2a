/*
 * Shows either a membership purchase offer or a bought-membership state, chosen by whether the
 * ProductVIPDTO carries an order number. Each non-null bind makes one of the two layouts visible
 * and hides the other, and the getters expose the description and agreement views for callers to
 * wire up.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.binding2.WidgetProductBuyVipBinding
import com.zensavik.dia.common.bean.shop.ProductVIPDTO

class ProductBuyVipWidget : LinearLayout {
    private val binding: WidgetProductBuyVipBinding

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        binding = WidgetProductBuyVipBinding.inflate(LayoutInflater.from(context), this)
    }

    fun bindVip(vipdto: ProductVIPDTO?) {
        // Null input returns at once and leaves the previously bound state on screen.
        vipdto ?: return
        // A null or empty order number counts as not yet bought, so the purchase offer is shown.
        if (TextUtils.isEmpty(vipdto.orderNo)) {
            binding.vipBuySuccessLayout.visibility = View.GONE
            binding.vipBuyLayout.visibility = View.VISIBLE

            binding.vipBuyDiscounts.text = vipdto.discountText
            binding.vipBuyTextviewPrice.text = vipdto.showLabel
            binding.vipBuyTextviewDesc.text = vipdto.name

            if (TextUtils.isEmpty(vipdto.discountText)) {
                // INVISIBLE rather than GONE keeps the tag's space, so the rest of the row does
                // not shift when there is no discount text.
                binding.vipBuyDiscounts.visibility = View.INVISIBLE
            } else {
                binding.vipBuyDiscounts.visibility = View.VISIBLE
            }
        } else {
            binding.vipBuyLayout.visibility = View.GONE
            binding.vipBuySuccessLayout.visibility = View.VISIBLE

            // The bought state shows only the validity period; the offer fields bound above are
            // left as they were, in the hidden layout.
            binding.vipBuySuccessDesc.text = "会员有效期" + vipdto.userMembership.membershipValidityPeriodInfo
        }
    }

    fun getDescView(): View {
        return binding.vipBuyTextviewDesc
    }

    fun getAgreementView(): View {
        return binding.vipBuySuccessAgreement
    }

}
