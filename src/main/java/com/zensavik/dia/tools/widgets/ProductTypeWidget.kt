/*
 * Small tag in white 10dp text naming a product's type, on a coloured background rounded only on
 * one diagonal. setProductType picks the text and colour from the ProductTypeEnum entry whose code
 * matches; an unmatched code clears both, while a null code leaves the tag as it was.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.resources4.ColorRes
import com.zensavik.dia.common.bean.shop.ProductTypeEnum
import ui.recycler.DisplayUtils

class ProductTypeWidget : AppCompatTextView {
    private val cornerRadius = DisplayUtils.dpToPxFloat(7f)
    /**
     * GradientDrawable reads radii as x/y pairs for top-left, top-right, bottom-right and
     * bottom-left, so here top-left and bottom-right get 7dp and the other two corners stay
     * square.
     */
    private val cornerRadii = floatArrayOf(
        cornerRadius, cornerRadius, 0f, 0f, cornerRadius, cornerRadius, 0f, 0f
    )

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f)
        setTextColor(Color.WHITE)
        setPadding(
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(1f),
            DisplayUtils.dpToPx(4f),
            DisplayUtils.dpToPx(1f)
        )
    }

    fun setProductType(productType: Int?) {
        // A null type returns early, keeping the text and background from the previous call.
        productType ?: return
        when (productType) {
            ProductTypeEnum.Book.productType -> {
                this.text = ProductTypeEnum.Book.desc
                // Each branch builds a fresh drawable with the shared radii and only its colour
                // differs.
                val bg = GradientDrawable()
                bg.setColor(ContextCompat.getColor(context, ColorRes.color_ff27c7ff))
                bg.cornerRadii = cornerRadii
                background = bg
            }

            ProductTypeEnum.EBook.productType -> {
                this.text = ProductTypeEnum.EBook.desc
                val bg = GradientDrawable()
                bg.setColor(ContextCompat.getColor(context, ColorRes.color_ffff7a27))
                bg.cornerRadii = cornerRadii
                background = bg
            }

            // EBook and Video use the same colour resource and differ only in their text.
            ProductTypeEnum.Video.productType -> {
                this.text = ProductTypeEnum.Video.desc
                val bg = GradientDrawable()
                bg.setColor(ContextCompat.getColor(context, ColorRes.color_ffff7a27))
                bg.cornerRadii = cornerRadii
                background = bg
            }

            else -> {
                // Clearing the background as well keeps a reused tag from showing an empty
                // coloured box.
                this.text = ""
                background = null
            }
        }
    }

}
