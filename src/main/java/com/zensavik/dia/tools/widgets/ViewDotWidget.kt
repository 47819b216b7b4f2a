/*
 * Draws a status dot as two concentric filled circles: a light outer ring and a solid core.
 * setActive switches their colours between an active pair and an inactive pair.
 */
package com.zensavik.dia.tools.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class ViewDotWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint()
    private val borderWidth = DisplayUtils.dpToPxFloat(2f)
    private var dotColor = Color.parseColor("#FFFF5A2C")
    private var ringColor = Color.parseColor("#FFFFE7E0")
    /** 设置是否选中 */

    fun setActive(active: Boolean) {
        if (active) {
            dotColor = Color.parseColor("#FFFF5A2C")
            ringColor = Color.parseColor("#FFFFE7E0")
        } else {
            dotColor = Color.parseColor("#FFCCCCCC")
            ringColor = Color.parseColor("#FFF0F0F0")
        }
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // 圆心的横纵坐标都取宽度的一半
        val cx = width / 2f

        // Both radii come from the width alone, and the centre uses the width for its y coordinate
        // too. At a width of 12 px with a 2 px border, the ring has radius 6 and the core radius
        // 4.
        val outerRadius = cx
        val innerRadius = cx - borderWidth

        // 外圈光晕
        paint.color = ringColor
        canvas?.drawCircle(cx, cx, outerRadius, paint)

        // 内核点
        paint.color = dotColor
        // Drawn after the ring, so the core covers its middle and only a border-width band of the
        // ring stays visible.
        canvas?.drawCircle(cx, cx, innerRadius, paint)
    }
}
