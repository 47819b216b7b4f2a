/*
 * Binds ProductDetailBean rows into ToolKnowledgeItemBinding views. A full bind styles the action
 * buttons by productStatusEnum and fills the price, cover, title, author and row click. It then
 * calls bindVipState to decide which of the normal button, price, VIP button and discount label
 * are shown. A payload bind whose first payload is a ProductDetailBean restyles only the buttons
 * from that bean, leaving visibility and the other views as they were. Every click goes through
 * the throttling onClick extension at the end.
 */
package app.shop.detail

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import app.binding2.ToolKnowledgeItemBinding
import app.resources4.DrawableResIds
import app.resources4.ToolResources
import app.router3.RouterJumpUtils
import com.zensavik.dia.common.bean.shop.ProductDetailBean
import com.zensavik.dia.common.bean.shop.ProductStatusEnum
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import ui.recycler.BaseRecyclerAdapter
import ui.recycler.BaseViewHolder
import ui.recycler.DisplayUtils

class ProductDetailAdapter constructor(
    context: Context,
    mDataList: List<ProductDetailBean>
) : BaseRecyclerAdapter<ProductDetailBean, ProductDetailAdapter.ViewHolder>(context, mDataList) {

    private val cornerRadius = DisplayUtils.dpToPx(7f)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ToolKnowledgeItemBinding.inflate(inflater, parent, false)
    )

    /**
     * When isVipFreeFlag is set, the VIP button replaces the normal button and price, except for
     * VIP_READ_ERROR, where neither button shows. The discount check runs after both branches, so
     * it always sets the final state of productDiscounts. A discountFlag of 0 gives INVISIBLE,
     * which keeps its layout space, and any other value shows it.
     */
    private fun bindVipState(holder: ViewHolder, bean: ProductDetailBean) {
        if (bean.isVipFreeFlag) {
            holder.binding.toolButton.visibility = View.GONE
            holder.binding.toolMoney.visibility = View.GONE
            holder.binding.productDiscounts.visibility = View.GONE
            holder.binding.toolVipButton.visibility = View.VISIBLE
            if (bean.productStatusEnum == ProductStatusEnum.VIP_READ_ERROR) {
                holder.binding.toolVipButton.visibility = View.GONE
            }
        } else {
            holder.binding.toolButton.visibility = View.VISIBLE
            holder.binding.toolMoney.visibility = View.VISIBLE
            holder.binding.toolVipButton.visibility = View.GONE
        }
        if (bean.discountFlag == 0) {
            holder.binding.productDiscounts.visibility = View.INVISIBLE
        } else {
            holder.binding.productDiscounts.visibility = View.VISIBLE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = dataList[position]
        holder.binding.run {
            productType.setProductType(bean.productType)
            // Buy, Read and Logistics style toolButton, while VIP_READ and VIP_BUY set only
            // toolVipButton. Other statuses leave both buttons untouched. Each listener captures
            // the position of this bind.
            when (bean.productStatusEnum) {
                ProductStatusEnum.Buy -> {
                    toolButton.text = bean.productStatusEnum.desc
                    toolButton.setTextColor(Color.WHITE)
                    toolButton.setBackgroundResource(ToolResources.tools_btn_bg)
                    toolButton.onClick {
                        // Buy hands the purchase to the outer listener with an empty tag, which
                        // separates it from the row tap's "detail" tag.
                        clickListener?.invoke(position, "")
                    }
                }
                ProductStatusEnum.Read -> {
                    toolButton.text = bean.productStatusEnum.desc
                    toolButton.setTextColor(Color.parseColor("#FFFF5A2C"))
                    toolButton.setBackgroundResource(ToolResources.tools_btn_bg_stroke)
                    toolButton.onClick {
                        (bean.routingDetail)?.run {
                            RouterJumpUtils.openRoute(context, routingType, routingParameter, url)
                        }
                    }
                }
                ProductStatusEnum.VIP_READ -> {
                    toolVipButton.text = bean.productStatusEnum.desc
                    toolVipButton.onClick {
                        (bean.routingDetail)?.run {
                            RouterJumpUtils.openRoute(context, routingType, routingParameter, url)
                        }
                    }
                }
                ProductStatusEnum.VIP_BUY -> {
                    toolVipButton.text = bean.productStatusEnum.desc
                    toolVipButton.onClick {
                        // VIP_BUY opens the same detail route as a row tap, keyed by bean.id.
                        RouterJumpUtils.openRoute(
                            context, "inner_router_product_detail",
                            bean.id, ""
                        )
                    }
                }
                ProductStatusEnum.Logistics -> {
                    toolButton.text = bean.productStatusEnum.desc
                    toolButton.setTextColor(Color.parseColor("#FFFF5A2C"))
                    toolButton.setBackgroundResource(ToolResources.tools_btn_bg_stroke)
                    toolButton.onClick {
                        // Logistics routes by orderNo instead of id.
                        RouterJumpUtils.openRoute(
                            context, "inner_router_product_logistics",
                            bean.orderNo, ""
                        )

                    }
                }
                else -> {}
            }
            toolMoney.setPriceText(bean.currentPrice, bean.originalPrice, bean.showOriginalPrice())
            ImageLoaderUtil.loadRoundImage(cover, bean.imageUrl, cornerRadius, DrawableResIds.icon_placeholder_small)
            toolsTitle.text = bean.name.orEmpty()
            userName.text = bean.authorDesc
            ImageLoaderUtil.loadCircleImage(avatar, bean.authorAvatar, DrawableResIds.icon_placeholder_small_circle)
            // A row tap first opens the detail route and then reports the position to
            // clickListener with the "detail" tag.
            holder.itemView.onClick {
                RouterJumpUtils.openRoute(
                    context, "inner_router_product_detail",
                    bean.id, ""
                )
                clickListener?.invoke(position, "detail")
            }
            // The status branches above change only text, colors and listeners, so visibility is
            // decided solely by this call.
            bindVipState(holder, bean)
        }
    }

    override fun onBindViewHolder(
        holder: ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // The super call runs first, and the payload handling below is applied on top of whatever
        // it binds.
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isNotEmpty()) {
            // Only the first payload is read, and only when it is a ProductDetailBean. Its status
            // is styled the same way as in the full bind.
            when (val any = payloads.firstOrNull()) {
                is ProductDetailBean -> {
                    when (any.productStatusEnum) {
                        ProductStatusEnum.Buy -> {
                            holder.binding.toolButton.text = any.productStatusEnum.desc
                            holder.binding.toolButton.setTextColor(Color.WHITE)
                            holder.binding.toolButton.setBackgroundResource(ToolResources.tools_btn_bg)
                            holder.binding.toolButton.onClick {
                                clickListener?.invoke(position, "")
                            }
                        }
                        ProductStatusEnum.Read -> {
                            holder.binding.toolButton.text = any.productStatusEnum.desc
                            holder.binding.toolButton.setTextColor(Color.parseColor("#FFFF5A2C"))
                            holder.binding.toolButton.setBackgroundResource(ToolResources.tools_btn_bg_stroke)
                            holder.binding.toolButton.onClick {
                                (any.routingDetail)?.run {
                                    RouterJumpUtils.openRoute(
                                        context, routingType, routingParameter, url
                                    )
                                }
                            }
                        }
                        // Unlike the full bind, VIP_READ and VIP_BUY only change the text here.
                        // The VIP button keeps the listener from the last full bind, along with
                        // the bean and position that bind captured.
                        ProductStatusEnum.VIP_READ -> {
                            holder.binding.toolVipButton.text = any.productStatusEnum.desc
                        }
                        ProductStatusEnum.VIP_BUY -> {
                            holder.binding.toolVipButton.text = any.productStatusEnum.desc
                        }
                        ProductStatusEnum.Logistics -> {
                            holder.binding.toolButton.text = any.productStatusEnum.desc
                            holder.binding.toolButton.setTextColor(Color.parseColor("#FFFF5A2C"))
                            holder.binding.toolButton.setBackgroundResource(ToolResources.tools_btn_bg_stroke)
                            holder.binding.toolButton.onClick {
                                RouterJumpUtils.openRoute(
                                    context, "inner_router_product_logistics",
                                    any.orderNo, ""
                                )
                            }
                        }
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    class ViewHolder(val binding: ToolKnowledgeItemBinding) : BaseViewHolder(binding)

}

/**
 * Sets a click listener that disables the view while [action] runs and
 * re-enables it after [time] milliseconds, ignoring repeated taps.
 */
private inline fun View.onClick(time: Long = 600L, crossinline action: () -> Unit) {
    // For example, with the 600 ms default, a second tap 200 ms after the first is not delivered,
    // but one at 700 ms fires action again. Because action is crossinline, it cannot return from
    // the caller.
    setOnClickListener {
        isClickable = false
        action()
        postDelayed({ isClickable = true }, time)
    }
}
