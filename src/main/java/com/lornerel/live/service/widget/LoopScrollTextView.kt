/*
 * Draws one line of white text and, when the text is wider than the view, scrolls it left without
 * end by drawing two copies one gap apart. setViewData stores the text and resets the offset. Each
 * onDraw pass then moves scrollOffset forward by scrollStep and calls invalidate to schedule the
 * next pass, so the scrolling keeps going for as long as the view keeps being drawn.
 */
package com.lornerel.live.service.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import ui.recycler.DisplayUtils
import kotlin.math.ceil

class LoopScrollTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    private val paint = Paint()
    /**
     * A fixed height in pixels, which onMeasure uses no matter what the content is.
     */
    private val height= DisplayUtils.dpToPx(21f)

    init {
        paint.textAlign = Paint.Align.LEFT
        paint.textSize = DisplayUtils.dpToPxFloat(15f)
        paint.color = Color.WHITE
        paint.isAntiAlias = true
    }

    /** 显示的文本 */
    private var text = ""
    private var scrollOffset = 0
    private val scrollStep = 2          // 滚动速度(像素)
    private val gap = 100               // 循环间距(像素)

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (text.isNullOrEmpty()) return

        // 文本宽度（向上取整）
        var textWidth = ceil(paint.measureText(text).toDouble()).toInt()
        // 校正尺寸，让它能整除滚动步长
        if (textWidth % scrollStep != 0) {
            // Rounding up to a multiple of scrollStep lets scrollOffset, which grows by 2 each
            // pass, land exactly on textWidth + gap. For example, 151 becomes 152, so the reset at
            // 252 is reached instead of skipped.
            textWidth = ((textWidth / scrollStep) + 1) * scrollStep
        }

        // This is the offset from the vertical center down to the baseline: half the font's full
        // height minus its descent below the baseline, which centers the glyphs.
        val baseLineY =
            (paint.fontMetrics.bottom - paint.fontMetrics.top) / 2 - paint.fontMetrics.bottom

        // Text that fits is drawn once, left-aligned, and invalidate is not called, so the redraw
        // loop stops.
        if (textWidth < width) {
            // 文本小于View宽度，居左显示
            canvas?.drawText(
                text,
                0F,
                getHeight() / 2f + baseLineY,
                paint
            )
        } else {

            // ========== 第1段从右向左移动（负方向） ==========
            canvas?.drawText(
                text,
                -scrollOffset.toFloat(),
                getHeight() / 2f + baseLineY,
                paint
            )

            // ========== 第2段紧挨第1段之后出现 ==========
            canvas?.drawText(
                text,
                (-scrollOffset + textWidth + gap).toFloat(),
                getHeight() / 2f + baseLineY,
                paint
            )

            // ========== 更新偏移量 ==========
            scrollOffset += scrollStep

            // After the first copy has moved one text width plus the gap, the second copy sits at
            // x=0, where the first copy began. Resetting to 0 here makes the loop seamless.
            if (scrollOffset == textWidth + gap) {
                scrollOffset = 0
            }

            // ========== 继续刷新 ==========
            invalidate()
        }
    }

    /**
     * The width is taken from the width spec as given, and the height is always the fixed 21dp,
     * whatever the height spec says.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = height
        setMeasuredDimension(width, height)
    }

    fun setViewData(value: String?) {
        this.text = value ?: ""
        // Resetting the offset starts new text from its left edge. The invalidate call triggers
        // onDraw, which starts scrolling again if the text is too wide.
        scrollOffset = 0
        invalidate()
    }
}
