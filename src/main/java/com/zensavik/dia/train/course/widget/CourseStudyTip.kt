/*
 * A rounded tip card that shows itself only for a nonzero course id and, on tap, opens a route
 * with that id and logs a continue-learning event. setViewData must be called first. Until it is,
 * courseId stays 0 and a tap only runs the debounce. Each tap goes through the nested listener: it
 * turns clickability off, calls trackStudy, and posts a runnable that turns clickability back on
 * 600 ms later.
 */
package com.zensavik.dia.train.course.widget

import analytics.CourseEvents
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources2.ShapeDrawables
import app.router3.RouterJumpUtils
import app.train.ui.CourseStudyTipBinding

class CourseStudyTip @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)  : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * A value of 0 means no course: setViewData then hides the card and trackStudy returns early.
     */
    private var courseId = 0
    private var binding: CourseStudyTipBinding

    init {
        setBackgroundResource(ShapeDrawables.shape_corners_8dp_solid_ccff9f1d)
        // Passing this as the parent attaches the inflated views directly to this
        // ConstraintLayout, so the card has no extra wrapper.
        binding = CourseStudyTipBinding.inflate(LayoutInflater.from(context), this)
        binding.tvText1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        binding.tvText2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setOnClickListener(DebounceClickListener(this, 600L, this))
    }

    private fun trackStudy() {
        if (courseId == 0) {
            return
        }
        // The route opens before the event is logged, and both receive the id as a string.
        RouterJumpUtils.openRoute(context, "inner_md_train_detail", courseId.toString(), "")
        CourseEvents.logContinueLearning(courseId.toString())
    }

    // 点击后控件灭活一段时间，防止在该时间内连续点击触发多次动作
    private class DebounceClickListener(private val view: View, private val delay: Long, private val tip: CourseStudyTip) : View.OnClickListener {
        // 点击事件
        override fun onClick(v: View?) {
            view.isClickable = false // 控件灭活
            tip.trackStudy()
            view.postDelayed(ReenableRunnable(view), delay) // 一段时间后重新激活控件
        }

        // 重新激活控件
        private class ReenableRunnable(private val view: View) : Runnable {
            override fun run() {
                view.isClickable = true
            }
        }
    }

    fun setViewData(courseId: Int) {
        this.courseId = courseId
        // For example, setViewData(0) hides the card and makes later taps inert, while
        // setViewData(42) shows it and a tap opens the route with "42".
        visibility = if (courseId == 0) View.GONE else View.VISIBLE
    }

}
