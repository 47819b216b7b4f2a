/*
 * Fills the card's subclass frame with either a price row or a free label, stacked at the same
 * bottom-start spot. bindData shows exactly one of the two, depending on whether the course is
 * free. Both start as GONE, so neither appears until data is bound.
 */
package course.card

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavik.dia.train.model.ITrainCourse

import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

/**
 * 课程列表-价格卡片
 * - llCourseMoney（研值 + 标签，默认 gone）
 * - tvCourseFree（免费，默认 gone）
 */
class CoursePriceCard(rootView: LinearLayout) : CourseCardBase(rootView) {

    /**
     * Assigned in buildContent, which runs inside setupViews; bindData must not run before that.
     */
    lateinit var llCourseMoney: LinearLayout
    lateinit var tvCourseMoney: TextView
    lateinit var tvMoneyLabel: TextView
    lateinit var tvCourseFree: TextView

    override fun buildContent(frameLayout: FrameLayout) {
        // 价格区域：llCourseMoney + tvCourseFree 叠放在同一位置（Gravity.START | bottom）
        llCourseMoney = LinearLayout(frameLayout.context).apply {
            orientation = LinearLayout.HORIZONTAL
            // This row and the free label share the same bottom-start gravity and overlap, so only
            // one of them is ever visible.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            )
        }
        frameLayout.addView(llCourseMoney)

        // 研值数字
        tvCourseMoney = TextView(frameLayout.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            setTextColor(ThemeColors.accent)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        llCourseMoney.addView(tvCourseMoney)

        // 研值标签
        tvMoneyLabel = TextView(frameLayout.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.accent)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            // Bottom gravity plus 3dp of bottom padding lowers the smaller 12dp label toward the
            // baseline of the 20dp number beside it.
            gravity = Gravity.BOTTOM
            setPadding(0, 0, 0, DisplayUtils.dpToPx(3f))
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ).apply {
                leftMargin = DisplayUtils.dpToPx(5f)
            }
        }
        llCourseMoney.addView(tvMoneyLabel)
        // Hidden until bindData finds a course that is not free.
        llCourseMoney.visibility = View.GONE

        // 免费标签
        tvCourseFree = TextView(frameLayout.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
            setTextColor(ThemeColors.accent)
            text = "免费"
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            )
        }
        tvCourseFree.visibility = View.GONE
        frameLayout.addView(tvCourseFree)
    }

    /**
     * Runs the base binding first, then switches between the free label and the price row.
     */
    override fun bindData(data: ITrainCourse) {
        super.bindData(data)

        // Both branches set both views, so a recycled card shows only one price form.
        if (data.courseIsFree()) {
            llCourseMoney.visibility = View.GONE
            tvCourseFree.visibility = View.VISIBLE
        } else {
            llCourseMoney.visibility = View.VISIBLE
            tvCourseFree.visibility = View.GONE
            tvMoneyLabel.text = "研值"
            // The price is turned into text with a string template, whatever type getCoursePrice
            // returns.
            tvCourseMoney.text = "${data.getCoursePrice()}"
        }
    }
}
