/*
 * Draws one vertical dashed light-grey line down the horizontal centre of the view, over its full
 * height; the paint is built once in the constructor, and the path is rebuilt on every draw from
 * the current size.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class DashLineWidget : View {
    private val paint: Paint
    private val path: Path

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val paint = Paint()
        // The dash pattern is 5dp on and 2.5dp off, converted to pixels so the spacing looks the
        // same on every screen density; phase 0 starts the pattern at the top.
        paint.pathEffect = DashPathEffect(
            floatArrayOf(
                DisplayUtils.dpToPxFloat(5f),
                DisplayUtils.dpToPxFloat(2.5f)
            ), 0f
        )
        paint.color = Color.parseColor("#FFCCCCCC")
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = DisplayUtils.dpToPxFloat(1f)
        this.paint = paint
        path = Path()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Reset drops the previous frame's segment, so a size change leaves no old line in the
        // path.
        path.reset()
        path.moveTo(width / 2.0f, 0f)
        path.lineTo(width / 2.0f, height / 1.0f)
        canvas?.drawPath(path, paint)
    }
}
