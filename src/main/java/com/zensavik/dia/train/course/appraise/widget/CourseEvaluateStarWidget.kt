/*
 * Draws five star bitmaps in a row and lets the user set a score from 1 to 5 by tapping. onMeasure
 * fixes the size from the star dimensions, onSizeChanged splits the width into five equal tap
 * zones, and onDraw fills the first score stars with the selected bitmap.
 */
package com.zensavik.dia.train.course.appraise.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import animres.DrawableIds
import ui.recycler.DisplayUtils

class CourseEvaluateStarWidget : View {

    private val starPaint: Paint = Paint()
    private val starRect: Rect = Rect()
    private var starWidth: Int = DisplayUtils.dpToPx(30f)
    private var starHeight: Int = DisplayUtils.dpToPx(32f)
    private var starGap: Int = DisplayUtils.dpToPx(16f)
    private var verticalPadding = DisplayUtils.dpToPx(1f)
    private var stepWidth = 0
    private val selectedBitmap: Bitmap = BitmapFactory.decodeResource(resources, DrawableIds.icon_xing_big_yellow)
    private val unselectedBitmap: Bitmap = BitmapFactory.decodeResource(resources, DrawableIds.icon_xing_big_gray)

    var score: Int = 0
        private set

    private var onSelectScoreCallBack: ((Int) -> Unit)? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        starPaint.isAntiAlias = true
    }

    fun setOnSelectScoreCallBack(callBack: ((Int) -> Unit)?) {
        onSelectScoreCallBack = callBack
    }

    /**
     * Bounds any value to 1..STAR_COUNT, so 0 or negative values become 1 and 7 becomes 5.
     */
    private fun clampScore(score: Int): Int {
        return when {
            score <= 1 -> 1
            score > STAR_COUNT -> STAR_COUNT
            else -> score
        }
    }

    private fun setViewData(value: Int) {
        score = clampScore(value)
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        starRect.top = verticalPadding
        starRect.bottom = height - verticalPadding
        for (i in 0 until STAR_COUNT) {
            // Each slot is starGap plus starWidth wide, with half a gap on its left; with the
            // defaults star 0 spans 8..38dp and star 1 spans 54..84dp.
            starRect.left = starGap * i + starWidth * i + starGap / 2
            starRect.right = starGap * i + starWidth * (i + 1) + starGap / 2
            if (i < score) {
                canvas?.drawBitmap(selectedBitmap, null, starRect, starPaint)
            } else {
                canvas?.drawBitmap(unselectedBitmap, null, starRect, starPaint)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The parent's measure specs are ignored: the width is five star-plus-gap slots, 230dp by
        // default, and the height is starHeight.
        setMeasuredDimension(starWidth * STAR_COUNT + starGap * STAR_COUNT, starHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        stepWidth = w / STAR_COUNT
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
       // Without a callback, default View handling applies; with one, every event is consumed by
       // returning true, so the later ACTION_UP is delivered to this view.
       if (event == null || onSelectScoreCallBack == null) return super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val x = event.x
                val y = event.y
                if (y in 0f..height.toFloat() && x in 0f..width.toFloat()) {
                    // Rounds up into one of five equal zones: at 230dp each zone is 46dp, so a tap
                    // at 50dp gives 2 and a tap at exactly 0 gives 0.
                    val distance = Math.ceil((x / stepWidth).toDouble()).toInt()
                    // Tapping the currently selected star again lowers the score by one
                    if (score == distance) {
                        score--
                    } else {
                        score = distance
                    }
                    // After clamping, a tap at 0 becomes 1, and re-tapping star 1 at a score of 1
                    // drops to 0 and comes back to 1.
                    score = clampScore(score)
                    val currentScore = score
                    onSelectScoreCallBack?.invoke(currentScore)
                    invalidate()
                }
            }
        }
        return true
    }

    companion object {
        private const val STAR_COUNT = 5

    }
}
