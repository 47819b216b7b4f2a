/*
 * Draws one horizontal dashed line across the full width at the view's vertical center, using a
 * single Paint configured in the constructor.
 */
package com.zensavik.dia.site.base.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class DashLineView: View {
    private val linePaint: Paint

    constructor(context: Context): this(context,null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        // Built once here rather than in onDraw. The dash pattern is 5 px drawn and 5 px skipped,
        // and the stroke is 0.5 dp converted to pixels.
        linePaint = Paint().apply {
            color = Color.parseColor("#33979797")
            isAntiAlias = true
            strokeWidth = DisplayUtils.dpToPxFloat(0.5f)
            pathEffect = DashPathEffect(floatArrayOf(5f,5f),0f)
        }

    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Example: with a height of 20 px, y is 10f and the line runs from x 0 to the view's
        // width. A null canvas draws nothing.
        val y = height / 2f
        canvas?.drawLine(0f, y, width.toFloat(), y, linePaint)
    }
}
