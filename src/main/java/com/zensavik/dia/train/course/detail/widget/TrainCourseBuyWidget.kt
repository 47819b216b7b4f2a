/*
 * Builds the bottom purchase bar: a white FrameLayout with a thin top border, a price text on the
 * start side and a rounded buy button on the end side, all stacked and placed by gravity.
 * setPriceText formats the price with spans, and setOnBuyCourseListener attaches the caller's
 * click handler to the button.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.resources2.ShapeDrawables
import ui.recycler.DisplayUtils.dpToPx

/**
 *
 * 购买课程：底部购买条目
 */


class TrainCourseBuyWidget : FrameLayout {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundColor(Color.WHITE)
        initViews()
    }

    private lateinit var tvCourseMoney: TextView
    private lateinit var tvCourseBuy: TextView

    private fun initViews() {
        //顶部边线
        val topBorder = View(context)
        // A 0.5dp line across the full width that separates the bar from the content above it.
        topBorder.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, dpToPx(.5f))
        topBorder.setBackgroundColor(Color.parseColor("#FFE7E7E7"))
        addView(topBorder)
        //价格label
        tvCourseMoney = TextView(context)
        tvCourseMoney.setTextColor(Color.parseColor("#ffed5824"))
        tvCourseMoney.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
        // Placed at the start and centred vertically, 29dp in from the left edge.
        tvCourseMoney.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START
                or Gravity.CENTER_VERTICAL).apply {
            leftMargin = dpToPx(29f)
        }
        addView(tvCourseMoney)
        //购买课程
        tvCourseBuy = TextView(context)
        tvCourseBuy.text = "购买课程"
        tvCourseBuy.setTextColor(Color.WHITE)
        tvCourseBuy.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        tvCourseBuy.gravity = Gravity.CENTER

        tvCourseBuy.setBackgroundResource(ShapeDrawables.shape_corners_21dp_solid_ffed5824)
        tvCourseBuy.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        // A fixed 135 x 37 dp button, centred vertically at the end with an 11.5dp right margin.
        tvCourseBuy.layoutParams = LayoutParams(dpToPx(135f), dpToPx(37f), Gravity.CENTER_VERTICAL
                or Gravity.END).apply {
            rightMargin = dpToPx(11.5f)
        }
        addView(tvCourseBuy)
    }

    /**
     * 设置课程价格
     *
     * @param coursePrice 课程金额
     * @param isFreeCourse 是否是免费课程
     */
    fun setPriceText(coursePrice: String, isFreeCourse: Boolean) {
        if (isFreeCourse) {
            val spannableString = SpannableString("免费")
            // Span end 2 covers both characters of the free text.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvCourseMoney.text = spannableString
        } else {
            // The space between the amount and the unit matters to the span offsets below. For
            // example, "99" gives "99 研值", which is 5 characters long.
            val priceText = "$coursePrice 研值"
            val spannableString = SpannableString(priceText)
            // Bold covers the amount plus the trailing space (0 to 3 for "99"), and half size
            // covers only the unit (3 to 5). An empty amount still works: bold covers just the
            // space.
            spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, coursePrice.length + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(RelativeSizeSpan(0.5f), coursePrice.length + 1, priceText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            tvCourseMoney.text = spannableString
        }
    }

    /**
     * 设置购买课程点击监听
     *
     * @param onClickListener OnClickListener ?: 点击监听事件
     */
    fun setOnBuyCourseListener(onClickListener: OnClickListener?) {
        // Passing null clears any listener set earlier.
        tvCourseBuy.setOnClickListener(onClickListener)
    }
}
