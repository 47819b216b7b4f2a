/*
 * Fills a light-grey pill-shaped bar, 6dp tall, across the view's full width and centred
 * vertically; the paint and the bar height are fixed at construction.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class HandShankView : View {
    private val paint: Paint
    private val barHeight: Float

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val paint = Paint()
        paint.color = Color.parseColor("#FFE4E4E4")
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        this.paint = paint
        barHeight = DisplayUtils.dpToPxFloat(6f)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Top and bottom sit half a bar above and below the centre, and radii of half the bar
        // height turn the ends into semicircles; e.g. a 40px-high view with an 18px bar spans 11
        // to 29 with radius 9. height / 2 is integer division, so odd heights round the centre
        // down.
        canvas?.drawRoundRect(
            0f,
            height / 2 - barHeight / 2,
            width * 1f,
            height / 2 + barHeight / 2,
            barHeight / 2,
            barHeight / 2,
            paint
        )
    }

}
