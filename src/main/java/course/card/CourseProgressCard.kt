/*
 * Fills the card's subclass frame with two single-line texts on the same bottom row: a grade with
 * a leading icon at the start, and the study progress at the end. Both are created in buildContent
 * during setupViews and are rewritten on every bindData call after the base fields are bound.
 */
package course.card

import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import com.zensavik.dia.train.model.ITrainCourse

import app.resources2.DrawableIds
import app.ui.theme.ThemeColors
import ui.recycler.DisplayUtils

class CourseProgressCard(rootView: LinearLayout) : CourseCardBase(rootView) {

    lateinit var tvCourseGrade: TextView
    lateinit var tvCourseProgress: TextView

    override fun buildContent(frameLayout: FrameLayout) {
        tvCourseGrade = TextView(frameLayout.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.textDeep)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            compoundDrawablePadding = DisplayUtils.dpToPx(2.5f)
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                DrawableIds.peixun_renshu_icon, 0, 0, 0
            )
            // Start-bottom gravity here and end-bottom gravity on the progress text place the two
            // texts at opposite ends of the same bottom edge.
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.BOTTOM
            )
        }
        frameLayout.addView(tvCourseGrade)

        tvCourseProgress = TextView(frameLayout.context).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.accent)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.BOTTOM
            )
        }
        frameLayout.addView(tvCourseProgress)
    }

    /**
     * Both texts are always set after the base binding, so a reused card keeps no text from a
     * previous course.
     */
    override fun bindData(data: ITrainCourse) {
        super.bindData(data)
        tvCourseGrade.text = data.getCourseGradeStr()
        tvCourseProgress.text = data.getCourseStudyProgress()
    }
}
