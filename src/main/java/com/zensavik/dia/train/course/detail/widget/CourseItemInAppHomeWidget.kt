/*
 * Builds one home-page row from a price-style course card and an optional hairline divider;
 * tapping the row opens the course detail route. The constructor builds the card inside an inner
 * layout and then appends the divider. bindData fills the card, toggles the divider and installs a
 * click listener that turns clicks off for a delay, so repeated taps within that time are ignored.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.router3.RouterJumpUtils
import com.zensavik.dia.train.model.ITrainCourse
import course.card.CourseCardBase
import course.card.CoursePriceCard
import ui.recycler.DisplayUtils

class CourseItemInAppHomeWidget : LinearLayout {

    private lateinit var courseWidget: CourseCardBase
    private lateinit var divider: View
    private var padding: Int = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        orientation = VERTICAL
        padding = DisplayUtils.dpToPx(15f)
        // The bottom padding is 0 because the divider's top margin, which uses the same value,
        // supplies the space below the card.
        setPadding(padding, padding, padding, 0)
        initViews()
    }

    private fun initViews() {
        val parent = LinearLayout(context)
        parent.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(parent)
        courseWidget = CoursePriceCard(parent)
        courseWidget.setupViews()
        divider = View(context)
        val params = LayoutParams(LayoutParams.MATCH_PARENT, DisplayUtils.dpToPx(0.5f))
        params.topMargin = padding
        divider.layoutParams = params
        divider.setBackgroundColor(Color.parseColor("#FFF4F4F4"))
        // INVISIBLE, unlike GONE, keeps the divider's height and margin in the layout, so the row
        // is the same height whether or not the divider shows.
        divider.visibility = INVISIBLE
        addView(divider)
    }

    fun bindData(data: ITrainCourse, showDivider: Boolean) {
        courseWidget.bindData(data)
        if (showDivider) {
            divider.visibility = VISIBLE
        } else {
            divider.visibility = INVISIBLE
        }
        // A new listener is set on each bind so it captures the current course. setOnClickListener
        // also marks the view clickable, which re-enables it even if an earlier delay has not yet
        // finished.
        setOnClickListener(AppHomeClickListener(this, 600, this, data))
    }

    private class AppHomeClickListener(
        private val view: View,
        private val delay: Long,
        private val widget: CourseItemInAppHomeWidget,
        private val course: ITrainCourse
    ) :
        OnClickListener {

        private class ClickableResetTask(private val view: View) : Runnable {

            override fun run() {
                view.isClickable = true
            }

        }

        override fun onClick(view: View?) {
            // Clicks are blocked before the route opens and are restored by ClickableResetTask
            // after the delay, which bindData sets to 600ms.
            this.view.isClickable = false
            RouterJumpUtils.openRoute(
                widget.context,
                "md_train_detail",
                course.courseId.toString(),
                "",
                RouterJumpUtils.buildRouterJson(
                    "app_home_page",
                    "",
                    ""
                )
            )
            this.view.postDelayed(ClickableResetTask(this.view), delay)
        }

    }

}
