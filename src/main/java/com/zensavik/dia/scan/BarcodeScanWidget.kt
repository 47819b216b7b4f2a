package com.zensavik.dia.scan

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import ui.recycler.DisplayUtils

/**
 * The scan frame: a line that sweeps from its top to its bottom while the camera scans.
 */
class BarcodeScanWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val scanLine = View(context).apply {
        setBackgroundColor(Color.parseColor("#FF2AB865"))
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(2f))
    }
    private var animator: ObjectAnimator? = null

    init {
        addView(scanLine)
    }

    fun startScanAnimation() {
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(scanLine, "translationY", 0f, (height - scanLine.height).toFloat()).apply {
            duration = 2000
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
    }
}
