/*
 * Paints a light grey background whose top edge bows upward in a quadratic curve, while the sides
 * and bottom fill the rest of the view. The shape is rebuilt on every draw from the current width
 * and height, so it follows size changes.
 */
package com.zensavik.dia.asr

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils

class RecordAudioBgView : View {

    private val paint = Paint().apply {
        color = Color.parseColor("#FFE8E8E8")
        isAntiAlias = true
    }
    private val path = Path()
    private val cornerRadius = DisplayUtils.dpToPxFloat(40f)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)

        // The path is a reused field, so without the reset each draw would add another outline to
        // the old ones.
        path.reset()
        path.moveTo(0f, cornerRadius)
        // If cornerRadius is 120px and the width is 400, the curve runs from (0,120) to (400,120)
        // and peaks at (200,60), because a quadratic curve reaches half of its control point's
        // offset at the midpoint.
        path.quadTo(width / 2f, 0f, width / 1f, cornerRadius)
        path.lineTo(width / 1f, height / 1f)
        path.lineTo(0f, height / 1f)
        path.close()

        canvas?.drawPath(path, paint)
    }
}
