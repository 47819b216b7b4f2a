/*
 * Draws a red dot with a thin white rim. Its radius is half the view's shorter side, and it is
 * anchored at the top-left corner.
 */
package com.zensavik.dia.home.home.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class RedDotWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr) {
    private val strokeWidth = DisplayUtils.dpToPxFloat(1f)
    private val paint = Paint()

    init {
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
    }

    private val dotColor = Color.parseColor("#FFFF3636")

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val viewWidth = width / 2f
        val viewHeight = height / 2f
        // The radius is half the shorter side; for example, 20x16 px gives 8, so the circle
        // centred at (8,8) fits the top-left square.
        val radio = viewWidth.coerceAtMost(viewHeight)
        paint.color = Color.WHITE
        canvas.drawCircle(radio, radio, radio, paint)
        paint.color = dotColor
        // The red circle is half a stroke smaller, leaving a 0.5dp white rim from the first
        // circle.
        canvas.drawCircle(radio, radio, radio - strokeWidth / 2, paint)
    }
}
