/*
 * A list row like the plain course list item, but built on a progress-style course card. The
 * constructor creates and sets up the card, then applies the rounded background and the padding.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.resources2.ShapeDrawables
import com.zensavik.dia.train.model.ITrainCourse
import course.card.CourseCardBase
import course.card.CourseProgressCard
import ui.recycler.DisplayUtils

class CourseItemInMineListWidget : LinearLayout {

    private lateinit var courseWidget: CourseCardBase

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        courseWidget = CourseProgressCard(this)
        courseWidget.setupViews()
        setBackgroundResource(ShapeDrawables.shape_corner_8dp_solid_fffffff)
        // The padding is 12dp on the left, top and right and 9dp at the bottom, the same values
        // CourseItemInListWidget uses.
        setPadding(
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(12f),
            DisplayUtils.dpToPx(9f)
        )
    }

    /**
     * Binding goes entirely through the card; this row keeps no course state of its own.
     */
    fun setViewData(data: ITrainCourse) {
        courseWidget.bindData(data)
    }

}
