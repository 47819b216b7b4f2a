/*
 * Holds the course page's bottom action area as two 64dp layers in one FrameLayout: the purchase
 * bar and, added after it and therefore drawn on top, a white write-review bar.
 * setViewData(courseDetail) stores the detail and pushes its price into the purchase bar.
 * setViewData(Boolean) then picks which layer is visible, and reads the stored detail to decide
 * whether to hide the purchase bar, so the detail should be set first. Click listeners pass
 * straight through to the inner views.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources2.ShapeDrawables
import com.zensavik.dia.train.model.TrainCourseDetailBean
import ui.recycler.DisplayUtils.dpToPx

/**
 *
 * 课程底部购买区域容器View
 *
 */

class TrainCourseDetailActionContainerWidget : FrameLayout {
    private lateinit var flWriteEvaluationBtn: FrameLayout

    /**
     * Created in a property initializer, which runs after the super constructor, so context is
     * already available here.
     */
    private val buyWidget = TrainCourseBuyWidget(context)

    private var courseDetail: TrainCourseDetailBean? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Both layers share this 64dp height, so whichever one is visible fills the same area.
        buyWidget.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64f))
        addView(buyWidget)
        initViews()
    }

    private fun initViews() {
        flWriteEvaluationBtn = FrameLayout(context)
        flWriteEvaluationBtn.setBackgroundColor(Color.WHITE)
        flWriteEvaluationBtn.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(64f))
        // Added after buyWidget, so while both are visible this opaque white bar covers the
        // purchase bar completely.
        addView(flWriteEvaluationBtn)

        //顶部边线
        val topBorder = View(context)
        topBorder.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(.5f))
        topBorder.setBackgroundColor(Color.parseColor("#FFE7E7E7"))
        flWriteEvaluationBtn.addView(topBorder)

        val tvWriteEvaluation = TextView(context)
        tvWriteEvaluation.text = "写评价"
        tvWriteEvaluation.setTextColor(Color.WHITE)
        tvWriteEvaluation.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvWriteEvaluation.setBackgroundResource(ShapeDrawables.shape_corners_21dp_solid_ffed5824)
        tvWriteEvaluation.gravity = Gravity.CENTER
        tvWriteEvaluation.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        tvWriteEvaluation.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(42f), Gravity.CENTER).apply {
            leftMargin = dpToPx(15f)
            rightMargin = dpToPx(15f)
        }
        flWriteEvaluationBtn.addView(tvWriteEvaluation)

    }

    /**
     * 设置购买按钮点击监听
     *
     * @param onClickListener OnClickListener ?: 点击监听
     */
    fun setOnBuyCourseListener(onClickListener: OnClickListener?) {
        buyWidget.setOnBuyCourseListener(onClickListener)
    }

    /**
     * 设置 写评价的监听事件
     *
     * @param onClickListener OnClickListener ?: 点击事件监听
     */
    fun setOnWriteEvaluationListener(onClickListener: OnClickListener?) {
        // The listener sits on the frame, not on the inner text. A plain TextView is not clickable
        // by default, so taps on it fall through to this frame.
        flWriteEvaluationBtn.setOnClickListener(onClickListener)
    }

    /**
     * 设置view data
     *
     * @param alreadyCourse Boolean ?: true: 购买按钮可见， false： 写评价按钮可见
     */

    fun setViewData(alreadyCourse: Boolean) {

        // When true, the review bar is hidden and the purchase bar is shown unless the stored
        // detail reports a free course. If no detail has been set, the null-safe check is false
        // and the purchase bar stays visible.
        if (alreadyCourse) {
            flWriteEvaluationBtn.visibility = GONE
            if (courseDetail?.courseIsFree() == true) {
                buyWidget.visibility = GONE
            } else {
                buyWidget.visibility = VISIBLE
            }
        } else {
            // This branch does not change buyWidget's visibility. The review bar is drawn above
            // it, so it hides whatever is underneath.
            flWriteEvaluationBtn.visibility = VISIBLE
        }
    }


    fun setViewData(courseDetail: TrainCourseDetailBean?) {
        this.courseDetail = courseDetail
        // A null detail falls back to price "0" and to the free flag true, so the bar shows the
        // free text instead of a price.
        val coursePrice = courseDetail?.coursePrice ?: "0"
        buyWidget.setPriceText(coursePrice, courseDetail?.saleTypeIsFree() ?: true)
    }

}
