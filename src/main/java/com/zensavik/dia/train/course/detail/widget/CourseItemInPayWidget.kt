/*
 * Builds, in code rather than XML, a card for a course that is awaiting payment: a square cover
 * image on the left and a vertical column on the right holding the title, the teacher line and a
 * price row pinned to the column's bottom-end corner. The constructor sets the background and
 * padding, computes the image size, and then builds the image and the info column, in that order.
 * Every child view is stored in a lateinit field during construction. setViewData only rewrites
 * the text and the image of those existing views, so it can be called again to rebind the card to
 * another course.
 */
package com.zensavik.dia.train.course.detail.widget

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources2.DrawableIds
import app.resources2.ShapeDrawables
import app.ui.theme.ThemeColors
import com.zensavik.dia.common.utils.imageutils.ImageLoaderUtil
import com.zensavik.dia.train.model.ITrainCourse
import ui.recycler.DisplayUtils.dpToPx

/**
 *
 * 课程-待支付Item
 *
 */

class CourseItemInPayWidget : LinearLayout {

    private lateinit var ivCourseImg: ImageView
    private lateinit var tvCourseTitle: TextView
    private lateinit var tvTeacher: TextView
    private lateinit var tvMoneyLabel: TextView
    private lateinit var tvCourseMoney: TextView


    /**
     * Side length in pixels of the square cover image. It is derived from the screen width and has
     * to be set before initImageView reads it.
     */
    private var imageSize = 0

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setBackgroundResource(ShapeDrawables.shape_corner_8dp_solid_fffffff)
        setPadding(dpToPx(12f), dpToPx(12f), dpToPx(12f), dpToPx(9f))

        // Scales the image with the screen at a ratio of 117/375. For example, a 1080 px wide
        // screen gives 1080 * 117 / 375 = 336.96, which truncates to 336 px.
        imageSize = context.let {
            val screenWidth = it.resources.displayMetrics.widthPixels
            ((screenWidth * 117f / 375f)).toInt()
        }

        // The image is added before the info column, so in this horizontal LinearLayout it sits on
        // the left. Swapping these two calls would put the column first.
        initImageView()
        initInfoViews()
    }

    private fun initInfoViews() {
        val llRightInfo = LinearLayout(context)
        llRightInfo.apply {
            orientation = VERTICAL
            // The 12dp left margin separates the column from the image. The column fills the rest
            // of the row's width.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                leftMargin = dpToPx(12f)
            }
        }
        addView(llRightInfo)

        tvCourseTitle = TextView(context)
        tvCourseTitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setTextColor(ThemeColors.textDark)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Long titles wrap to two lines at most and end with an ellipsis. The teacher line
            // below is limited to one line.
            maxLines = 2
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        }
        llRightInfo.addView(tvCourseTitle)

        tvTeacher = TextView(context)
        tvTeacher.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.textDeep)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                topMargin = dpToPx(5f)
            }
        }
        llRightInfo.addView(tvTeacher)

        val flPriceInfo = FrameLayout(context)
        // This frame is the column's last child and takes the remaining height, which gives the
        // price row a bottom-end corner to anchor to.
        flPriceInfo.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        llRightInfo.addView(flPriceInfo)
        initPriceViews(flPriceInfo)
    }

    private fun initImageView() {
        ivCourseImg = ImageView(context)
        ivCourseImg.layoutParams = LayoutParams(imageSize, imageSize)
        // Shows a local placeholder until setViewData loads the real cover.
        ivCourseImg.setImageResource(DrawableIds.icon_train_placeholder_small)
        addView(ivCourseImg)
    }

    private fun initPriceViews(flPriceInfo: FrameLayout) {
        val llPriceInfo = LinearLayout(flPriceInfo.context)
        llPriceInfo.orientation = HORIZONTAL
        llPriceInfo.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            // Pins the label and amount pair to the bottom-right of the frame, whatever the title
            // and teacher lines take up above it.
            gravity = Gravity.END or Gravity.BOTTOM
        }
        flPriceInfo.addView(llPriceInfo)

        tvMoneyLabel = TextView(flPriceInfo.context)
        tvMoneyLabel.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            setTextColor(ThemeColors.accent)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                // The bottom margin lifts the 12dp label above the row's bottom edge so that it
                // sits beside the larger 24dp amount, and the right margin spaces it from that
                // amount.
                rightMargin = dpToPx(6f)
                bottomMargin = dpToPx(6f)
            }
        }
        llPriceInfo.addView(tvMoneyLabel)

        tvCourseMoney = TextView(flPriceInfo.context)
        tvCourseMoney.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
            setTextColor(ThemeColors.accent)
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
        }
        llPriceInfo.addView(tvCourseMoney)
    }

    /**
     * 设置Item数据
     *
     * @param data 数据
     */
    fun setViewData(data: ITrainCourse) {

        // Passes the cover URL, an 8dp pixel value and a placeholder drawable to the shared image
        // loader.
        ImageLoaderUtil.loadRoundImage(ivCourseImg,
                data.courseCoverUrl,
                dpToPx(8f),
                DrawableIds.icon_placeholder_small)

        tvCourseTitle.text = data.courseTitle

        // The teacher title is appended after a space only when it is non-empty. For example, a
        // name "Li" with title "Prof" gives "Li Prof", and with an empty title it gives just "Li".
        val courseTeacherName =
                if (data.courseTeacherTitle.isEmpty()) data.courseTeacherName else data.courseTeacherName + " " + data.courseTeacherTitle
        tvTeacher.text = courseTeacherName

        // The label text is fixed. Only the amount next to it comes from the data.
        tvMoneyLabel.text = "需支付研值"
        tvCourseMoney.text = data.coursePrice.toString()
    }
}
